/*
 * Binds the password-based phone edit screen. Four views are found by id and stored on the
 * activity, and the OK button gets a debounced listener that forwards to onClick. The button
 * reference is kept so that unbind can detach that listener. unbind clears the fields and the
 * listener and may run only once.
 */
package rx.com.chidao.presentation.ui.my.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cd.openlib.common.view.widget.ClearEditText;

import rx.com.chidao.R;
import rx.com.chidao.Util.VerificationCodeView;

public class EdPwdPhoneActivity_ViewBinding implements Unbinder {
  private EdPwdPhoneActivity target;

  private View btnOkView;

  @UiThread
  public EdPwdPhoneActivity_ViewBinding(EdPwdPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EdPwdPhoneActivity_ViewBinding(final EdPwdPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mEdPwd = Utils.findRequiredViewAsType(source, R.id.ed_pwd, "field 'mEdPwd'", ClearEditText.class);
    target.mEdPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'mEdPhone'", ClearEditText.class);
    target.mEdCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mEdCode'", EditText.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.view_sms_code, "field 'mCode'", VerificationCodeView.class);
    // Only the button view is needed, not a field, so it is looked up without a cast; a missing id
    // throws an error that names the onClick method.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    btnOkView = view;
    // DebouncingOnClickListener drops a further click that arrives before the previous one has
    // been dispatched, so a quick double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EdPwdPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdPwd = null;
    target.mEdPhone = null;
    target.mEdCode = null;
    target.mCode = null;

    // Removing the listener lets the button drop the anonymous listener's reference to the
    // activity.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
