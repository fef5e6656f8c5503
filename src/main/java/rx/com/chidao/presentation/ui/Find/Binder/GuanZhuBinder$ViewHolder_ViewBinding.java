/*
 * Connects a GuanZhuBinder.ViewHolder to its row. The constructor finds the avatar, name and time
 * views by id in the given root and stores them in the holder's fields, and unbind clears those
 * fields once.
 */
package rx.com.chidao.presentation.ui.Find.Binder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rx.com.chidao.R;

public class GuanZhuBinder$ViewHolder_ViewBinding implements Unbinder {
  private GuanZhuBinder.ViewHolder target;

  @UiThread
  public GuanZhuBinder$ViewHolder_ViewBinding(GuanZhuBinder.ViewHolder target, View source) {
    this.target = target;

    target.mHead = Utils.findRequiredViewAsType(source, R.id.item_msg_img, "field 'mHead'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.item_msg_tv_name, "field 'mName'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.item_msg_tv_time, "field 'mTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuanZhuBinder.ViewHolder target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHead = null;
    target.mName = null;
    target.mTime = null;
  }
}
