/*
 * Connects a FragmentThree instance to the views of its inflated layout. The constructor looks up
 * each required view by id, stores typed references in the fragment's fields, and attaches
 * debounced click listeners that all forward to the fragment's single onClick. The six clickable
 * views are also kept in this binder's own fields so that unbind can later detach their listeners.
 * Construction runs on the UI thread against an existing layout, and unbind may be called once; a
 * second call throws.
 */
package rx.com.chidao.presentation.ui.MainFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import rx.com.chidao.R;

public class FragmentThree_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks bindings that are already gone.
   */
  private FragmentThree target;

  private View viewRecommend;
  private View viewFollow;
  private View viewPublic;
  private View viewCompany;
  private View viewAdd;
  private View viewMsg;

  @UiThread
  public FragmentThree_ViewBinding(final FragmentThree target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is fetched untyped once, so the same
    // reference can be cast for the field and given a listener. findRequiredView throws
    // IllegalStateException naming the field and method if the id is absent, which leaves any
    // earlier fields already assigned.
    view = Utils.findRequiredView(source, R.id.find_btn_Recommend, "field 'mRecommend' and method 'onClick'");
    target.mRecommend = Utils.castView(view, R.id.find_btn_Recommend, "field 'mRecommend'", TextView.class);
    viewRecommend = view;
    // The debouncing listener drops a click that arrives before the previous click's re-enable
    // step has run on the main thread, then passes the clicked view to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_btn_Follow, "field 'mFollow' and method 'onClick'");
    target.mFollow = Utils.castView(view, R.id.find_btn_Follow, "field 'mFollow'", TextView.class);
    viewFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType also throws if the view exists but is not the stated class.
    target.mLyType = Utils.findRequiredViewAsType(source, R.id.find_ly_type, "field 'mLyType'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.find_btn_public, "field 'mPublic' and method 'onClick'");
    target.mPublic = Utils.castView(view, R.id.find_btn_public, "field 'mPublic'", TextView.class);
    viewPublic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_btn_company, "field 'mCompany' and method 'onClick'");
    target.mCompany = Utils.castView(view, R.id.find_btn_company, "field 'mCompany'", TextView.class);
    viewCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mType = Utils.findRequiredViewAsType(source, R.id.find_btn_type, "field 'mType'", TextView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_find, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_find, "field 'mRecyclerView'", RecyclerView.class);
    target.mPbLoadMore = Utils.findRequiredViewAsType(source, R.id.pb_welfare, "field 'mPbLoadMore'", ProgressBar.class);
    target.mImgTs = Utils.findRequiredViewAsType(source, R.id.find_img_msg_ts, "field 'mImgTs'", ImageView.class);
    target.no_data = Utils.findRequiredView(source, R.id.no_data, "field 'no_data'");
    // This view and the next get only a listener and no fragment field, so viewAdd and viewMsg are
    // the only handles unbind has for removing it.
    view = Utils.findRequiredView(source, R.id.find_img_add, "method 'onClick'");
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_ly_msg, "method 'onClick'");
    viewMsg = view;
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
    FragmentThree target = this.target;
    // The first unbind clears the target reference, so a repeat call is rejected here rather than
    // touching a fragment that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from holding views after its view hierarchy is
    // dropped.
    target.mRecommend = null;
    target.mFollow = null;
    target.mLyType = null;
    target.mPublic = null;
    target.mCompany = null;
    target.mType = null;
    target.mSwipeRefresh = null;
    target.mRecyclerView = null;
    target.mPbLoadMore = null;
    target.mImgTs = null;
    target.no_data = null;

    // Each anonymous listener captures the fragment, so clearing it also breaks the reference from
    // the view back to the fragment.
    viewRecommend.setOnClickListener(null);
    viewRecommend = null;
    viewFollow.setOnClickListener(null);
    viewFollow = null;
    viewPublic.setOnClickListener(null);
    viewPublic = null;
    viewCompany.setOnClickListener(null);
    viewCompany = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewMsg.setOnClickListener(null);
    viewMsg = null;
  }
}
