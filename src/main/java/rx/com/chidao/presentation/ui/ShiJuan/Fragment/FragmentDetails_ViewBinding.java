/*
 * Connects FragmentDetails to its inflated layout: each annotated field gets its view by id, and
 * the glSum text and start button forward clicks to the fragment's onClick. Both click views are
 * kept so that unbind can remove their listeners as well as null every field. The constructor must
 * run on the UI thread, and unbind may run only once.
 */
package rx.com.chidao.presentation.ui.ShiJuan.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import rx.com.chidao.R;

public class FragmentDetails_ViewBinding implements Unbinder {
  private FragmentDetails target;

  private View glSumClickView;
  private View startClickView;

  @UiThread
  public FragmentDetails_ViewBinding(final FragmentDetails target, View source) {
    this.target = target;

    View view;
    target.mName = Utils.findRequiredViewAsType(source, R.id.fragment_details_tv_name, "field 'mName'", TextView.class);
    target.mTopicSum = Utils.findRequiredViewAsType(source, R.id.fragment_details_tv_topicSum, "field 'mTopicSum'", TextView.class);
    target.mAvgScore = Utils.findRequiredViewAsType(source, R.id.fragment_details_tv_avgScore, "field 'mAvgScore'", TextView.class);
    target.mAllScore = Utils.findRequiredViewAsType(source, R.id.fragment_details_tv_allScore, "field 'mAllScore'", TextView.class);
    target.mLyDone = Utils.findRequiredViewAsType(source, R.id.fragment_details_ly_done, "field 'mLyDone'", LinearLayout.class);
    target.mLyDo = Utils.findRequiredViewAsType(source, R.id.fragment_details_ly_do, "field 'mLyDo'", LinearLayout.class);
    // The glSum view is both a field and a click target, so it is found once as a plain View, cast
    // for the field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.fragment_details_tv_glSum, "field 'mGlSum' and method 'onClick'");
    target.mGlSum = Utils.castView(view, R.id.fragment_details_tv_glSum, "field 'mGlSum'", TextView.class);
    glSumClickView = view;
    // The debouncing listener ignores clicks that arrive before it re-enables on the next
    // main-thread pass, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mPbLoadMore = Utils.findRequiredViewAsType(source, R.id.pb_load, "field 'mPbLoadMore'", ProgressBar.class);
    target.mLyNo = Utils.findRequiredViewAsType(source, R.id.ly_no_data, "field 'mLyNo'", LinearLayout.class);
    // The start button has no field, so only the view kept for unbind refers to it.
    view = Utils.findRequiredView(source, R.id.fragment_details_btn_start, "method 'onClick'");
    startClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDetails target = this.target;
    // Calling unbind twice throws here, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mTopicSum = null;
    target.mAvgScore = null;
    target.mAllScore = null;
    target.mLyDone = null;
    target.mLyDo = null;
    target.mGlSum = null;
    target.mSwipeRefresh = null;
    target.mRecyclerView = null;
    target.mPbLoadMore = null;
    target.mLyNo = null;

    // Removing the listeners drops the reference to the fragment that they hold through target.
    glSumClickView.setOnClickListener(null);
    glSumClickView = null;
    startClickView.setOnClickListener(null);
    startClickView = null;
  }
}
