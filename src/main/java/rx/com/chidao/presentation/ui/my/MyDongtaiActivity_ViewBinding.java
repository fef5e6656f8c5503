/*
 * Connects MyDongtaiActivity's fields to views found under a root view, and sends clicks on the
 * two tab buttons to its onClick, which switches on the view id. The one-argument constructor uses
 * the window's decor view as the root. The two button views are kept so that unbind can detach
 * their listeners. unbind nulls every bound field and throws IllegalStateException on a second
 * call.
 */
package rx.com.chidao.presentation.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import rx.com.chidao.R;

public class MyDongtaiActivity_ViewBinding implements Unbinder {
  private MyDongtaiActivity target;

  private View mBtnPublicView;

  private View mBtnCompanyView;

  @UiThread
  public MyDongtaiActivity_ViewBinding(MyDongtaiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDongtaiActivity_ViewBinding(final MyDongtaiActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class fails here, and the quoted text names the field in
    // that error.
    view = Utils.findRequiredView(source, R.id.find_btn_public, "field 'mPublic' and method 'onClick'");
    target.mPublic = Utils.castView(view, R.id.find_btn_public, "field 'mPublic'", TextView.class);
    mBtnPublicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_btn_company, "field 'mCompany' and method 'onClick'");
    target.mCompany = Utils.castView(view, R.id.find_btn_company, "field 'mCompany'", TextView.class);
    mBtnCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_find, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_find, "field 'mRecyclerView'", RecyclerView.class);
    target.mPbLoadMore = Utils.findRequiredViewAsType(source, R.id.pb_welfare, "field 'mPbLoadMore'", ProgressBar.class);
    target.mAllSum = Utils.findRequiredViewAsType(source, R.id.my_dongtai_tv_allSum, "field 'mAllSum'", TextView.class);
    // The back button is only bound to a field here; setUpView sets its click handler.
    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageView.class);
    // no_data stays a plain View, so no class is checked for it.
    target.no_data = Utils.findRequiredView(source, R.id.no_data, "field 'no_data'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDongtaiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPublic = null;
    target.mCompany = null;
    target.mSwipeRefresh = null;
    target.mRecyclerView = null;
    target.mPbLoadMore = null;
    target.mAllSum = null;
    target.mBtnBack = null;
    target.no_data = null;

    // The listeners hold target, so removing them lets the activity be released even if these
    // views are kept.
    mBtnPublicView.setOnClickListener(null);
    mBtnPublicView = null;
    mBtnCompanyView.setOnClickListener(null);
    mBtnCompanyView = null;
  }
}
