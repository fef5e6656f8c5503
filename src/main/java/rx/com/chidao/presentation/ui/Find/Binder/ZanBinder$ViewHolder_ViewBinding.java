/*
 * Looks up the eight view fields of a ZanBinder.ViewHolder in a row view by resource id, casts
 * each to its declared type, and nulls them again on unbind. The constructor must run before the
 * holder touches any field. unbind works once per binding, because it clears target and a second
 * call finds it null and throws.
 */
package rx.com.chidao.presentation.ui.Find.Binder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rx.com.chidao.R;

public class ZanBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the holder; it is set to null after unbinding, which is how a
   * repeated unbind is detected.
   */
  private ZanBinder.ViewHolder target;

  @UiThread
  public ZanBinder$ViewHolder_ViewBinding(ZanBinder.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, citing the quoted field name, if the id is absent from source
    // or the view is of another type, so item_msg must contain all eight ids.
    target.mHead = Utils.findRequiredViewAsType(source, R.id.item_msg_img, "field 'mHead'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.item_msg_tv_name, "field 'mName'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.item_msg_tv_time, "field 'mTime'", TextView.class);
    target.mZan = Utils.findRequiredViewAsType(source, R.id.item_msg_img_zan, "field 'mZan'", ImageView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.item_msg_tv_content, "field 'mContent'", TextView.class);
    target.mFyType = Utils.findRequiredViewAsType(source, R.id.item_msg_fy_type, "field 'mFyType'", FrameLayout.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.item_msg_img_type, "field 'mType'", ImageView.class);
    target.mImgShip = Utils.findRequiredViewAsType(source, R.id.item_msg_img_ship, "field 'mImgShip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZanBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the holder is marked as unbound before its fields
    // change.
    this.target = null;

    target.mHead = null;
    target.mName = null;
    target.mTime = null;
    target.mZan = null;
    target.mContent = null;
    target.mFyType = null;
    target.mType = null;
    target.mImgShip = null;
  }
}
