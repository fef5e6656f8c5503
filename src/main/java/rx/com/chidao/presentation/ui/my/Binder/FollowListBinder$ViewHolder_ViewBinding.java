/*
 * Binds a follow-list row holder to the views of its row layout. The constructor looks up four
 * required views in the row's root by id and stores them on the holder. unbind nulls them again.
 * The constructor runs once per holder, and unbind may run only once after it.
 */
package rx.com.chidao.presentation.ui.my.Binder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rx.com.chidao.R;

public class FollowListBinder$ViewHolder_ViewBinding implements Unbinder {
  private FollowListBinder.ViewHolder target;

  @UiThread
  public FollowListBinder$ViewHolder_ViewBinding(FollowListBinder.ViewHolder target, View source) {
    this.target = target;

    target.mAvatarUrl = Utils.findRequiredViewAsType(source, R.id.follow_img_avatarUrl, "field 'mAvatarUrl'", ImageView.class);
    target.mRealName = Utils.findRequiredViewAsType(source, R.id.follow_tv_realName, "field 'mRealName'", TextView.class);
    target.mSignature = Utils.findRequiredViewAsType(source, R.id.follow_tv_signature, "field 'mSignature'", TextView.class);
    target.mBtn = Utils.findRequiredViewAsType(source, R.id.follow_btn_follow, "field 'mBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowListBinder.ViewHolder target = this.target;
    // target is cleared before the holder's fields, so a second unbind throws right away and never
    // touches a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarUrl = null;
    target.mRealName = null;
    target.mSignature = null;
    target.mBtn = null;
  }
}
