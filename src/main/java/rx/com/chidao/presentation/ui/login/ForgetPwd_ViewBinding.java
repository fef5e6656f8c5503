/*
 * Fills ForgetPwd's six view fields by id. It attaches debounced click listeners to the eye icon
 * and the confirm button, and both call onLoginClick, which tells them apart by view id. unbind
 * clears the fields, removes both listeners and drops the views it kept.
 */
package rx.com.chidao.presentation.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cd.openlib.common.view.widget.ClearEditText;

import rx.com.chidao.R;
import rx.com.chidao.Util.VerificationCodeView;

public class ForgetPwd_ViewBinding implements Unbinder {
  private ForgetPwd target;

  /**
   * The clickable views are kept here so unbind can remove their listeners.
   */
  private View pwdStatusView;

  private View sureView;

  @UiThread
  public ForgetPwd_ViewBinding(ForgetPwd target) {
    // With only an activity, the window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwd_ViewBinding(final ForgetPwd target, View source) {
    this.target = target;

    View view;
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.forget_ed_phone, "field 'mPhone'", ClearEditText.class);
    target.mMsgCode = Utils.findRequiredViewAsType(source, R.id.forget_ed_msg_code, "field 'mMsgCode'", ClearEditText.class);
    target.btnSmsCode = Utils.findRequiredViewAsType(source, R.id.forget_view_sms_code, "field 'btnSmsCode'", VerificationCodeView.class);
    target.mPwd = Utils.findRequiredViewAsType(source, R.id.forget_set_ed_pwd, "field 'mPwd'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.forget_btn_pwd_status, "field 'mShow' and method 'onLoginClick'");
    target.mShow = Utils.castView(view, R.id.forget_btn_pwd_status, "field 'mShow'", ImageView.class);
    pwdStatusView = view;
    // A DebouncingOnClickListener ignores further clicks until its pending reset has run on the
    // main thread, so a fast double tap calls onLoginClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_btn_sure, "field 'mBtn' and method 'onLoginClick'");
    target.mBtn = Utils.castView(view, R.id.forget_btn_sure, "field 'mBtn'", Button.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwd target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhone = null;
    target.mMsgCode = null;
    target.btnSmsCode = null;
    target.mPwd = null;
    target.mShow = null;
    target.mBtn = null;

    // Removing the listeners means the views no longer hold the activity through them.
    pwdStatusView.setOnClickListener(null);
    pwdStatusView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
