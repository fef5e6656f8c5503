/*
 * Binds the settings screen. Two views become plain fields, and five buttons are found by id and
 * given debounced listeners that all forward to onViewClick, which picks the action by id. The
 * exit confirm and cancel buttons are also cast and stored as fields, so one lookup serves both
 * the field and the listener. Each button reference is kept so that unbind can detach its
 * listener. unbind nulls the four fields and the five stored views, and it fails if called again.
 */
package rx.com.chidao.presentation.ui.my.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import rx.com.chidao.R;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  private View btnLoginExitView;
  private View btnLoginCancelView;
  private View btnPhoneView;
  private View btnPwdView;
  private View btnExitView;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    target.mVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mVersion'", TextView.class);
    target.mLyExit = Utils.findRequiredViewAsType(source, R.id.set_ly_exit, "field 'mLyExit'", LinearLayout.class);
    // The message names both the field and the method, so an error for a missing id reports both
    // uses.
    view = Utils.findRequiredView(source, R.id.btn_login_exit, "field 'mBtnExit' and method 'onViewClick'");
    // castView returns the found view as a Button, or throws IllegalStateException naming the
    // field if the view has another type.
    target.mBtnExit = Utils.castView(view, R.id.btn_login_exit, "field 'mBtnExit'", Button.class);
    btnLoginExitView = view;
    // Debouncing drops a second tap on confirm that arrives before the first has been dispatched,
    // so one quick double tap sends a single logout request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_cancel, "field 'mBtnCancel' and method 'onViewClick'");
    target.mBtnCancel = Utils.castView(view, R.id.btn_login_cancel, "field 'mBtnCancel'", Button.class);
    btnLoginCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The remaining three buttons have no field on the activity, so only their listeners are set
    // up.
    view = Utils.findRequiredView(source, R.id.btn_phone, "method 'onViewClick'");
    btnPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pwd, "method 'onViewClick'");
    btnPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit, "method 'onViewClick'");
    btnExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVersion = null;
    target.mLyExit = null;
    // mBtnExit and mBtnCancel refer to the same views as btnLoginExitView and btnLoginCancelView;
    // the fields are cleared here and the listeners below.
    target.mBtnExit = null;
    target.mBtnCancel = null;

    // Detaching each listener lets the buttons drop their references to the activity.
    btnLoginExitView.setOnClickListener(null);
    btnLoginExitView = null;
    btnLoginCancelView.setOnClickListener(null);
    btnLoginCancelView = null;
    btnPhoneView.setOnClickListener(null);
    btnPhoneView = null;
    btnPwdView.setOnClickListener(null);
    btnPwdView = null;
    btnExitView.setOnClickListener(null);
    btnExitView = null;
  }
}
