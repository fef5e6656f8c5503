/*
 * Binds NickNameActivity's name field and its counter text by id and clears them in unbind. The
 * one-argument constructor searches the activity's whole window.
 */
package rx.com.chidao.presentation.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cd.openlib.common.view.widget.ClearEditText;

import rx.com.chidao.R;

public class NickNameActivity_ViewBinding implements Unbinder {
    private NickNameActivity target;

    @UiThread
    public NickNameActivity_ViewBinding(NickNameActivity target) {
        // The decor view spans the whole window, so both ids are found wherever they sit in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NickNameActivity_ViewBinding(NickNameActivity target, View source) {
        this.target = target;

        target.mEdNick = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'mEdNick'", ClearEditText.class);
        target.mTvInputNum = Utils.findRequiredViewAsType(source, R.id.tv_input_num, "field 'mTvInputNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NickNameActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEdNick = null;
        target.mTvInputNum = null;
    }
}
