/*
 * Connects SearchActivity to its layout: the constructor finds each required view by ID and stores
 * it in the matching field. It also attaches click listeners to the three tab buttons, which
 * forward to SearchActivity.onClick. unbind reverses this by nulling the fields and detaching the
 * listeners, and it may run only once per binding.
 */
package rx.com.chidao.presentation.ui.Search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cd.openlib.common.view.widget.ClearEditText;

import rx.com.chidao.Diy.MyGridView;
import rx.com.chidao.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private SearchActivity target;

  /**
   * The three tab buttons are kept so unbind can remove their listeners.
   */
  private View jiaocaiView;
  private View zhuantiView;
  private View shijuanView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the root, so IDs are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the quoted field if the view is absent or of another
    // type.
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", ClearEditText.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    target.ly_search = Utils.findRequiredViewAsType(source, R.id.ly_search, "field 'ly_search'", ScrollView.class);
    target.mLyHot = Utils.findRequiredViewAsType(source, R.id.ly_search__hot, "field 'mLyHot'", LinearLayout.class);
    target.mHotGv = Utils.findRequiredViewAsType(source, R.id.Search_gv, "field 'mHotGv'", MyGridView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.Search_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.btnClear = Utils.findRequiredViewAsType(source, R.id.btn_clear_all_search, "field 'btnClear'", TextView.class);
    target.ly_data = Utils.findRequiredViewAsType(source, R.id.ly_data, "field 'ly_data'", LinearLayout.class);
    target.mTvJiaocai = Utils.findRequiredViewAsType(source, R.id.tv_search_jiaocai, "field 'mTvJiaocai'", TextView.class);
    target.mSearchSum1 = Utils.findRequiredViewAsType(source, R.id.tv_search_searchSum1, "field 'mSearchSum1'", TextView.class);
    target.mBgJiaocai = Utils.findRequiredView(source, R.id.bg_search_jiaocai, "field 'mBgJiaocai'");
    target.mTvZhuanti = Utils.findRequiredViewAsType(source, R.id.tv_search_zhuanti, "field 'mTvZhuanti'", TextView.class);
    target.mSearchSum2 = Utils.findRequiredViewAsType(source, R.id.tv_search_searchSum2, "field 'mSearchSum2'", TextView.class);
    target.mBgZhuanti = Utils.findRequiredView(source, R.id.bg_search_zhuanti, "field 'mBgZhuanti'");
    target.mTvShijuan = Utils.findRequiredViewAsType(source, R.id.tv_search_shijuan, "field 'mTvShijuan'", TextView.class);
    target.mSearchSum3 = Utils.findRequiredViewAsType(source, R.id.tv_search_searchSum3, "field 'mSearchSum3'", TextView.class);
    target.mBgShijuan = Utils.findRequiredView(source, R.id.bg_search_shijuan, "field 'mBgShijuan'");
    target.swipe_refresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SwipeRefreshLayout.class);
    target.data_recycler = Utils.findRequiredViewAsType(source, R.id.data_recycler, "field 'data_recycler'", RecyclerView.class);
    target.mPbLoadMore = Utils.findRequiredViewAsType(source, R.id.pb_load, "field 'mPbLoadMore'", ProgressBar.class);
    target.mLyNO = Utils.findRequiredViewAsType(source, R.id.search_ly_no_data, "field 'mLyNO'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_search_jiaocai, "method 'onClick'");
    jiaocaiView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one burst of taps does not start
    // several tab requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search_zhuanti, "method 'onClick'");
    zhuantiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search_shijuan, "method 'onClick'");
    shijuanView = view;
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
    SearchActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the views even while the activity object stays reachable.
    target.edSearch = null;
    target.btnCancel = null;
    target.ly_search = null;
    target.mLyHot = null;
    target.mHotGv = null;
    target.mRecyclerView = null;
    target.btnClear = null;
    target.ly_data = null;
    target.mTvJiaocai = null;
    target.mSearchSum1 = null;
    target.mBgJiaocai = null;
    target.mTvZhuanti = null;
    target.mSearchSum2 = null;
    target.mBgZhuanti = null;
    target.mTvShijuan = null;
    target.mSearchSum3 = null;
    target.mBgShijuan = null;
    target.swipe_refresh = null;
    target.data_recycler = null;
    target.mPbLoadMore = null;
    target.mLyNO = null;

    // Listeners are removed before the references are dropped, so the buttons stop calling into
    // the activity.
    jiaocaiView.setOnClickListener(null);
    jiaocaiView = null;
    zhuantiView.setOnClickListener(null);
    zhuantiView = null;
    shijuanView.setOnClickListener(null);
    shijuanView = null;
  }
}
