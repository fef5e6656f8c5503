/*
 * Connects a PeixunBinder.ViewHolder to its row layout. The constructor looks up seven TextViews
 * by id in the source view and stores them in the holder's fields, and unbind clears them again.
 * The constructor must run before unbind, and each instance serves one holder.
 */
package rx.com.chidao.presentation.ui.MainFragment.binder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rx.com.chidao.R;

public class PeixunBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It is set to null by unbind, and that null is how a second
   * unbind is detected.
   */
  private PeixunBinder.ViewHolder target;

  @UiThread
  public PeixunBinder$ViewHolder_ViewBinding(PeixunBinder.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not a
    // TextView. The quoted field name is used in that error message.
    target.mName = Utils.findRequiredViewAsType(source, R.id.fragment_peixun_tv_name, "field 'mName'", TextView.class);
    target.mZhouqi = Utils.findRequiredViewAsType(source, R.id.fragment_peixun_tv_zhouqi, "field 'mZhouqi'", TextView.class);
    target.mSum1 = Utils.findRequiredViewAsType(source, R.id.fragment_peixun_tv_sum1, "field 'mSum1'", TextView.class);
    target.mSum2 = Utils.findRequiredViewAsType(source, R.id.fragment_peixun_tv_sum2, "field 'mSum2'", TextView.class);
    target.mSum3 = Utils.findRequiredViewAsType(source, R.id.fragment_peixun_tv_sum3, "field 'mSum3'", TextView.class);
    target.mSum4 = Utils.findRequiredViewAsType(source, R.id.fragment_peixun_tv_sum4, "field 'mSum4'", TextView.class);
    target.mDescriptions = Utils.findRequiredViewAsType(source, R.id.fragment_peixun_tv_descriptions, "field 'mDescriptions'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is nulled before the views are cleared, so a
    // repeated call fails at the check.
    PeixunBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mZhouqi = null;
    target.mSum1 = null;
    target.mSum2 = null;
    target.mSum3 = null;
    target.mSum4 = null;
    target.mDescriptions = null;
  }
}
