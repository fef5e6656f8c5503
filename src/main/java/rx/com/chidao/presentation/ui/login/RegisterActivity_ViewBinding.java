/*
 * Connects a registration screen's views to fields of RegisterActivity and sends clicks on six of
 * those views to its single onLoginClick handler. Either constructor looks up each view by id
 * under a root view, which is the window's decor view by default. A lookup throws if a required
 * view is missing or has the wrong type, and the view is stored in the activity. Views that take
 * clicks are also kept in this binding's own fields so that unbind can detach their listeners.
 * unbind clears the activity's fields and the listeners, and a second call throws.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set to null by unbind, which is how a repeated unbind is detected.
   */
  private RegisterActivity target;

  /**
   * Click views are held here apart from the activity fields. The confirm button and the help icon
   * have no activity field, and unbind still needs a reference to clear their listeners.
   */
  private View lyPersionView;

  private View lyCompanyView;

  private View pwdStatusView;

  private View lyHelpView;

  private View registerSureView;

  private View imgHelpView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message raised when the id is not found or
    // the cast fails.
    view = Utils.findRequiredView(source, R.id.ly_persion, "field 'ly_persion' and method 'onLoginClick'");
    target.ly_persion = Utils.castView(view, R.id.ly_persion, "field 'ly_persion'", LinearLayout.class);
    lyPersionView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // fast double tap reaches onLoginClick once. Every click view here shares that handler, which
    // must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick(p0);
      }
    });
    target.img_persion = Utils.findRequiredViewAsType(source, R.id.img_persion, "field 'img_persion'", ImageView.class);
    target.tv_persion = Utils.findRequiredViewAsType(source, R.id.tv_persion, "field 'tv_persion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_company, "field 'ly_company' and method 'onLoginClick'");
    target.ly_company = Utils.castView(view, R.id.ly_company, "field 'ly_company'", LinearLayout.class);
    lyCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick(p0);
      }
    });
    target.img_company = Utils.findRequiredViewAsType(source, R.id.img_company, "field 'img_company'", ImageView.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.ly_ed_company = Utils.findRequiredViewAsType(source, R.id.ly_ed_company, "field 'ly_ed_company'", LinearLayout.class);
    target.register_ed_company = Utils.findRequiredViewAsType(source, R.id.register_ed_company, "field 'register_ed_company'", ClearEditText.class);
    target.register_ed_phone = Utils.findRequiredViewAsType(source, R.id.register_ed_phone, "field 'register_ed_phone'", ClearEditText.class);
    target.register_ed_msg_code = Utils.findRequiredViewAsType(source, R.id.register_ed_msg_code, "field 'register_ed_msg_code'", ClearEditText.class);
    // The field name differs from the id: SmsCode is bound to register_view_sms_code.
    target.SmsCode = Utils.findRequiredViewAsType(source, R.id.register_view_sms_code, "field 'SmsCode'", VerificationCodeView.class);
    target.register_set_ed_pwd = Utils.findRequiredViewAsType(source, R.id.register_set_ed_pwd, "field 'register_set_ed_pwd'", ClearEditText.class);
    // The password-status icon goes into the field mpwd, whose name does not match its id.
    view = Utils.findRequiredView(source, R.id.register_btn_pwd_status, "field 'mpwd' and method 'onLoginClick'");
    target.mpwd = Utils.castView(view, R.id.register_btn_pwd_status, "field 'mpwd'", ImageView.class);
    pwdStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_help, "field 'ly_help' and method 'onLoginClick'");
    target.ly_help = Utils.castView(view, R.id.ly_help, "field 'ly_help'", LinearLayout.class);
    lyHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick(p0);
      }
    });
    // Bound only for its click. The activity has no field for this button, so this binding holds
    // the only reference.
    view = Utils.findRequiredView(source, R.id.register_btn_sure, "method 'onLoginClick'");
    registerSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_help, "method 'onLoginClick'");
    imgHelpView = view;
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
    RegisterActivity target = this.target;
    // The first unbind already set target to null, so this call is a repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ly_persion = null;
    target.img_persion = null;
    target.tv_persion = null;
    target.ly_company = null;
    target.img_company = null;
    target.tv_company = null;
    target.ly_ed_company = null;
    target.register_ed_company = null;
    target.register_ed_phone = null;
    target.register_ed_msg_code = null;
    target.SmsCode = null;
    target.register_set_ed_pwd = null;
    target.mpwd = null;
    target.ly_help = null;

    // Each anonymous listener holds the activity given to the constructor, so the listeners are
    // removed before the view references are dropped.
    lyPersionView.setOnClickListener(null);
    lyPersionView = null;
    lyCompanyView.setOnClickListener(null);
    lyCompanyView = null;
    pwdStatusView.setOnClickListener(null);
    pwdStatusView = null;
    lyHelpView.setOnClickListener(null);
    lyHelpView = null;
    registerSureView.setOnClickListener(null);
    registerSureView = null;
    imgHelpView.setOnClickListener(null);
    imgHelpView = null;
  }
}
