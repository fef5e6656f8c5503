/*
 * Connects a FindMessageActivity instance to the views of its layout. The constructor looks up
 * each required view by resource id under a root view and stores it in the matching field of the
 * target. It also attaches a debouncing click listener to six of these views, and each listener
 * forwards the clicked view to the target's onClick. unbind reverses this once: it clears the
 * target's fields and detaches those listeners. The binding keeps its own references to the six
 * clickable views so it can still reach them after the target's fields are cleared. Because every
 * lookup is required, the binding has to be built after the activity's content view is in place.
 */
package rx.com.chidao.presentation.ui.Find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import rx.com.chidao.R;

public class FindMessageActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private FindMessageActivity target;

  /**
   * These references exist so unbind can remove the click listeners. The last three (pl, dz, gz)
   * have no matching field on the target, so this is the only place they are held.
   */
  private View btnPublicView;
  private View btnCompanyView;
  private View btnClearView;
  private View btnPlView;
  private View btnDzView;
  private View btnGzView;

  @UiThread
  public FindMessageActivity_ViewBinding(FindMessageActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindMessageActivity_ViewBinding(final FindMessageActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception carrying the quoted description when the id is absent
    // or the view has another type. A layout change therefore fails here at bind time instead of
    // surfacing later as a null field.
    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.msg_btn_back, "field 'mBtnBack'", FrameLayout.class);
    // The same view object is used three times: cast into the target field, remembered for unbind,
    // and given the click listener.
    view = Utils.findRequiredView(source, R.id.msg_btn_public, "field 'mBtnPublic' and method 'onClick'");
    target.mBtnPublic = Utils.castView(view, R.id.msg_btn_public, "field 'mBtnPublic'", FrameLayout.class);
    btnPublicView = view;
    // The listener passes the clicked view itself to onClick, so the target tells the buttons
    // apart by view id. The debouncing base class discards a click that arrives while an earlier
    // one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvPublic = Utils.findRequiredViewAsType(source, R.id.msg_tv_public, "field 'mTvPublic'", TextView.class);
    target.mTsPublic = Utils.findRequiredViewAsType(source, R.id.find_img_msg_ts_public, "field 'mTsPublic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.msg_btn_company, "field 'mBtnCompany' and method 'onClick'");
    target.mBtnCompany = Utils.castView(view, R.id.msg_btn_company, "field 'mBtnCompany'", FrameLayout.class);
    btnCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.msg_tv_company, "field 'mTvCompany'", TextView.class);
    target.mTsCompany = Utils.findRequiredViewAsType(source, R.id.find_img_msg_ts_company, "field 'mTsCompany'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.msg_btn_clear, "field 'mBtnClear' and method 'onClick'");
    target.mBtnClear = Utils.castView(view, R.id.msg_btn_clear, "field 'mBtnClear'", FrameLayout.class);
    btnClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvPl = Utils.findRequiredViewAsType(source, R.id.msg_tv_pl, "field 'mTvPl'", TextView.class);
    target.mImgPl = Utils.findRequiredViewAsType(source, R.id.msg_img_pl, "field 'mImgPl'", ImageView.class);
    target.mViewPl = Utils.findRequiredView(source, R.id.msg_view_pl, "field 'mViewPl'");
    target.mSwipeRefreshP = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_p, "field 'mSwipeRefreshP'", SwipeRefreshLayout.class);
    target.mRecyclerViewP = Utils.findRequiredViewAsType(source, R.id.recycler_p, "field 'mRecyclerViewP'", RecyclerView.class);
    target.mTvDz = Utils.findRequiredViewAsType(source, R.id.msg_tv_dz, "field 'mTvDz'", TextView.class);
    target.mImgDz = Utils.findRequiredViewAsType(source, R.id.msg_img_dz, "field 'mImgDz'", ImageView.class);
    target.mViewDz = Utils.findRequiredView(source, R.id.msg_view_dz, "field 'mViewDz'");
    target.mSwipeRefreshZ = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_z, "field 'mSwipeRefreshZ'", SwipeRefreshLayout.class);
    target.mRecyclerViewZ = Utils.findRequiredViewAsType(source, R.id.recycler_z, "field 'mRecyclerViewZ'", RecyclerView.class);
    target.mTvGz = Utils.findRequiredViewAsType(source, R.id.msg_tv_gz, "field 'mTvGz'", TextView.class);
    target.mImgGz = Utils.findRequiredViewAsType(source, R.id.msg_img_gz, "field 'mImgGz'", ImageView.class);
    target.mViewGz = Utils.findRequiredView(source, R.id.msg_view_gz, "field 'mViewGz'");
    target.mSwipeRefreshG = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_g, "field 'mSwipeRefreshG'", SwipeRefreshLayout.class);
    target.mRecyclerViewG = Utils.findRequiredViewAsType(source, R.id.recycler_g, "field 'mRecyclerViewG'", RecyclerView.class);
    target.mPbLoadMore = Utils.findRequiredViewAsType(source, R.id.pb_welfare, "field 'mPbLoadMore'", ProgressBar.class);
    target.no_data = Utils.findRequiredView(source, R.id.no_data, "field 'no_data'");
    // Bound for clicks only, with no field on the target, so the description names just the
    // method.
    view = Utils.findRequiredView(source, R.id.msg_btn_pl, "method 'onClick'");
    btnPlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_btn_dz, "method 'onClick'");
    btnDzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_btn_gz, "method 'onClick'");
    btnGzView = view;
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
    FindMessageActivity target = this.target;
    // A second call to unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released even if the activity object outlives its
    // layout.
    target.mBtnBack = null;
    target.mBtnPublic = null;
    target.mTvPublic = null;
    target.mTsPublic = null;
    target.mBtnCompany = null;
    target.mTvCompany = null;
    target.mTsCompany = null;
    target.mBtnClear = null;
    target.mTvPl = null;
    target.mImgPl = null;
    target.mViewPl = null;
    target.mSwipeRefreshP = null;
    target.mRecyclerViewP = null;
    target.mTvDz = null;
    target.mImgDz = null;
    target.mViewDz = null;
    target.mSwipeRefreshZ = null;
    target.mRecyclerViewZ = null;
    target.mTvGz = null;
    target.mImgGz = null;
    target.mViewGz = null;
    target.mSwipeRefreshG = null;
    target.mRecyclerViewG = null;
    target.mPbLoadMore = null;
    target.no_data = null;

    // Removing the listeners stops the views from calling back into the released target. None of
    // these six references is null here, because the constructor assigned all of them.
    btnPublicView.setOnClickListener(null);
    btnPublicView = null;
    btnCompanyView.setOnClickListener(null);
    btnCompanyView = null;
    btnClearView.setOnClickListener(null);
    btnClearView = null;
    btnPlView.setOnClickListener(null);
    btnPlView = null;
    btnDzView.setOnClickListener(null);
    btnDzView = null;
    btnGzView.setOnClickListener(null);
    btnGzView = null;
  }
}
