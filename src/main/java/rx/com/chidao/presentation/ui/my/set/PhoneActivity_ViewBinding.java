/*
 * Binds the phone entry screen. The number label is stored on the activity, and both navigation
 * buttons get debounced listeners that forward to the single onClick, which tells them apart by
 * id. The button references are kept only so that unbind can detach their listeners.
 */
package rx.com.chidao.presentation.ui.my.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import rx.com.chidao.R;

public class PhoneActivity_ViewBinding implements Unbinder {
  private PhoneActivity target;

  private View btnMessageView;
  private View btnPwdView;

  @UiThread
  public PhoneActivity_ViewBinding(PhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneActivity_ViewBinding(final PhoneActivity target, View source) {
    this.target = target;

    View view;
    // This lookup throws IllegalStateException naming the field if the id is missing or the view
    // is not a TextView.
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_message, "method 'onClick'");
    btnMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The shared local is reused, so each button's reference is saved to its own field before the
    // next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.btn_pwd, "method 'onClick'");
    btnPwdView = view;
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
    PhoneActivity target = this.target;
    // A second unbind throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhone = null;

    btnMessageView.setOnClickListener(null);
    btnMessageView = null;
    btnPwdView.setOnClickListener(null);
    btnPwdView = null;
  }
}
