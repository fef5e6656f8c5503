/*
 * Connects a PingLunBinder.ViewHolder to its row. The constructor finds nine views by id in the
 * given root, from the button area and avatar to the preview thumbnail and play badge, and writes
 * them into the holder's fields. unbind sets all nine fields back to null once.
 */
package rx.com.chidao.presentation.ui.Find.Binder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rx.com.chidao.R;

public class PingLunBinder$ViewHolder_ViewBinding implements Unbinder {
  private PingLunBinder.ViewHolder target;

  @UiThread
  public PingLunBinder$ViewHolder_ViewBinding(PingLunBinder.ViewHolder target, View source) {
    this.target = target;

    target.mBtnLy = Utils.findRequiredViewAsType(source, R.id.ly_btn, "field 'mBtnLy'", LinearLayout.class);
    target.mHead = Utils.findRequiredViewAsType(source, R.id.item_msg_img, "field 'mHead'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.item_msg_tv_name, "field 'mName'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.item_msg_tv_time, "field 'mTime'", TextView.class);
    target.mPingLun = Utils.findRequiredViewAsType(source, R.id.item_msg_tv_pinglun, "field 'mPingLun'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.item_msg_tv_content, "field 'mContent'", TextView.class);
    target.mFyType = Utils.findRequiredViewAsType(source, R.id.item_msg_fy_type, "field 'mFyType'", FrameLayout.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.item_msg_img_type, "field 'mType'", ImageView.class);
    target.mImgShip = Utils.findRequiredViewAsType(source, R.id.item_msg_img_ship, "field 'mImgShip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PingLunBinder.ViewHolder target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnLy = null;
    target.mHead = null;
    target.mName = null;
    target.mTime = null;
    target.mPingLun = null;
    target.mContent = null;
    target.mFyType = null;
    target.mType = null;
    target.mImgShip = null;
  }
}
