/*
 * Connects a FragmentOne instance to the views of a layout it has inflated, and later disconnects
 * them. The constructor looks up each view by its resource id inside a given root view and stores
 * it in the matching field of the fragment. unbind sets those same fields back to null. The calls
 * must come in order: construct once after the root view exists, then call unbind once when the
 * fragment's views go away. Both methods write the fragment's fields directly, so those fields
 * must stay visible to this package.
 */
package rx.com.chidao.presentation.ui.MainFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import rx.com.chidao.R;

/**
 * Implementing Unbinder lets the fragment hold this object under that interface and release all
 * its views with a single unbind call.
 */
public class FragmentOne_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null here is what marks the bindings as
   * already released.
   */
  private FragmentOne target;

  /**
   * Must run on the main thread, since it reads the view tree.
   */
  @UiThread
  public FragmentOne_ViewBinding(FragmentOne target, View source) {
    // Stored before any lookup so that unbind knows which fragment to clear.
    this.target = target;

    // Each lookup searches the subtree of source for the id. If a view is absent, or is not of the
    // given class, Butter Knife throws an error that names the field in the quoted text. A layout
    // missing any one of these ids therefore fails here, not with a later NullPointerException.
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.CoordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    // These five are bound as plain View, so only methods of View can be called on them without a
    // cast.
    target.bgContent = Utils.findRequiredView(source, R.id.bg_content, "field 'bgContent'");
    target.toolbarOpen = Utils.findRequiredView(source, R.id.toolbar_open, "field 'toolbarOpen'");
    target.bgToolbarOpen = Utils.findRequiredView(source, R.id.bg_toolbar_open, "field 'bgToolbarOpen'");
    target.toolbarClose = Utils.findRequiredView(source, R.id.toolbar_close, "field 'toolbarClose'");
    target.bgToolbarClose = Utils.findRequiredView(source, R.id.bg_toolbar_close, "field 'bgToolbarClose'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    // The third-party Banner type; the id must refer to that widget in the layout, or the type
    // check fails.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.banner_jiaocai = Utils.findRequiredViewAsType(source, R.id.banner_jiaocai, "field 'banner_jiaocai'", LinearLayout.class);
    target.tv_banner_jiaocai = Utils.findRequiredViewAsType(source, R.id.tv_banner_jiaocai, "field 'tv_banner_jiaocai'", TextView.class);
    target.banner_jiaocai_xian = Utils.findRequiredViewAsType(source, R.id.banner_jiaocai_xian, "field 'banner_jiaocai_xian'", TextView.class);
    target.banner_zhuanti = Utils.findRequiredViewAsType(source, R.id.banner_zhuanti, "field 'banner_zhuanti'", LinearLayout.class);
    target.tv_banner_zhuanti = Utils.findRequiredViewAsType(source, R.id.tv_banner_zhuanti, "field 'tv_banner_zhuanti'", TextView.class);
    target.banner_zhuanti_xian = Utils.findRequiredViewAsType(source, R.id.banner_zhuanti_xian, "field 'banner_zhuanti_xian'", TextView.class);
    target.banner_shijuan = Utils.findRequiredViewAsType(source, R.id.banner_shijuan, "field 'banner_shijuan'", LinearLayout.class);
    target.tv_banner_shijuan = Utils.findRequiredViewAsType(source, R.id.tv_banner_shijuan, "field 'tv_banner_shijuan'", TextView.class);
    target.banner_shijuan_xian = Utils.findRequiredViewAsType(source, R.id.banner_shijuan_xian, "field 'banner_shijuan_xian'", TextView.class);
    target.main_search = Utils.findRequiredViewAsType(source, R.id.main_search, "field 'main_search'", ImageView.class);
    target.close_jiaocai = Utils.findRequiredViewAsType(source, R.id.close_jiaocai, "field 'close_jiaocai'", TextView.class);
    target.close_zhuanti = Utils.findRequiredViewAsType(source, R.id.close_zhuanti, "field 'close_zhuanti'", TextView.class);
    target.close_shijuan = Utils.findRequiredViewAsType(source, R.id.close_shijuan, "field 'close_shijuan'", TextView.class);
    target.btn_search = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btn_search'", ImageView.class);
    target.btn_public = Utils.findRequiredViewAsType(source, R.id.btn_public, "field 'btn_public'", TextView.class);
    target.btn_company = Utils.findRequiredViewAsType(source, R.id.btn_company, "field 'btn_company'", TextView.class);
    target.btn_type = Utils.findRequiredViewAsType(source, R.id.btn_type, "field 'btn_type'", TextView.class);
    target.btn_type_choose = Utils.findRequiredViewAsType(source, R.id.btn_type_choose, "field 'btn_type_choose'", TextView.class);
    // The refresh container, the list and its load-more spinner are bound here, so all three ids
    // must exist in the same layout.
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mPbLoadMore = Utils.findRequiredViewAsType(source, R.id.pb_load, "field 'mPbLoadMore'", ProgressBar.class);
    target.ly_type = Utils.findRequiredViewAsType(source, R.id.ly_type, "field 'ly_type'", LinearLayout.class);
    target.img_no_data = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'img_no_data'", ImageView.class);
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version, so the fields
   * still get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can still be cleared after the member reference is dropped.
    FragmentOne target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this object no longer holds the fragment and any later call fails the
    // check above.
    this.target = null;

    // Nulling each field lets the old views be garbage-collected while the fragment lives on, and
    // code that reads these fields after unbind will see null. This list must match the
    // constructor's list one for one.
    target.mCoordinatorLayout = null;
    target.bgContent = null;
    target.toolbarOpen = null;
    target.bgToolbarOpen = null;
    target.toolbarClose = null;
    target.bgToolbarClose = null;
    target.toolbar = null;
    target.appBar = null;
    target.banner = null;
    target.banner_jiaocai = null;
    target.tv_banner_jiaocai = null;
    target.banner_jiaocai_xian = null;
    target.banner_zhuanti = null;
    target.tv_banner_zhuanti = null;
    target.banner_zhuanti_xian = null;
    target.banner_shijuan = null;
    target.tv_banner_shijuan = null;
    target.banner_shijuan_xian = null;
    target.main_search = null;
    target.close_jiaocai = null;
    target.close_zhuanti = null;
    target.close_shijuan = null;
    target.btn_search = null;
    target.btn_public = null;
    target.btn_company = null;
    target.btn_type = null;
    target.btn_type_choose = null;
    target.mSwipeRefresh = null;
    target.mRecyclerView = null;
    target.mPbLoadMore = null;
    target.ly_type = null;
    target.img_no_data = null;
  }
}
