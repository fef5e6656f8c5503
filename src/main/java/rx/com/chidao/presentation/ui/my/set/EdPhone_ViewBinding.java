/*
 * Connects the views of an EdPhone screen to its fields and later disconnects them. The
 * one-argument constructor takes the window's decor view as the search root and delegates to the
 * two-argument one. That constructor looks up ten views by id, casts each one to its declared type
 * and stores it on the target. unbind may run only once, and after it the screen's bound view
 * fields are all null again.
 */
package rx.com.chidao.presentation.ui.my.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cd.openlib.common.view.widget.ClearEditText;

import rx.com.chidao.R;
import rx.com.chidao.Util.VerificationCodeView;

public class EdPhone_ViewBinding implements Unbinder {
  private EdPhone target;

  @UiThread
  public EdPhone_ViewBinding(EdPhone target) {
    // The decor view must already hold the inflated layout, because every lookup below searches
    // that tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EdPhone_ViewBinding(EdPhone target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is absent or the
    // view has another type, and the first failure stops the remaining bindings.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.lyStep1 = Utils.findRequiredViewAsType(source, R.id.ly_step1, "field 'lyStep1'", LinearLayout.class);
    target.lyStep2 = Utils.findRequiredViewAsType(source, R.id.ly_step2, "field 'lyStep2'", LinearLayout.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mPhone'", TextView.class);
    target.mSmsCode = Utils.findRequiredViewAsType(source, R.id.view_sms_code, "field 'mSmsCode'", VerificationCodeView.class);
    target.mEdCode1 = Utils.findRequiredViewAsType(source, R.id.ed_code_1, "field 'mEdCode1'", ClearEditText.class);
    // The ed_phone view is stored as a plain TextView here, so it is reached through mEdPhone only
    // as a TextView.
    target.mEdPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'mEdPhone'", TextView.class);
    target.mSmsCode2 = Utils.findRequiredViewAsType(source, R.id.view_sms_code2, "field 'mSmsCode2'", VerificationCodeView.class);
    target.mEdCode2 = Utils.findRequiredViewAsType(source, R.id.ed_code_2, "field 'mEdCode2'", ClearEditText.class);
    target.mBtn = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'mBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EdPhone target = this.target;
    // Clearing target before nulling the fields makes a second call fail fast instead of touching
    // a screen that is no longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.lyStep1 = null;
    target.lyStep2 = null;
    target.mPhone = null;
    target.mSmsCode = null;
    target.mEdCode1 = null;
    target.mEdPhone = null;
    target.mSmsCode2 = null;
    target.mEdCode2 = null;
    target.mBtn = null;
  }
}
