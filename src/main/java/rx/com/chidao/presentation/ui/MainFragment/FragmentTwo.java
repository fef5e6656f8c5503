/*
 * Shows a task screen with two top tabs. The personal tab holds course collections or exam
 * records, and the company tab holds training plans or the exam arrangement. On every resume or
 * unhide, setData reads the stored login row and restores the tab highlighting from queryType,
 * personalType and companyType. It then empties the active list and asks that list's presenter for
 * data, or shows the login prompt when there is no auto-login row. The presenters call back
 * through the view interfaces: paging and refresh checks, success callbacks that append rows to
 * the MultiType Items, and notify methods that stop spinners and redraw. The three RecyclerViews
 * page through scroll listeners, while the exam arrangement fills two ListViews from one response.
 */
package rx.com.chidao.presentation.ui.MainFragment;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cd.openlib.common.base.fragments.BaseFragment;
import com.cd.openlib.common.base.inters.RecyclerItemClickListener;
import com.cd.openlib.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import rx.com.chidao.Diy.ListView4ScrollView;
import rx.com.chidao.R;
import rx.com.chidao.Util.LoginDBUtils;
import rx.com.chidao.Util.UIHelper;
import rx.com.chidao.model.BaseList;
import rx.com.chidao.model.CollectionList;
import rx.com.chidao.model.KaoshiList;
import rx.com.chidao.model.PeixunList;
import rx.com.chidao.presentation.presenter.KaoshiAnpai.KaoshiAnpaiPresenter;
import rx.com.chidao.presentation.presenter.KaoshiAnpai.KaoshiAnpaiPresenterImpl;
import rx.com.chidao.presentation.presenter.main.CollectionDelPresenter;
import rx.com.chidao.presentation.presenter.main.CollectionDelPresenterImpl;
import rx.com.chidao.presentation.presenter.main.CollectionPresenter;
import rx.com.chidao.presentation.presenter.main.CollectionPresenterImpl;
import rx.com.chidao.presentation.presenter.main.ExamPresenter;
import rx.com.chidao.presentation.presenter.main.ExamPresenterImpl;
import rx.com.chidao.presentation.presenter.main.PeixunPresenter;
import rx.com.chidao.presentation.presenter.main.PeixunPresenterImpl;
import rx.com.chidao.presentation.ui.ExamArrange.Binder.NoExamAdapter;
import rx.com.chidao.presentation.ui.ExamArrange.Binder.YesExamAdapter;
import rx.com.chidao.presentation.ui.MainFragment.binder.CollectionBinder;
import rx.com.chidao.presentation.ui.MainFragment.binder.ExamBinder;
import rx.com.chidao.presentation.ui.MainFragment.binder.PeixunBinder;

/**
 * 任务
 */
public class FragmentTwo extends BaseFragment implements CollectionPresenter.CollectionView,
        CollectionDelPresenter.CollectionDelView,
        ExamPresenter.ExamRecordView,
        PeixunPresenter.PeixunJihuaView,
        KaoshiAnpaiPresenter.KaoshiAnpaiView{
    /**
     * Chooses which personal sub-list setData reloads: 1 requests collections, and any other value
     * requests exam records.
     */
    private int personalType=1;//1 ：课程收藏  2：考试记录
    /**
     * Chooses the company sub-list in setData: 1 reloads training plans, and any other value
     * requests the exam arrangement through requestKS.
     */
    private int companyType=1;//1 ：公司培训计划  2：我的考试安排
    /**
     * Picks the active top tab and is also passed as a string to the course detail screens opened
     * from the collection list.
     */
    private int queryType=1;//1：我的平台 2：公司平台
    /**
     * Filled from the login row in setData. Only the exact string "1" lets the company button
     * through in onClick, so the company tab is refused while this is still empty.
     */
    private String userType="";
    /**
     * The five presenters are built in setUpData and used by the request methods and the delete
     * listener without null checks, so they must exist before setData or any click runs.
     */
    private CollectionPresenter mCollectionPresenter;
    private CollectionDelPresenter mCDPresenter;
    private ExamPresenter mExamPresenter;
    private PeixunPresenter mPeixunPresenter;
    private KaoshiAnpaiPresenter mKsPresenter;

    /**
     * The personal lists (collections and exam records) both use this empty marker; the training
     * plan list uses no_data2 instead.
     */
    @BindView(R.id.no_data)
    View no_data;
    @BindView(R.id.no_data2)
    View no_data2;

    @BindView(R.id.task_btn_personal)
    TextView mBtnPersonal;
    @BindView(R.id.task_btn_company)
    TextView mBtnCompany;
    @BindView(R.id.task_ly_personal)
    LinearLayout mLyPersonal;
    @BindView(R.id.task_ly_company)
    LinearLayout mLyCompany;
    /**
     * Login prompt, shown by setData when no login row exists or its autoLogin value is not "1";
     * btn_login inside it opens the login screen.
     */
    @BindView(R.id.task_ly_login_no)
    LinearLayout mLyLoginNo;

    @BindView(R.id.task_tv_my_Collection)
    TextView mTvMyCollection;
    @BindView(R.id.task_tv_my_Exam)
    TextView mTvMyExam;
    @BindView(R.id.task_bg_my_Collection)
    View mBgMyCollection;
    @BindView(R.id.task_bg_my_Exam)
    View mBgMyExam;

    @BindView(R.id.task_tv_company_peixun)
    TextView mTvCompanyPeixun;
    @BindView(R.id.task_tv_company_Exam)
    TextView mTvCompanyExam;
    @BindView(R.id.task_bg_company_peixun)
    View mBgCompanyPeixun;
    @BindView(R.id.task_bg_company_Exam)
    View mBgCompanyExam;
    /**
     * Every branch that shows this frame hides mFyExamArrange, and the reverse, so only one
     * company view is visible at a time.
     */
    @BindView(R.id.fy_peixun)
    FrameLayout mFyPeixun;//培训计划的筛选页面
    @BindView(R.id.fy_exam_arrange)
    ScrollView mFyExamArrange;//考试安排的筛选页面

    /**
     * Both exam arrangement lists get their adapters in onKaoshiAnpaiSuccess, and only when their
     * part of the response has rows.
     */
    @BindView(R.id.fy_exam_arrange_yes_list)
    ListView4ScrollView mLvYesExam;//已考考试
    @BindView(R.id.fy_exam_arrange_no_list)
    ListView4ScrollView mLvNoExam;//待考考试
    @BindView(R.id.fy_exam_arrange_yes_data)
    ImageView mTvYesData;
    @BindView(R.id.fy_exam_arrange_no_data)
    ImageView mTvNoData;
    /**
     * Backing list for noExamAdapter, created in setUpData. It is cleared and refilled in place so
     * the adapter, which holds this same list, sees the new rows.
     */
    private List<KaoshiList> daikaoItem;
    private NoExamAdapter noExamAdapter;
    /**
     * Backing list for yesExamAdapter, also read by position in the finished-exam click handler;
     * it must stay the list the adapter was built with.
     */
    private List<KaoshiList> yikaoItem;
    private YesExamAdapter yesExamAdapter;

    @BindView(R.id.recycler_collection)
    RecyclerView mRecyclerViewCollection;//我的收藏
    /**
     * mItemsCollection is what the adapter draws, and collectionItem is a parallel copy the click
     * handler reads by position. Both get the same appends and clears so a tapped position maps to
     * the right entry.
     */
    private MultiTypeAdapter mMultiTypeAdapterCollection;
    private Items mItemsCollection;
    private CollectionBinder mCollectionBinder;
    private List<CollectionList> collectionItem;//用于存储数据
    LinearLayoutManager mLayoutManagerCollection;
    @BindView(R.id.swipe_refresh_collection)
    SwipeRefreshLayout mSwipeRefreshCollection;
    @BindView(R.id.pb_welfare)
    ProgressBar mPbLoadMore;
    /**
     * Dispatches on status, then type. Status 1 with type 1 or 2 opens course details, and type 3
     * opens course exam details with an extra "0"; any other type does nothing. Statuses 2 and 3
     * show a toast naming the item. Example: a tapped row with status 1 and type 3 on the personal
     * tab calls showCourseExamDetails with "1", its course id, "3" and "0".
     */
    private RecyclerItemClickListener.OnItemClickListener onItemClickListenerCollection = ((view, position) -> {
        if(collectionItem.get(position).getStatus()==1){
            if(collectionItem.get(position).getType()==1){
                UIHelper.showCourseDetails(mContext,String.valueOf(queryType),String.valueOf(collectionItem.get(position).getCourseId()),
                        String.valueOf(collectionItem.get(position).getType()));
            }else if(collectionItem.get(position).getType()==2){
                UIHelper.showCourseDetails(mContext,String.valueOf(queryType),String.valueOf(collectionItem.get(position).getCourseId()),
                        String.valueOf(collectionItem.get(position).getType()));
            }else if(collectionItem.get(position).getType()==3){
                UIHelper.showCourseExamDetails(mContext,String.valueOf(queryType),String.valueOf(collectionItem.get(position).getCourseId()),
                        String.valueOf(collectionItem.get(position).getType()),String.valueOf(0));
            }
        }else if(collectionItem.get(position).getStatus()==2){
            ToastUtil.showToast(mContext, "该"+collectionItem.get(position).getName()+"正在审核中无法查看");
        }else if(collectionItem.get(position).getStatus()==3){
            ToastUtil.showToast(mContext, "该"+collectionItem.get(position).getName()+"已失效无法查看");
        }
    });
    /**
     * Paging trigger. It fires only when scrolling stops, the list holds at least 20 rows, the
     * last row is visible and no page is on its way. With 20 rows and the last visible index 19,
     * 19 + 1 == 20, so the next page loads. A list of 19 rows never pages.
     */
    private RecyclerView.OnScrollListener mOnScrollListenerCollection = new RecyclerView.OnScrollListener() {
        // Kept current while scrolling, but the idle branch reads the position again before using
        // it.
        private int mLastVisibleItem;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            mLastVisibleItem = mLayoutManagerCollection.findLastVisibleItemPosition();
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (mLayoutManagerCollection.getItemCount() < 20) {
                    return;
                }
                mLastVisibleItem = mLayoutManagerCollection.findLastVisibleItemPosition();
                // The spinner is shown before the delayed request is posted, so
                // isLoadMoreCollection is already true during the one-second wait and further idle
                // events cannot queue a second request. A success callback hides the spinner
                // again.
                if (mLastVisibleItem + 1 == mLayoutManagerCollection.getItemCount() && !isLoadMoreCollection()) {
                    loadMoreCollection(true);
                    // A Handler created without arguments uses the current thread's looper; scroll
                    // callbacks run on the main thread, so the request also runs there after 1000
                    // ms.
                    new Handler().postDelayed(()->requestCollection(),1000);
                }
            }
        }
    };

    @BindView(R.id.recycler_exam)
    RecyclerView mRecyclerViewExam;//考试记录
    private MultiTypeAdapter mMultiTypeAdapterExam;
    private Items mItemsExam;
    private ExamBinder mExamBinder;
    private List<KaoshiList> ExamItem;//用于存储数据
    LinearLayoutManager mLayoutManagerExam;
    @BindView(R.id.swipe_refresh_exam)
    SwipeRefreshLayout mSwipeRefreshExam;
    private RecyclerItemClickListener.OnItemClickListener onItemClickListenerExam = ((view, position) -> {

    });
    /**
     * Same paging rule as the collection list: idle, at least 20 rows, last row visible, no page
     * on its way.
     */
    private RecyclerView.OnScrollListener mOnScrollListenerExam = new RecyclerView.OnScrollListener() {
        // Same paging rule as the collection listener, with a different spinner check.
        // isLoadMoreExam and loadMoreExam work on mPbLoadMore, the same view the collection list
        // toggles.
        private int mLastVisibleItem;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            mLastVisibleItem = mLayoutManagerExam.findLastVisibleItemPosition();
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (mLayoutManagerExam.getItemCount() < 20) {
                    return;
                }
                mLastVisibleItem = mLayoutManagerExam.findLastVisibleItemPosition();
                if (mLastVisibleItem + 1 == mLayoutManagerExam.getItemCount() && !isLoadMoreExam()) {
                    loadMoreExam(true);
                    new Handler().postDelayed(()->requestExam(),1000);
                }
            }
        }
    };

    @BindView(R.id.recycler_peixun)
    RecyclerView mRecyclerViewPeixun;//培训计划
    private MultiTypeAdapter mMultiTypeAdapterPeixun;
    private Items mItemsPeixun;
    private PeixunBinder mPeixunBinder;
    private List<PeixunList> PeixunItem;//用于存储数据
    LinearLayoutManager mLayoutManagerPeixun;
    @BindView(R.id.swipe_refresh_peixun)
    SwipeRefreshLayout mSwipeRefreshPeixun;
    @BindView(R.id.pb_welfare_company)
    ProgressBar mPbLoadMoreCompany;
    /**
     * Opens training plan details using the dataId of the PeixunItem entry at the tapped position,
     * which relies on PeixunItem and mItemsPeixun being appended in step.
     */
    private RecyclerItemClickListener.OnItemClickListener onItemClickListenerPeixun = ((view, position) -> {
        UIHelper.showPeixunDetailsF(mContext, String.valueOf(PeixunItem.get(position).getDataId()));
    });
    /**
     * Same paging rule as the other two lists (idle, at least 20 rows, last row visible), but it
     * checks and shows the company spinner mPbLoadMoreCompany.
     */
    private RecyclerView.OnScrollListener mOnScrollListenerPeixun = new RecyclerView.OnScrollListener() {
        private int mLastVisibleItem;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            mLastVisibleItem = mLayoutManagerPeixun.findLastVisibleItemPosition();
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (mLayoutManagerPeixun.getItemCount() < 20) {
                    return;
                }
                mLastVisibleItem = mLayoutManagerPeixun.findLastVisibleItemPosition();
                // The company spinner becomes the busy flag here, so a second idle event during
                // the one-second delay finds isLoadMorePeixunJihua true and does not post another
                // request.
                if (mLastVisibleItem + 1 == mLayoutManagerPeixun.getItemCount() && !isLoadMorePeixunJihua()) {
                    loadMorePeixunJihua(true);
                    new Handler().postDelayed(()->requestPeixun(),1000);
                }
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the active list from empty on every resume, so returning from a detail screen
        // shows fresh data rather than appending to the old rows.
        setData();
    }

    /**
     * Rebuilds the visible state from the three selector fields alone. It does not read which tab
     * was last drawn, so calling it repeatedly is how the screen is refreshed.
     */
    private void setData(){
        // Only the first row of the login info is read; an empty result leads to the login prompt
        // at the end.
        List<Map<String, Object>> data = LoginDBUtils.getLoginInfo(mContext);
        if(data.size()>0){
            // String.valueOf on a missing value gives "null", which onClick treats like any
            // non-"1" value and refuses the company tab.
            userType=String.valueOf(data.get(0).get("userType"));//0：公共平台用户  1：公司平台用户
            if (data.get(0).get("autoLogin").equals("1")) {
                mLyLoginNo.setVisibility(View.GONE);
                if(queryType==1){
                    mLyPersonal.setVisibility(View.VISIBLE);
                    mLyCompany.setVisibility(View.GONE);
                    mBtnPersonal.setBackground(getResources().getDrawable(R.drawable.shape_title_left_bg));
                    mBtnPersonal.setTextColor(getResources().getColor(R.color.white));

                    mBtnCompany.setBackgroundColor(getResources().getColor(R.color.white));
                    mBtnCompany.setTextColor(getResources().getColor(R.color.gray_33));
                    if(personalType==1){//我的课程收藏
                        mTvMyCollection.setTextColor(getResources().getColor(R.color.blue_2));
                        mBgMyCollection.setBackgroundColor(getResources().getColor(R.color.blue_2));
                        mTvMyExam.setTextColor(getResources().getColor(R.color.gray_line2));
                        mBgMyExam.setBackgroundColor(getResources().getColor(R.color.white));
                        // The backing lists are created in setUpView, so the null check covers a
                        // call before the views are set up. Clearing both the copy and the Items
                        // keeps a fresh response from being appended after stale rows.
                        if(collectionItem!=null){
                            collectionItem.clear();
                            mItemsCollection.clear();
                        }
                        requestCollection();
                    }else{//考试记录
                        mTvMyCollection.setTextColor(getResources().getColor(R.color.gray_line2));
                        mBgMyCollection.setBackgroundColor(getResources().getColor(R.color.white));
                        mTvMyExam.setTextColor(getResources().getColor(R.color.blue_2));
                        mBgMyExam.setBackgroundColor(getResources().getColor(R.color.blue_2));
                        if(ExamItem!=null){
                            ExamItem.clear();
                            mItemsExam.clear();
                        }
                        requestExam();
                    }

                }else {
                    mLyPersonal.setVisibility(View.GONE);
                    mLyCompany.setVisibility(View.VISIBLE);

                    mBtnPersonal.setBackgroundColor(getResources().getColor(R.color.white));
                    mBtnPersonal.setTextColor(getResources().getColor(R.color.gray_33));
                    mBtnCompany.setBackground(getResources().getDrawable(R.drawable.shape_title_right_bg));
                    mBtnCompany.setTextColor(getResources().getColor(R.color.white));

                    if(companyType==1){//公司培训计划
                        mTvCompanyPeixun.setTextColor(getResources().getColor(R.color.blue_2));
                        mBgCompanyPeixun.setBackgroundColor(getResources().getColor(R.color.blue_2));
                        mTvCompanyExam.setTextColor(getResources().getColor(R.color.gray_line2));
                        mBgCompanyExam.setBackgroundColor(getResources().getColor(R.color.white));
                        mFyPeixun.setVisibility(View.VISIBLE);
                        mFyExamArrange.setVisibility(View.GONE);
                        if(PeixunItem!=null){
                            PeixunItem.clear();
                            mItemsPeixun.clear();
                        }
                        requestPeixun();
                    }else{//我的考试安排
                        mTvCompanyPeixun.setTextColor(getResources().getColor(R.color.gray_line2));
                        mBgCompanyPeixun.setBackgroundColor(getResources().getColor(R.color.white));
                        mTvCompanyExam.setTextColor(getResources().getColor(R.color.blue_2));
                        mBgCompanyExam.setBackgroundColor(getResources().getColor(R.color.blue_2));
                        mFyPeixun.setVisibility(View.GONE);
                        mFyExamArrange.setVisibility(View.VISIBLE);
                        // The exam arrangement lists are not cleared here; onKaoshiAnpaiSuccess
                        // replaces their contents on each response.
                        requestKS();
                    }

                }
            }else{
                mLyLoginNo.setVisibility(View.VISIBLE);
            }
        }else{
            // Reached when the login table is empty.
            mLyLoginNo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.main_fragment_two;
    }

    @Override
    protected void setUpView() {
        // Each init builds a layout manager, an Items list, a parallel backing list and a
        // MultiType adapter for one RecyclerView, then attaches the click and scroll listeners
        // that read those fields.
        initCollectionView();
        initExamView();
        initPeixunView();
    }

    private void initPeixunView(){
        mSwipeRefreshPeixun.setColorSchemeResources(R.color.day_colorPrimary, R.color.day_colorPrimaryDark, R.color.day_colorPrimary, R.color.day_colorAccent);
        // Pull-to-refresh just issues the same request; the presenter can detect the pull through
        // isRefreshingPeixunJihua.
        mSwipeRefreshPeixun.setOnRefreshListener(() -> requestPeixun());
        mRecyclerViewPeixun.setHasFixedSize(true);
        // The layout manager is stored in a field because the scroll listener reads the last
        // visible position and item count from it.
        mLayoutManagerPeixun = new LinearLayoutManager(getActivity());
        mRecyclerViewPeixun.setLayoutManager(mLayoutManagerPeixun);
        mRecyclerViewPeixun.setItemAnimator(new DefaultItemAnimator());

        mItemsPeixun = new Items();
        PeixunItem = new ArrayList<>();
        mPeixunBinder = new PeixunBinder();
        // The adapter keeps this Items object, so later addAll and clear calls on the same object
        // are what it displays. Reassigning the field would detach the list from the adapter.
        mMultiTypeAdapterPeixun = new MultiTypeAdapter(mItemsPeixun);
        mMultiTypeAdapterPeixun.register(PeixunList.class, mPeixunBinder);
        mRecyclerViewPeixun.setAdapter(mMultiTypeAdapterPeixun);
        // RecyclerItemClickListener turns touches into position callbacks; the handler indexes the
        // backing list with that position.
        mRecyclerViewPeixun.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), onItemClickListenerPeixun));
        mRecyclerViewPeixun.addOnScrollListener(mOnScrollListenerPeixun);
    }

    private void initExamView(){
        mSwipeRefreshExam.setColorSchemeResources(R.color.day_colorPrimary, R.color.day_colorPrimaryDark, R.color.day_colorPrimary, R.color.day_colorAccent);
        mSwipeRefreshExam.setOnRefreshListener(() -> requestExam());
        mRecyclerViewExam.setHasFixedSize(true);
        mLayoutManagerExam = new LinearLayoutManager(getActivity());
        mRecyclerViewExam.setLayoutManager(mLayoutManagerExam);
        mRecyclerViewExam.setItemAnimator(new DefaultItemAnimator());

        mItemsExam = new Items();
        ExamItem = new ArrayList<>();
        mExamBinder = new ExamBinder();
        mMultiTypeAdapterExam = new MultiTypeAdapter(mItemsExam);
        mMultiTypeAdapterExam.register(KaoshiList.class, mExamBinder);
        mRecyclerViewExam.setAdapter(mMultiTypeAdapterExam);
        mRecyclerViewExam.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), onItemClickListenerExam));
        mRecyclerViewExam.addOnScrollListener(mOnScrollListenerExam);
    }

    private void initCollectionView(){
        mSwipeRefreshCollection.setColorSchemeResources(R.color.day_colorPrimary, R.color.day_colorPrimaryDark, R.color.day_colorPrimary, R.color.day_colorAccent);
        mSwipeRefreshCollection.setOnRefreshListener(() -> requestCollection());
        mRecyclerViewCollection.setHasFixedSize(true);
        mLayoutManagerCollection = new LinearLayoutManager(getActivity());
        mRecyclerViewCollection.setLayoutManager(mLayoutManagerCollection);
        mRecyclerViewCollection.setItemAnimator(new DefaultItemAnimator());

        mItemsCollection = new Items();
        collectionItem = new ArrayList<>();
        mCollectionBinder = new CollectionBinder();
        mMultiTypeAdapterCollection = new MultiTypeAdapter(mItemsCollection);
        mMultiTypeAdapterCollection.register(CollectionList.class, mCollectionBinder);
        mRecyclerViewCollection.setAdapter(mMultiTypeAdapterCollection);
        mRecyclerViewCollection.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), onItemClickListenerCollection));
        mRecyclerViewCollection.addOnScrollListener(mOnScrollListenerCollection);
    }

    final void requestCollection() {
        // Collections and exam records share the personal area, so showing one swipe layout hides
        // the other.
        mSwipeRefreshCollection.setVisibility(View.VISIBLE);
        mSwipeRefreshExam.setVisibility(View.GONE);
        mCollectionPresenter.getrenwuCollection();
        // The list is told when it was emptied, before the call or by the presenter's refresh.
        if (mItemsCollection.isEmpty()) mMultiTypeAdapterCollection.notifyDataSetChanged();
    }

    final void requestExam() {
        mSwipeRefreshCollection.setVisibility(View.GONE);
        mSwipeRefreshExam.setVisibility(View.VISIBLE);
        mExamPresenter.getmyExamRecord();
        if (mItemsExam.isEmpty()) mMultiTypeAdapterExam.notifyDataSetChanged();
    }

    final void requestPeixun() {
        // Unlike the personal requests, this one leaves all visibility alone; its callers have
        // already shown mFyPeixun.
        mPeixunPresenter.getPeixunJihua();
        if (mItemsPeixun.isEmpty()) mMultiTypeAdapterPeixun.notifyDataSetChanged();
    }

    private void requestKS() {
        // The frames are toggled here as well as by the callers, so a call from either path ends
        // with the exam arrangement showing.
        mFyPeixun.setVisibility(View.GONE);
        mFyExamArrange.setVisibility(View.VISIBLE);
        mKsPresenter.getKaoshiAnpai();
    }

    @Override
    protected void setUpData() {
        // Every presenter receives the activity and this fragment as its view, so each callback
        // below is invoked on this instance.
        mCollectionPresenter = new CollectionPresenterImpl(getActivity(), this);
        mCDPresenter = new CollectionDelPresenterImpl(getActivity(), this);
        mExamPresenter = new ExamPresenterImpl(getActivity(), this);
        mPeixunPresenter = new PeixunPresenterImpl(getActivity(), this);
        mKsPresenter = new KaoshiAnpaiPresenterImpl(getActivity(), this);
        daikaoItem = new ArrayList<>();
        // The exam arrangement adapters wrap daikaoItem and yikaoItem directly, which is why
        // onKaoshiAnpaiSuccess refills those lists instead of replacing them.
        noExamAdapter = new NoExamAdapter(getActivity(),daikaoItem);
        yikaoItem = new ArrayList<>();
        yesExamAdapter = new YesExamAdapter(getActivity(),yikaoItem);
    }


    @OnClick({R.id.task_btn_company, R.id.task_btn_my_Collection, R.id.task_btn_my_Exam,
            R.id.task_btn_company_peixun, R.id.task_btn_company_Exam, R.id.task_btn_personal,
            R.id.btn_login})
    public void onClick(View view) {
        switch (view.getId()) {
            // Resets all three selectors to 1, so the personal tab always reopens on collections.
            // Example: from the company exam arrangement (queryType 2, companyType 2), tapping
            // here sets all three to 1 and reloads collections.
            case R.id.task_btn_personal://个人
                queryType=1;
                personalType=1;
                companyType=1;
                mBtnPersonal.setBackground(getResources().getDrawable(R.drawable.shape_title_left_bg));
                mBtnPersonal.setTextColor(getResources().getColor(R.color.white));
                mBtnCompany.setBackgroundColor(getResources().getColor(R.color.white));
                mBtnCompany.setTextColor(getResources().getColor(R.color.gray_33));

                mLyPersonal.setVisibility(View.VISIBLE);
                mLyCompany.setVisibility(View.GONE);
                mTvMyCollection.setTextColor(getResources().getColor(R.color.blue_2));
                mBgMyCollection.setBackgroundColor(getResources().getColor(R.color.blue_2));
                mTvMyExam.setTextColor(getResources().getColor(R.color.gray_line2));
                mBgMyExam.setBackgroundColor(getResources().getColor(R.color.white));
                if(collectionItem!=null){
                    collectionItem.clear();
                    mItemsCollection.clear();
                }
                requestCollection();
                break;
            case R.id.task_btn_company://企业
                // TextUtils.equals accepts null. For "0", "null" or an empty string, it shows the
                // toast and returns before any selector or view changes.
                if(!TextUtils.equals(userType,"1")){
                    ToastUtil.showToast(mContext,"您无企业用户权限。请切换到“公共平台”进行操作");
                    return;
                }
                // The personal selector is also reset, so switching back to the personal tab later
                // through setData starts on collections.
                queryType=2;
                personalType=1;
                companyType=1;
                mBtnPersonal.setBackgroundColor(getResources().getColor(R.color.white));
                mBtnPersonal.setTextColor(getResources().getColor(R.color.gray_33));
                mBtnCompany.setBackground(getResources().getDrawable(R.drawable.shape_title_right_bg));
                mBtnCompany.setTextColor(getResources().getColor(R.color.white));

                mLyPersonal.setVisibility(View.GONE);
                mLyCompany.setVisibility(View.VISIBLE);
                mTvCompanyPeixun.setTextColor(getResources().getColor(R.color.blue_2));
                mBgCompanyPeixun.setBackgroundColor(getResources().getColor(R.color.blue_2));
                mTvCompanyExam.setTextColor(getResources().getColor(R.color.gray_line2));
                mBgCompanyExam.setBackgroundColor(getResources().getColor(R.color.white));
                mFyPeixun.setVisibility(View.VISIBLE);
                mFyExamArrange.setVisibility(View.GONE);
                if(PeixunItem!=null){
                    PeixunItem.clear();
                    mItemsPeixun.clear();
                }
                requestPeixun();
                break;
            // Only the sub-tab changes; queryType is untouched because these buttons sit inside
            // the personal area.
            case R.id.task_btn_my_Collection://课程收藏
                personalType=1;
                mTvMyCollection.setTextColor(getResources().getColor(R.color.blue_2));
                mBgMyCollection.setBackgroundColor(getResources().getColor(R.color.blue_2));
                mTvMyExam.setTextColor(getResources().getColor(R.color.gray_line2));
                mBgMyExam.setBackgroundColor(getResources().getColor(R.color.white));
                if(collectionItem!=null){
                    collectionItem.clear();
                    mItemsCollection.clear();
                }
                requestCollection();
                break;
            // Clears the exam Items and copy before requesting, as the collection branch does, so
            // records are not doubled.
            case R.id.task_btn_my_Exam://考试记录
                personalType=2;
                mTvMyCollection.setTextColor(getResources().getColor(R.color.gray_line2));
                mBgMyCollection.setBackgroundColor(getResources().getColor(R.color.white));
                mTvMyExam.setTextColor(getResources().getColor(R.color.blue_2));
                mBgMyExam.setBackgroundColor(getResources().getColor(R.color.blue_2));
                if(ExamItem!=null){
                    ExamItem.clear();
                    mItemsExam.clear();
                }
                requestExam();
                break;
            case R.id.task_btn_company_peixun://培训计划
                companyType=1;
                mTvCompanyPeixun.setTextColor(getResources().getColor(R.color.blue_2));
                mBgCompanyPeixun.setBackgroundColor(getResources().getColor(R.color.blue_2));
                mTvCompanyExam.setTextColor(getResources().getColor(R.color.gray_line2));
                mBgCompanyExam.setBackgroundColor(getResources().getColor(R.color.white));
                mFyPeixun.setVisibility(View.VISIBLE);
                mFyExamArrange.setVisibility(View.GONE);
                if(PeixunItem!=null){
                    PeixunItem.clear();
                    mItemsPeixun.clear();
                }
                requestPeixun();
                break;
            // Nothing is cleared here; the success callback replaces both exam arrangement lists.
            case R.id.task_btn_company_Exam://考试安排
                companyType=2;
                mTvCompanyPeixun.setTextColor(getResources().getColor(R.color.gray_line2));
                mBgCompanyPeixun.setBackgroundColor(getResources().getColor(R.color.white));
                mTvCompanyExam.setTextColor(getResources().getColor(R.color.blue_2));
                mBgCompanyExam.setBackgroundColor(getResources().getColor(R.color.blue_2));
                mFyPeixun.setVisibility(View.GONE);
                mFyExamArrange.setVisibility(View.VISIBLE);
                requestKS();
                break;
            case R.id.btn_login://登录
                // Opens the login screen with the argument "0".
                UIHelper.showLoginF(mContext, String.valueOf(0));
                break;
        }

    }


    /**
     * A fragment switched with hide and show gets no new onResume, so this reloads the active list
     * each time the fragment becomes visible again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            Log.e("two", "可见"+queryType+"===="+personalType);
            setData();
        } else {
            Log.e("two", "不可见");
        }
    }



    @Override
    public boolean isLoadMoreCollection() {
        // The spinner's visibility is the only busy flag for paging: shown means a page is on its
        // way.
        return mPbLoadMore.getVisibility() == View.VISIBLE;
    }

    /**
     * As a side effect, a pull that is in progress clears collectionItem but not mItemsCollection.
     * Positions stay aligned only if the Items returned by getItemsCollection are cleared as well.
     */
    @Override
    public boolean isRefreshingCollection() {
        if (mSwipeRefreshCollection.isRefreshing()) {
            if (collectionItem != null) {
                collectionItem.clear();
            }
            return true;
        }
        return false;
    }

    /**
     * Starting the indicator takes effect at once, while stopping it is posted 1000 ms later, so
     * the refresh animation stays up for a further second after the data arrives.
     */
    @Override
    public void setDataRefreshCollection(boolean isRefreshing) {
        if (isRefreshing) {
            mSwipeRefreshCollection.setRefreshing(isRefreshing);
        } else {
            new Handler().postDelayed(() -> mSwipeRefreshCollection.setRefreshing (isRefreshing), 1000);//milliseconds
        }
    }

    @Override
    public void loadMoreCollection(boolean load) {
        // This visibility is what isLoadMoreCollection reports, so hiding it is what allows the
        // next page to be requested.
        if (load) {
            mPbLoadMore.setVisibility(View.VISIBLE);
        } else {
            mPbLoadMore.setVisibility(View.GONE);
        }
    }

    /**
     * Ends both loading states and redraws. Every success path with rows goes through here, which
     * is what clears the busy flag after a page.
     */
    @Override
    public void notifyDataSetChangedCollection() {
        setDataRefreshCollection(false);
        loadMoreCollection(false);
        mMultiTypeAdapterCollection.notifyDataSetChanged();
    }

    /** A null or empty page hides the load-more spinner and keeps the rows; with no rows, no_data shows. */
    @Override
    public void onCollectionSuccess(BaseList baseList) {
        if (baseList.getCollectionList() == null || baseList.getCollectionList().size() == 0) {
            if (mItemsCollection.size() == 0) {
                notifyDataSetChangedCollection();
                no_data.setVisibility(View.VISIBLE);
            }
            loadMoreCollection(false);
            return;
        }
        // The same page is appended to both lists in the same order, keeping the click handler's
        // positions in step with what is drawn.
        mItemsCollection.addAll(baseList.getCollectionList());
        collectionItem.addAll(baseList.getCollectionList());
        notifyDataSetChangedCollection();
        // After a non-empty append the size is at least one, so this path hides no_data. Example:
        // 20 new rows on top of 20 existing ones gives 40 and no_data goes away.
        if(mItemsCollection.size()==0){
            no_data.setVisibility(View.VISIBLE);
        }else {
            no_data.setVisibility(View.GONE);
        }
        // The binder's delete listener is replaced after every non-empty page. It passes the row
        // id as a string to the delete presenter, whose success reloads the list.
        mCollectionBinder.setOperClickListener(new CollectionBinder.OperClickListener() {
            @Override
            public void DelClcik(long ID) {
                mCDPresenter.getCollectionDel(String.valueOf(ID));
            }
        });
    }

    @Override
    public Items getItemsCollection() {
        // Hands the presenter the live Items object; changes it makes appear after the next notify
        // call.
        return mItemsCollection;
    }

    @Override
    public void onCollectionDelSuccess(BaseList baseList) {
        // After a delete, both lists are emptied and requested again, so the removed row
        // disappears without adjusting positions by hand.
        ToastUtil.showToast(mContext,"操作成功");
        if (collectionItem != null) {
            collectionItem.clear();
            mItemsCollection.clear();
        }
        requestCollection();
    }

    @Override
    public boolean isLoadMoreExam() {
        // Reads mPbLoadMore, the same spinner the collection list uses, so paging state is shared
        // across the personal tab's two lists.
        return mPbLoadMore.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean isRefreshingExam() {
        // As with collections, an active pull clears only the backing ExamItem list, not
        // mItemsExam.
        if (mSwipeRefreshExam.isRefreshing()) {
            if (ExamItem != null) {
                ExamItem.clear();
            }
            return true;
        }
        return false;
    }

    @Override
    public void setDataRefreshExam(boolean isRefreshing) {
        // Same timing as the collection version: on at once, off 1000 ms later.
        if (isRefreshing) {
            mSwipeRefreshExam.setRefreshing(isRefreshing);
        } else {
            new Handler().postDelayed(() -> mSwipeRefreshExam.setRefreshing(isRefreshing), 1000);//milliseconds
        }
    }

    @Override
    public void loadMoreExam(boolean load) {
        if (load) {
            mPbLoadMore.setVisibility(View.VISIBLE);
        } else {
            mPbLoadMore.setVisibility(View.GONE);
        }

    }

    @Override
    public void notifyDataSetChangedExam() {
        setDataRefreshExam(false);
        loadMoreExam(false);
        mMultiTypeAdapterExam.notifyDataSetChanged();
    }

    /** A null or empty page hides the spinner and keeps the rows; with no rows, no_data shows. */
    @Override
    public void onExamSuccess(BaseList baseList) {
        if (baseList.getKaoshiList() == null || baseList.getKaoshiList().size() == 0) {
            if (mItemsExam.size() == 0) {
                notifyDataSetChangedExam();
                no_data.setVisibility(View.VISIBLE);
            }
            loadMoreExam(false);
            return;
        }
        // Both exam lists receive the page in the same order; this list has no click handling, but
        // the copy is still cleared and filled with mItemsExam.
        mItemsExam.addAll(baseList.getKaoshiList());
        ExamItem.addAll(baseList.getKaoshiList());
        notifyDataSetChangedExam();
        // Shares the no_data marker with the collection list, so the last personal response to
        // arrive decides its visibility.
        if(mItemsExam.size()==0){
            no_data.setVisibility(View.VISIBLE);
        }else {
            no_data.setVisibility(View.GONE);
        }
    }

    @Override
    public Items getItemsExam() {
        return mItemsExam;
    }

    @Override
    public boolean isLoadMorePeixunJihua() {
        // The company tab has its own spinner, so training plan paging does not interact with the
        // personal lists.
        return mPbLoadMoreCompany.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean isRefreshingPeixunJihua() {
        // An active pull clears PeixunItem only; the Items used by the adapter are left for the
        // caller.
        if (mSwipeRefreshPeixun.isRefreshing()) {
            if (PeixunItem != null) {
                PeixunItem.clear();
            }
            return true;
        }
        return false;
    }

    @Override
    public void setDataRefreshPeixunJihua(boolean isRefreshing) {
        if (isRefreshing) {
            mSwipeRefreshPeixun.setRefreshing (isRefreshing);
        } else {
            new Handler().postDelayed(() ->mSwipeRefreshPeixun.setRefreshing(isRefreshing), 1000);//milliseconds
        }
    }

    @Override
    public void loadMorePeixunJihua(boolean load) {
        if (load) {
            mPbLoadMoreCompany.setVisibility(View.VISIBLE);
        } else {
            mPbLoadMoreCompany.setVisibility(View.GONE);
        }
    }

    @Override
    public void notifyDataSetChangedPeixunJihua() {
        // Stops the training plan refresh (after one second) and hides the company spinner, then
        // redraws.
        setDataRefreshPeixunJihua(false);
        loadMorePeixunJihua(false);
        mMultiTypeAdapterPeixun.notifyDataSetChanged();
    }

    /** A null or empty page hides the company spinner; with no rows, no_data2 (not no_data) shows. */
    @Override
    public void onPeixunJihuaSuccess(BaseList baseList) {
        if (baseList.getPeixunList() == null || baseList.getPeixunList().size() == 0) {
            if (mItemsPeixun.size() == 0) {
                notifyDataSetChangedPeixunJihua();
                no_data2.setVisibility(View.VISIBLE);
            }
            loadMorePeixunJihua(false);
            return;
        }
        // Appended to both lists so the tapped position in onItemClickListenerPeixun finds the
        // matching dataId.
        mItemsPeixun.addAll(baseList.getPeixunList());
        PeixunItem.addAll(baseList.getPeixunList());
        notifyDataSetChangedPeixunJihua();

        if(mItemsPeixun.size()==0){
            no_data2.setVisibility(View.VISIBLE);
        }else {
            no_data2.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the same Items object the training plan adapter draws.
     */
    @Override
    public Items getItemsPeixunJihua() {
        return mItemsPeixun;
    }

    /**
     * Replaces both exam arrangement lists whole on every response; nothing here pages. Each half
     * clears its list, then either fills it and shows the list, or hides the list and shows its
     * empty image.
     */
    @Override
    public void onKaoshiAnpaiSuccess(BaseList baseList) {
        if(daikaoItem!=null){
            daikaoItem.clear();
        }
        if(baseList.getDaikaoList()!=null&&baseList.getDaikaoList().size()>0){
            mLvNoExam.setVisibility(View.VISIBLE);
            mTvNoData.setVisibility(View.GONE);
            daikaoItem.addAll(baseList.getDaikaoList());
            // The adapter object is the one built in setUpData. Setting it again after refilling
            // its list is harmless, and it attaches the adapter on the first non-empty response.
            mLvNoExam.setAdapter(noExamAdapter);
            noExamAdapter.notifyDataSetChanged();
        }else {
            mLvNoExam.setVisibility(View.GONE);
            mTvNoData.setVisibility(View.VISIBLE);
        }

        if(yikaoItem!=null){
            yikaoItem.clear();
        }
        // The finished-exam half follows the same steps, so a response with only upcoming exams
        // shows the upcoming list and the finished-exam empty image.
        if(baseList.getYikaoList()!=null&&baseList.getYikaoList().size()>0){
            mLvYesExam.setVisibility(View.VISIBLE);
            mTvYesData.setVisibility(View.GONE);
            yikaoItem.addAll(baseList.getYikaoList());
            mLvYesExam.setAdapter(yesExamAdapter);
            yesExamAdapter.notifyDataSetChanged();
        }else {
            mLvYesExam.setVisibility(View.GONE);
            mTvYesData.setVisibility(View.VISIBLE);
        }

        // Set on every response, the button listener receives the KaoshiList of its row and opens
        // the exam arrangement screen with that row's dataId and courseId.
        noExamAdapter.setOperClickListener(new NoExamAdapter.OperClickListener() {
            @Override
            public void onKSClick(View v, KaoshiList kaoshi) {
                UIHelper.showExamAnpai(mContext,String.valueOf(2),String.valueOf(kaoshi.getDataId()),String.valueOf(5),String.valueOf(kaoshi.getCourseId()));
            }
        });

        mLvYesExam.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // The position indexes yikaoItem, the list yesExamAdapter displays, so the row
                // opened is the row tapped.
                UIHelper.showExamAnpai(mContext,String.valueOf(2),String.valueOf(yikaoItem.get(position).getDataId()),String.valueOf(5),String.valueOf(yikaoItem.get(position).getCourseId()));
            }
        });
    }
}
