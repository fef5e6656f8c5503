/*
 * Fills MyFollow_companyActivity's six view fields from its layout, the count text among them, and
 * clears them again on unbind. Every lookup requires the view to be present with the given type,
 * and names the field in the error otherwise.
 */
package rx.com.chidao.presentation.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rx.com.chidao.R;

public class MyFollow_companyActivity_ViewBinding implements Unbinder {
  private MyFollow_companyActivity target;

  @UiThread
  public MyFollow_companyActivity_ViewBinding(MyFollow_companyActivity target) {
    // With no root given, the search starts at the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFollow_companyActivity_ViewBinding(MyFollow_companyActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mPbLoadMore = Utils.findRequiredViewAsType(source, R.id.pb_welfare, "field 'mPbLoadMore'", ProgressBar.class);
    target.mLyCompany = Utils.findRequiredViewAsType(source, R.id.follow_ly_company, "field 'mLyCompany'", LinearLayout.class);
    target.mSum = Utils.findRequiredViewAsType(source, R.id.follow_tv_sum, "field 'mSum'", TextView.class);
    target.no_data = Utils.findRequiredView(source, R.id.no_data, "field 'no_data'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFollow_companyActivity target = this.target;
    // Because target is set to null first, a second unbind throws here and leaves the
    // already-cleared fields alone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these drops the activity's references to its views.
    target.mRecyclerView = null;
    target.mSwipeRefresh = null;
    target.mPbLoadMore = null;
    target.mLyCompany = null;
    target.mSum = null;
    target.no_data = null;
  }
}
