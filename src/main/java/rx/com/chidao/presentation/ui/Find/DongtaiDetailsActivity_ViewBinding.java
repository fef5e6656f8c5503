/*
 * Connects DongtaiDetailsActivity to its layout: the constructor finds each bound view by id under
 * a root view, stores it in the matching activity field, and routes clicks on four of those views
 * to the activity's onClick. unbind reverses this by nulling every field and removing the four
 * listeners, and it can run only once per binding.
 */
package rx.com.chidao.presentation.ui.Find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import rx.com.chidao.Diy.ListView4ScrollView;
import rx.com.chidao.R;

public class DongtaiDetailsActivity_ViewBinding implements Unbinder {
  private DongtaiDetailsActivity target;

  /**
   * The four clickable views are also kept here so that unbind can still remove their listeners
   * after the activity's fields are nulled.
   */
  private View view2131231111;

  private View view2131231110;

  private View view2131231115;

  private View view2131231392;

  @UiThread
  public DongtaiDetailsActivity_ViewBinding(DongtaiDetailsActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole window content; the
    // layout must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DongtaiDetailsActivity_ViewBinding(final DongtaiDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view is not of the given class; the quoted text names
    // the field in that error.
    target.mAvatarUrl = Utils.findRequiredViewAsType(source, R.id.item_fragment_find_img_avatarUrl, "field 'mAvatarUrl'", ImageView.class);
    target.mRealName = Utils.findRequiredViewAsType(source, R.id.item_fragment_find_tv_realName, "field 'mRealName'", TextView.class);
    target.mAddTime = Utils.findRequiredViewAsType(source, R.id.item_fragment_find_tv_addTime, "field 'mAddTime'", TextView.class);
    // Clickable views are found once as a plain View so that the same object is cast into the
    // field and also kept for its listener.
    view = Utils.findRequiredView(source, R.id.item_fragment_find_btn_isFollow, "field 'mFollow' and method 'onClick'");
    target.mFollow = Utils.castView(view, R.id.item_fragment_find_btn_isFollow, "field 'mFollow'", TextView.class);
    view2131231111 = view;
    // The debouncing listener drops a further click that arrives before the re-enable it posts has
    // run, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_fragment_find_btn_del, "field 'mBtnDel' and method 'onClick'");
    target.mBtnDel = Utils.castView(view, R.id.item_fragment_find_btn_del, "field 'mBtnDel'", ImageView.class);
    view2131231110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.find_tv_content, "field 'mTvContent'", TextView.class);
    target.mLvIMG = Utils.findRequiredViewAsType(source, R.id.item_fragment_find_list_img, "field 'mLvIMG'", ListView4ScrollView.class);
    target.mBtnIsPraised = Utils.findRequiredViewAsType(source, R.id.item_fragment_find_btn_isPraised, "field 'mBtnIsPraised'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.item_fragment_find_img_isPraised, "field 'mImgIsPraised' and method 'onClick'");
    target.mImgIsPraised = Utils.castView(view, R.id.item_fragment_find_img_isPraised, "field 'mImgIsPraised'", ImageView.class);
    view2131231115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPraisedSum = Utils.findRequiredViewAsType(source, R.id.item_fragment_find_tv_praisedSum, "field 'mPraisedSum'", TextView.class);
    target.mBtnPL = Utils.findRequiredViewAsType(source, R.id.item_fragment_find_btn_pl, "field 'mBtnPL'", LinearLayout.class);
    target.mImgPL = Utils.findRequiredViewAsType(source, R.id.item_fragment_find_img_pl, "field 'mImgPL'", ImageView.class);
    target.mTvcommentSum = Utils.findRequiredViewAsType(source, R.id.item_fragment_find_tv_commentSum, "field 'mTvcommentSum'", TextView.class);
    target.mLvComment = Utils.findRequiredViewAsType(source, R.id.find_comment_list, "field 'mLvComment'", ListView4ScrollView.class);
    target.mEdComment = Utils.findRequiredViewAsType(source, R.id.contentEdit, "field 'mEdComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sendBtn, "field 'mBtnOk' and method 'onClick'");
    target.mBtnOk = Utils.castView(view, R.id.sendBtn, "field 'mBtnOk'", Button.class);
    view2131231392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View because the activity only toggles its visibility.
    target.no_data = Utils.findRequiredView(source, R.id.no_data, "field 'no_data'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DongtaiDetailsActivity target = this.target;
    // The binding's target is nulled before the fields are cleared, so a second call fails here
    // instead of clearing things twice.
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
    target.mLvComment = null;
    target.mEdComment = null;
    target.mBtnOk = null;
    target.no_data = null;

    // Removing the listeners drops their hold on the activity, which each anonymous listener
    // captured as target.
    view2131231111.setOnClickListener(null);
    view2131231111 = null;
    view2131231110.setOnClickListener(null);
    view2131231110 = null;
    view2131231115.setOnClickListener(null);
    view2131231115 = null;
    view2131231392.setOnClickListener(null);
    view2131231392 = null;
  }
}
