/*
 * Connects LoginActivity's annotated fields and its click handler to the inflated layout, and can
 * undo that connection. The constructor looks up each view by id and assigns the field. For the
 * six clickable views it also installs a debouncing listener that forwards to onLoginClick, and
 * keeps each such view in a private field. unbind clears the activity's fields and removes those
 * listeners, and it may run only once.
 */
package rx.com.chidao.presentation.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cd.openlib.common.view.widget.ClearEditText;

import rx.com.chidao.R;
import rx.com.chidao.Util.VerificationCodeView;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private LoginActivity target;

  /**
   * Each holds one view that received a click listener, kept only so that unbind can remove it.
   */
  private View view2131230832;
  private View view2131230837;
  private View view2131230843;
  private View view2131230844;
  private View view2131230827;
  private View view2131230829;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // When no root is given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is not found or the view has
    // another type.
    target.ly_phone = Utils.findRequiredViewAsType(source, R.id.ly_phone, "field 'ly_phone'", LinearLayout.class);
    target.ed_phone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'ed_phone'", ClearEditText.class);
    target.ed_msg_code = Utils.findRequiredViewAsType(source, R.id.ed_msg_code, "field 'ed_msg_code'", ClearEditText.class);
    target.view_sms_code = Utils.findRequiredViewAsType(source, R.id.view_sms_code, "field 'view_sms_code'", VerificationCodeView.class);
    target.ly_password = Utils.findRequiredViewAsType(source, R.id.ly_password, "field 'ly_password'", LinearLayout.class);
    target.mEdUserName = Utils.findRequiredViewAsType(source, R.id.ed_username, "field 'mEdUserName'", ClearEditText.class);
    target.mEdPwd = Utils.findRequiredViewAsType(source, R.id.ed_pwd, "field 'mEdPwd'", ClearEditText.class);
    // btn_pwd_status is both a field and a click source, so the view is found once, cast for the
    // field, then given the listener.
    view = Utils.findRequiredView(source, R.id.btn_pwd_status, "field 'ivShow' and method 'onLoginClick'");
    target.ivShow = Utils.castView(view, R.id.btn_pwd_status, "field 'ivShow'", ImageView.class);
    view2131230844 = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap reaches onLoginClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pwd, "field 'btn_pwd' and method 'onLoginClick'");
    target.btn_pwd = Utils.castView(view, R.id.btn_pwd, "field 'btn_pwd'", TextView.class);
    view2131230843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_message, "field 'btn_message' and method 'onLoginClick'");
    target.btn_message = Utils.castView(view, R.id.btn_message, "field 'btn_message'", TextView.class);
    view2131230837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_hide, "field 'btn_hide' and method 'onLoginClick'");
    target.btn_hide = Utils.castView(view, R.id.btn_hide, "field 'btn_hide'", TextView.class);
    view2131230829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick(p0);
      }
    });
    // btn_login and btn_forget_pwd have no fields, so only the listener is bound and the view is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onLoginClick'");
    view2131230832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_forget_pwd, "method 'onLoginClick'");
    view2131230827 = view;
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
    LoginActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ly_phone = null;
    target.ed_phone = null;
    target.ed_msg_code = null;
    target.view_sms_code = null;
    target.ly_password = null;
    target.mEdUserName = null;
    target.mEdPwd = null;
    target.ivShow = null;
    target.btn_pwd = null;
    target.btn_message = null;
    target.btn_hide = null;

    // Removing the listeners drops their references back to the activity.
    view2131230844.setOnClickListener(null);
    view2131230844 = null;
    view2131230843.setOnClickListener(null);
    view2131230843 = null;
    view2131230837.setOnClickListener(null);
    view2131230837 = null;
    view2131230829.setOnClickListener(null);
    view2131230829 = null;
    view2131230832.setOnClickListener(null);
    view2131230832 = null;
    view2131230827.setOnClickListener(null);
    view2131230827 = null;
  }
}
