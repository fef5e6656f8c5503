/*
 * Connects a VerificationCodeView to its layout. The constructor looks up the text view and the
 * frame by ID, stores them in the view's fields and sends frame clicks to onVerCodeClick. unbind
 * undoes all of this, and it may run only once.
 */
package rx.com.chidao.Util;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import rx.com.chidao.R;

public class VerificationCodeView_ViewBinding implements Unbinder {
  private VerificationCodeView target;

  private View flVerCodeView;

  @UiThread
  public VerificationCodeView_ViewBinding(VerificationCodeView target) {
    this(target, target);
  }

  @UiThread
  public VerificationCodeView_ViewBinding(final VerificationCodeView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source has no view with this ID or it is not a TextView,
    // and the error names the field.
    target.mTvVerCode = Utils.findRequiredViewAsType(source, R.id.tv_ver_code, "field 'mTvVerCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_ver_code, "field 'mFlVerCode' and method 'onVerCodeClick'");
    target.mFlVerCode = Utils.castView(view, R.id.fl_ver_code, "field 'mFlVerCode'", FrameLayout.class);
    // Kept so that unbind can detach the click listener later.
    flVerCodeView = view;
    // DebouncingOnClickListener ignores clicks that follow each other very quickly, so a double
    // tap calls onVerCodeClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerCodeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationCodeView target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvVerCode = null;
    target.mFlVerCode = null;

    // Removing the listener drops its captured reference to target.
    flVerCodeView.setOnClickListener(null);
    flVerCodeView = null;
  }
}
