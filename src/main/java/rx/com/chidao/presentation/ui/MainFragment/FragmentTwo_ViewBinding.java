/*
 * Binds a FragmentTwo instance to its inflated layout. The constructor resolves every required
 * view id, assigns twenty-nine fragment fields, and wires seven clickable views to the fragment's
 * single onClick through debounced listeners. Those seven views are also held in this binder's own
 * fields, because unbind needs them to clear the listeners after it has nulled every fragment
 * field. Construction runs on the UI thread against a layout that contains all these ids, and
 * unbind is valid once per binding; a second call throws.
 */
package rx.com.chidao.presentation.ui.MainFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import rx.com.chidao.Diy.ListView4ScrollView;
import rx.com.chidao.R;

public class FragmentTwo_ViewBinding implements Unbinder {
  /**
   * Assigned by the constructor and cleared by unbind; null means unbind has already run.
   */
  private FragmentTwo target;

  private View viewPersonal;
  private View viewCompany;
  private View viewMyCollection;
  private View viewMyExam;
  private View viewCompanyPeixun;
  private View viewCompanyExam;
  private View viewLogin;

  @UiThread
  public FragmentTwo_ViewBinding(final FragmentTwo target, View source) {
    this.target = target;

    View view;
    // The first two ids each fill a field and receive a listener, so the view is fetched once
    // untyped, cast for the field, and remembered in a binder field. A missing id throws
    // IllegalStateException naming both the field and the method, and any fields assigned before
    // that point stay set.
    view = Utils.findRequiredView(source, R.id.task_btn_personal, "field 'mBtnPersonal' and method 'onClick'");
    target.mBtnPersonal = Utils.castView(view, R.id.task_btn_personal, "field 'mBtnPersonal'", TextView.class);
    viewPersonal = view;
    // The debouncing listener ignores a click that arrives before the previous click's re-enable
    // step has run on the main thread, then hands the clicked view to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_btn_company, "field 'mBtnCompany' and method 'onClick'");
    target.mBtnCompany = Utils.castView(view, R.id.task_btn_company, "field 'mBtnCompany'", TextView.class);
    viewCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining fields are references only. findRequiredViewAsType throws if the view at the
    // id is not the stated class, while fields fetched with plain findRequiredView, such as
    // mBgMyCollection, skip that class check and accept any View.
    target.mLyPersonal = Utils.findRequiredViewAsType(source, R.id.task_ly_personal, "field 'mLyPersonal'", LinearLayout.class);
    target.mTvMyCollection = Utils.findRequiredViewAsType(source, R.id.task_tv_my_Collection, "field 'mTvMyCollection'", TextView.class);
    target.mBgMyCollection = Utils.findRequiredView(source, R.id.task_bg_my_Collection, "field 'mBgMyCollection'");
    target.mTvMyExam = Utils.findRequiredViewAsType(source, R.id.task_tv_my_Exam, "field 'mTvMyExam'", TextView.class);
    target.mBgMyExam = Utils.findRequiredView(source, R.id.task_bg_my_Exam, "field 'mBgMyExam'");
    target.mSwipeRefreshCollection = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_collection, "field 'mSwipeRefreshCollection'", SwipeRefreshLayout.class);
    target.mRecyclerViewCollection = Utils.findRequiredViewAsType(source, R.id.recycler_collection, "field 'mRecyclerViewCollection'", RecyclerView.class);
    target.mSwipeRefreshExam = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_exam, "field 'mSwipeRefreshExam'", SwipeRefreshLayout.class);
    target.mRecyclerViewExam = Utils.findRequiredViewAsType(source, R.id.recycler_exam, "field 'mRecyclerViewExam'", RecyclerView.class);
    target.mPbLoadMore = Utils.findRequiredViewAsType(source, R.id.pb_welfare, "field 'mPbLoadMore'", ProgressBar.class);
    target.mLyCompany = Utils.findRequiredViewAsType(source, R.id.task_ly_company, "field 'mLyCompany'", LinearLayout.class);
    target.mTvCompanyPeixun = Utils.findRequiredViewAsType(source, R.id.task_tv_company_peixun, "field 'mTvCompanyPeixun'", TextView.class);
    target.mBgCompanyPeixun = Utils.findRequiredView(source, R.id.task_bg_company_peixun, "field 'mBgCompanyPeixun'");
    target.mTvCompanyExam = Utils.findRequiredViewAsType(source, R.id.task_tv_company_Exam, "field 'mTvCompanyExam'", TextView.class);
    target.mBgCompanyExam = Utils.findRequiredView(source, R.id.task_bg_company_Exam, "field 'mBgCompanyExam'");
    target.mFyPeixun = Utils.findRequiredViewAsType(source, R.id.fy_peixun, "field 'mFyPeixun'", FrameLayout.class);
    target.mSwipeRefreshPeixun = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_peixun, "field 'mSwipeRefreshPeixun'", SwipeRefreshLayout.class);
    target.mRecyclerViewPeixun = Utils.findRequiredViewAsType(source, R.id.recycler_peixun, "field 'mRecyclerViewPeixun'", RecyclerView.class);
    target.mPbLoadMoreCompany = Utils.findRequiredViewAsType(source, R.id.pb_welfare_company, "field 'mPbLoadMoreCompany'", ProgressBar.class);
    target.mFyExamArrange = Utils.findRequiredViewAsType(source, R.id.fy_exam_arrange, "field 'mFyExamArrange'", ScrollView.class);
    // The class check uses the project's ListView4ScrollView type, so the layout must declare
    // exactly that class, or a subclass of it, at this id.
    target.mLvNoExam = Utils.findRequiredViewAsType(source, R.id.fy_exam_arrange_no_list, "field 'mLvNoExam'", ListView4ScrollView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.fy_exam_arrange_no_data, "field 'mTvNoData'", ImageView.class);
    target.mLvYesExam = Utils.findRequiredViewAsType(source, R.id.fy_exam_arrange_yes_list, "field 'mLvYesExam'", ListView4ScrollView.class);
    target.mTvYesData = Utils.findRequiredViewAsType(source, R.id.fy_exam_arrange_yes_data, "field 'mTvYesData'", ImageView.class);
    target.mLyLoginNo = Utils.findRequiredViewAsType(source, R.id.task_ly_login_no, "field 'mLyLoginNo'", LinearLayout.class);
    target.no_data = Utils.findRequiredView(source, R.id.no_data, "field 'no_data'");
    target.no_data2 = Utils.findRequiredView(source, R.id.no_data2, "field 'no_data2'");
    // The last five clickable views are listener-only. No fragment field refers to them, so the
    // binder field set next is the only handle unbind has for detaching the listener.
    view = Utils.findRequiredView(source, R.id.task_btn_my_Collection, "method 'onClick'");
    viewMyCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_btn_my_Exam, "method 'onClick'");
    viewMyExam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_btn_company_peixun, "method 'onClick'");
    viewCompanyPeixun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_btn_company_Exam, "method 'onClick'");
    viewCompanyExam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All seven listeners call the same onClick with the clicked view as its argument, so the
    // fragment tells them apart by that view.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    viewLogin = view;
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
    FragmentTwo target = this.target;
    // unbind clears the target reference on its first run, so a repeat call is rejected here
    // instead of working on a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all twenty-nine fields keeps the fragment from holding views once its view
    // hierarchy is gone, and makes any later access fail fast with a null reference.
    target.mBtnPersonal = null;
    target.mBtnCompany = null;
    target.mLyPersonal = null;
    target.mTvMyCollection = null;
    target.mBgMyCollection = null;
    target.mTvMyExam = null;
    target.mBgMyExam = null;
    target.mSwipeRefreshCollection = null;
    target.mRecyclerViewCollection = null;
    target.mSwipeRefreshExam = null;
    target.mRecyclerViewExam = null;
    target.mPbLoadMore = null;
    target.mLyCompany = null;
    target.mTvCompanyPeixun = null;
    target.mBgCompanyPeixun = null;
    target.mTvCompanyExam = null;
    target.mBgCompanyExam = null;
    target.mFyPeixun = null;
    target.mSwipeRefreshPeixun = null;
    target.mRecyclerViewPeixun = null;
    target.mPbLoadMoreCompany = null;
    target.mFyExamArrange = null;
    target.mLvNoExam = null;
    target.mTvNoData = null;
    target.mLvYesExam = null;
    target.mTvYesData = null;
    target.mLyLoginNo = null;
    target.no_data = null;
    target.no_data2 = null;

    // Each anonymous listener captures the fragment, so removing it breaks the reference from the
    // view back to the fragment; each binder field is nulled afterwards so the binder holds no
    // views either.
    viewPersonal.setOnClickListener(null);
    viewPersonal = null;
    viewCompany.setOnClickListener(null);
    viewCompany = null;
    viewMyCollection.setOnClickListener(null);
    viewMyCollection = null;
    viewMyExam.setOnClickListener(null);
    viewMyExam = null;
    viewCompanyPeixun.setOnClickListener(null);
    viewCompanyPeixun = null;
    viewCompanyExam.setOnClickListener(null);
    viewCompanyExam = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
  }
}
