/*
 * Fills MyFollowActivity's five view fields from its layout and clears them again on unbind. Each
 * lookup requires the view to exist with the named type, and the quoted field name appears in the
 * error if it does not.
 */
package rx.com.chidao.presentation.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rx.com.chidao.R;

public class MyFollowActivity_ViewBinding implements Unbinder {
  private MyFollowActivity target;

  @UiThread
  public MyFollowActivity_ViewBinding(MyFollowActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFollowActivity_ViewBinding(MyFollowActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mPbLoadMore = Utils.findRequiredViewAsType(source, R.id.pb_welfare, "field 'mPbLoadMore'", ProgressBar.class);
    target.mLyCompany = Utils.findRequiredViewAsType(source, R.id.follow_ly_company, "field 'mLyCompany'", LinearLayout.class);
    target.no_data = Utils.findRequiredView(source, R.id.no_data, "field 'no_data'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFollowActivity target = this.target;
    // target is cleared before the fields, so a second unbind fails here instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefresh = null;
    target.mPbLoadMore = null;
    target.mLyCompany = null;
    target.no_data = null;
  }
}
