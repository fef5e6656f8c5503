/*
 * Looks up each view of a dynamic row by its id and stores it in the matching ViewHolder field,
 * then clears those fields again on unbind. The constructor must run on the UI thread with the
 * inflated row as source, and unbind may run only once per instance.
 */
package rx.com.chidao.presentation.ui.ShiJuan.Binder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rx.com.chidao.R;

public class ExamDynamicBinder$ViewHolder_ViewBinding implements Unbinder {
  private ExamDynamicBinder.ViewHolder target;

  @UiThread
  public ExamDynamicBinder$ViewHolder_ViewBinding(ExamDynamicBinder.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // the view has a different type.
    target.mAvatarUrl = Utils.findRequiredViewAsType(source, R.id.item_dynamic_img_avatarUrl, "field 'mAvatarUrl'", ImageView.class);
    target.mRealName = Utils.findRequiredViewAsType(source, R.id.item_dynamic_tv_realName, "field 'mRealName'", TextView.class);
    target.mAddTime = Utils.findRequiredViewAsType(source, R.id.item_dynamic_tv_addTime, "field 'mAddTime'", TextView.class);
    target.mScore = Utils.findRequiredViewAsType(source, R.id.item_dynamic_tv_score, "field 'mScore'", TextView.class);
    target.mIsPraise = Utils.findRequiredViewAsType(source, R.id.item_dynamic_img_isPraise, "field 'mIsPraise'", ImageView.class);
    target.mGlSum = Utils.findRequiredViewAsType(source, R.id.item_dynamic_tv_glSum, "field 'mGlSum'", TextView.class);
    target.mLyIsPraise = Utils.findRequiredViewAsType(source, R.id.item_dynamic_ly_isPraise, "field 'mLyIsPraise'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamDynamicBinder.ViewHolder target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarUrl = null;
    target.mRealName = null;
    target.mAddTime = null;
    target.mScore = null;
    target.mIsPraise = null;
    target.mGlSum = null;
    target.mLyIsPraise = null;
  }
}
