/*
 * Wires the fifteen views of a find-feed post row into a FindBinder.ViewHolder and releases them.
 * The constructor looks up each view by id under the row's root and stores it in the holder's
 * field of the same name. These cover the header (avatar, name, time, follow and delete buttons),
 * the expandable text and the image list. They also cover the praise and comment buttons with
 * their icons and counts, and the video frame with its cover image. unbind sets all fifteen fields
 * back to null, so the holder no longer references the views.
 */
package rx.com.chidao.presentation.ui.MainFragment.binder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rx.com.chidao.Diy.ListView4ScrollView;
import rx.com.chidao.R;
import rx.com.chidao.Util.ExpandableTextView;

public class FindBinder$ViewHolder_ViewBinding implements Unbinder {
  private FindBinder.ViewHolder target;

  @UiThread
  public FindBinder$ViewHolder_ViewBinding(FindBinder.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class, so the row layout must
    // contain all fifteen ids with these types.
    target.mAvatarUrl = Utils.findRequiredViewAsType(source, R.id.item_fragment_find_img_avatarUrl, "field 'mAvatarUrl'", ImageView.class);
    target.mRealName = Utils.findRequiredViewAsType(source, R.id.item_fragment_find_tv_realName, "field 'mRealName'", TextView.class);
    target.mAddTime = Utils.findRequiredViewAsType(source, R.id.item_fragment_find_tv_addTime, "field 'mAddTime'", TextView.class);
    target.mFollow = Utils.findRequiredViewAsType(source, R.id.item_fragment_find_btn_isFollow, "field 'mFollow'", TextView.class);
    target.mBtnDel = Utils.findRequiredViewAsType(source, R.id.item_fragment_find_btn_del, "field 'mBtnDel'", ImageView.class);
    // The content view is found by a plain id rather than the item_fragment_find prefix used by
    // the others, so the layout must use exactly that id.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'mTvContent'", ExpandableTextView.class);
    target.mLvIMG = Utils.findRequiredViewAsType(source, R.id.item_fragment_find_list_img, "field 'mLvIMG'", ListView4ScrollView.class);
    target.mBtnIsPraised = Utils.findRequiredViewAsType(source, R.id.item_fragment_find_btn_isPraised, "field 'mBtnIsPraised'", LinearLayout.class);
    target.mImgIsPraised = Utils.findRequiredViewAsType(source, R.id.item_fragment_find_img_isPraised, "field 'mImgIsPraised'", ImageView.class);
    target.mPraisedSum = Utils.findRequiredViewAsType(source, R.id.item_fragment_find_tv_praisedSum, "field 'mPraisedSum'", TextView.class);
    target.mBtnPL = Utils.findRequiredViewAsType(source, R.id.item_fragment_find_btn_pl, "field 'mBtnPL'", LinearLayout.class);
    target.mImgPL = Utils.findRequiredViewAsType(source, R.id.item_fragment_find_img_pl, "field 'mImgPL'", ImageView.class);
    target.mTvcommentSum = Utils.findRequiredViewAsType(source, R.id.item_fragment_find_tv_commentSum, "field 'mTvcommentSum'", TextView.class);
    // mFyVideo is the frame around the cover image mImgVideo; FindBinder toggles the frame's
    // visibility and uses it as the tap target.
    target.mFyVideo = Utils.findRequiredViewAsType(source, R.id.find_fy_video, "field 'mFyVideo'", FrameLayout.class);
    target.mImgVideo = Utils.findRequiredViewAsType(source, R.id.find_img_video, "field 'mImgVideo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindBinder.ViewHolder target = this.target;
    // A second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarUrl = null;
    target.mRealName = null;
    target.mAddTime = null;
    target.mFollow = null;
    target.mBtnDel = null;
    target.mTvContent = null;
    target.mLvIMG = null;
    target.mBtnIsPraised = null;
    target.mImgIsPraised = null;
    target.mPraisedSum = null;
    target.mBtnPL = null;
    target.mImgPL = null;
    target.mTvcommentSum = null;
    target.mFyVideo = null;
    target.mImgVideo = null;
  }
}
