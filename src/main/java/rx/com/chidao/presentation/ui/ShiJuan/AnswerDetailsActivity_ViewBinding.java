/*
 * Binds an AnswerDetailsActivity to its layout. The constructor finds each required view under the
 * source root, stores it in the activity's fields, and sends clicks on the two answer-filter
 * buttons to the activity's single onClick. unbind reverses this once: it nulls those fields and
 * detaches both click listeners, and a second call throws.
 */
package rx.com.chidao.presentation.ui.ShiJuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import rx.com.chidao.R;

public class AnswerDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to mean the bindings are already
   * cleared.
   */
  private AnswerDetailsActivity target;

  /**
   * Kept only so unbind can remove the listener set on answer_details_btn_all; the activity has no
   * field for this button.
   */
  private View view2131230768;

  private View view2131230769;

  @UiThread
  public AnswerDetailsActivity_ViewBinding(AnswerDetailsActivity target) {
    // Uses the window's decor view as the root, so every id below is searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerDetailsActivity_ViewBinding(final AnswerDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is absent or the view has another type; the quoted text names
    // the field in that failure.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.answer_details_tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvAddTime = Utils.findRequiredViewAsType(source, R.id.answer_details_tv_addTime, "field 'mTvAddTime'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.answer_details_tv_score, "field 'mTvScore'", TextView.class);
    target.mTvAll = Utils.findRequiredViewAsType(source, R.id.answer_details_tv_all, "field 'mTvAll'", TextView.class);
    // The background indicators are bound as plain View, so any view type with these ids is
    // accepted.
    target.mBgAll = Utils.findRequiredView(source, R.id.answer_details_bg_all, "field 'mBgAll'");
    target.mTvErr = Utils.findRequiredViewAsType(source, R.id.answer_details_tv_err, "field 'mTvErr'", TextView.class);
    target.mBgErr = Utils.findRequiredView(source, R.id.answer_details_bg_err, "field 'mBgErr'");
    target.mLv = Utils.findRequiredViewAsType(source, R.id.answer_details_list, "field 'mLv'", ListView.class);
    target.mLyNo = Utils.findRequiredViewAsType(source, R.id.ly_no_data, "field 'mLyNo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.answer_details_btn_all, "method 'onClick'");
    view2131230768 = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so one burst of clicks reaches
    // the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons call the same method, and the activity tells them apart by the clicked
        // view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.answer_details_btn_err, "method 'onClick'");
    view2131230769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes a repeated unbind fail at the guard above.
    this.target = null;

    target.mTvTitle = null;
    target.mTvAddTime = null;
    target.mTvScore = null;
    target.mTvAll = null;
    target.mBgAll = null;
    target.mTvErr = null;
    target.mBgErr = null;
    target.mLv = null;
    target.mLyNo = null;

    // Removing the listeners drops the anonymous listeners, which hold the activity.
    view2131230768.setOnClickListener(null);
    view2131230768 = null;
    view2131230769.setOnClickListener(null);
    view2131230769 = null;
  }
}
