/*
 * Binds EdPasswordActivity's three password fields and routes btn_save clicks to its onClick. The
 * save view is kept so unbind can detach the listener as well as null the fields.
 */
package rx.com.chidao.presentation.ui.my.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cd.openlib.common.view.widget.ClearEditText;

import rx.com.chidao.R;

public class EdPasswordActivity_ViewBinding implements Unbinder {
    private EdPasswordActivity target;

    /**
     * The button is kept here because the activity has no field for it, and unbind needs it to
     * remove the click listener.
     */
    private View btnSaveView;

    @UiThread
    public EdPasswordActivity_ViewBinding(EdPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EdPasswordActivity_ViewBinding(EdPasswordActivity target, View source) {
        this.target = target;

        target.mOldPWD = Utils.findRequiredViewAsType(source, R.id.ed_password_old, "field 'mOldPWD'", ClearEditText.class);
        target.mNewPWD = Utils.findRequiredViewAsType(source, R.id.ed_password_new, "field 'mNewPWD'", ClearEditText.class);
        target.mAgainPWD = Utils.findRequiredViewAsType(source, R.id.ed_password_again, "field 'mAgainPWD'", ClearEditText.class);
        View view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
        btnSaveView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid taps on
        // save reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EdPasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mOldPWD = null;
        target.mNewPWD = null;
        target.mAgainPWD = null;

        // The listener is removed before the reference is dropped, so the button no longer calls
        // into an activity whose bindings were cleared.
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
    }
}
