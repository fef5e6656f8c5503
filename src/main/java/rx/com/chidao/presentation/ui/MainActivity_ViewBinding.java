/*
 * Binds MainActivity's six view fields by id and clears them on unbind. No listeners are attached,
 * so unbind only nulls fields.
 */
package rx.com.chidao.presentation.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rx.com.chidao.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the decor view as the search root, so the activity's content must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view is not the stated
    // type. The last four are bound as TextView, and a Button also qualifies because it extends
    // TextView.
    target.main_ly = Utils.findRequiredViewAsType(source, R.id.main_ly, "field 'main_ly'", LinearLayout.class);
    target.ly_yindao = Utils.findRequiredViewAsType(source, R.id.ly_yindao, "field 'ly_yindao'", LinearLayout.class);
    target.btn_hide = Utils.findRequiredViewAsType(source, R.id.btn_hide, "field 'btn_hide'", TextView.class);
    target.btn_hide2 = Utils.findRequiredViewAsType(source, R.id.btn_hide2, "field 'btn_hide2'", TextView.class);
    target.btn_gree = Utils.findRequiredViewAsType(source, R.id.btn_gree, "field 'btn_gree'", TextView.class);
    target.btn_no = Utils.findRequiredViewAsType(source, R.id.btn_no, "field 'btn_no'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_ly = null;
    target.ly_yindao = null;
    target.btn_hide = null;
    target.btn_hide2 = null;
    target.btn_gree = null;
    target.btn_no = null;
  }
}
