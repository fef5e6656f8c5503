/*
 * Shows an exam's summary and a pull-to-refresh list of other users' attempts, each with a praise
 * button. Arguments fill the ids, and setUpData creates two presenters and asks for the first
 * load. FragmentDetailsPresenter answers through onSuccess, which appends rows to mItems (the list
 * the adapter shows) and fills the header. A praise tap on a row goes from ExamDynamicBinder to
 * PraisePresenter, and its success triggers a reload. The load-more progress bar doubles as the
 * flag that tells requestData to append rather than replace.
 */
package rx.com.chidao.presentation.ui.ShiJuan.Fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cd.openlib.common.base.fragments.BaseFragment;
import com.cd.openlib.common.base.inters.RecyclerItemClickListener;
import com.cd.openlib.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import rx.com.chidao.R;
import rx.com.chidao.Util.UIHelper;
import rx.com.chidao.model.BaseList;
import rx.com.chidao.model.TopicList;
import rx.com.chidao.model.UserList;
import rx.com.chidao.presentation.presenter.ShiJuan.Fragment.FragmentDetailsPresenter;
import rx.com.chidao.presentation.presenter.ShiJuan.Fragment.FragmentDetailsPresenterImpl;
import rx.com.chidao.presentation.presenter.ShiJuan.Fragment.PraisePresenter;
import rx.com.chidao.presentation.presenter.ShiJuan.Fragment.PraisePresenterImpl;
import rx.com.chidao.presentation.ui.ShiJuan.Binder.ExamDynamicBinder;

public class FragmentDetails extends BaseFragment implements FragmentDetailsPresenter.View, PraisePresenter.AddExamZuodaPraiseView {

    @BindView(R.id.fragment_details_tv_name)
    TextView mName;
    @BindView(R.id.fragment_details_tv_topicSum)
    TextView mTopicSum;
    @BindView(R.id.fragment_details_tv_avgScore)
    TextView mAvgScore;
    @BindView(R.id.fragment_details_tv_allScore)
    TextView mAllScore;
    @BindView(R.id.fragment_details_ly_done)
    LinearLayout mLyDone;
    @BindView(R.id.fragment_details_ly_do)
    LinearLayout mLyDo;
    @BindView(R.id.fragment_details_tv_glSum)
    TextView mGlSum;
    private PraisePresenter mPraisePresenter;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.pb_load)
    ProgressBar mPbLoadMore;
    @BindView(R.id.ly_no_data)
    LinearLayout mLyNo;

    LinearLayoutManager mLayoutManager;

    private MultiTypeAdapter mMultiTypeAdapter;
    private ExamDynamicBinder examDynamicBinder;
    private Items mItems;

    private FragmentDetailsPresenter mPresenter;
    /**
     * Parallel copy of the rows in mItems, filled and cleared together with it.
     */
    private List<UserList> userItem;
    private List<TopicList> topicItem;

    //获取传递值
    private String queryType = "0";
    /**
     * These defaults hold when no arguments were passed; a missing key in a present Bundle makes
     * getString return null instead.
     */
    private String Type = "0";
    private String courseId = "0";
    private String dataId = "0";

    @Override
    protected void setUpView() {
        initView();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The topic list is only forwarded to the answer screen by onClick.
            topicItem = (List<TopicList>) bundle.getSerializable("topicItem");

            queryType = bundle.getString("queryType");
            Type = bundle.getString("Type");

            courseId = bundle.getString("courseId");
            dataId = bundle.getString("dataId");
        }

    }

    private void initView() {
        mSwipeRefresh.setColorSchemeResources(R.color.day_colorPrimary,
                R.color.day_colorPrimaryDark, R.color.day_colorPrimary, R.color.day_colorAccent);
        mSwipeRefresh.setOnRefreshListener(() -> requestData());
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());


        // mItems is handed to the adapter by reference, so later additions show after a notify
        // call.
        userItem = new ArrayList<>();
        mItems = new Items();
        examDynamicBinder = new ExamDynamicBinder();
        mMultiTypeAdapter = new MultiTypeAdapter(mItems);
        mMultiTypeAdapter.register(UserList.class, examDynamicBinder);
        mRecyclerView.setAdapter(mMultiTypeAdapter);

        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), onItemClickListener));
        mRecyclerView.addOnScrollListener(mOnScrollListener);
    }

    @Override
    protected void setUpData() {
        // Both presenters must exist before requestData and before event(), whose listener calls
        // mPraisePresenter.
        mPresenter = new FragmentDetailsPresenterImpl(getActivity(), this);
        mPraisePresenter = new PraisePresenterImpl(getActivity(), this);
        requestData();
        event();
    }

    //事件监听
    private void event() {
        examDynamicBinder.setOperClickListener(new ExamDynamicBinder.OperClickListener() {
            @Override
            public void onPraiseClick(UserList userList) {
                // Only rows not yet praised (isPraise 0) send a request; tapping an already
                // praised row does nothing, so praise cannot be withdrawn here.
                if (userList.getIsPraise() == 0) {
                    mPraisePresenter.getAddExamZuodaPraise(queryType, String.valueOf(userList.getDataId()));
                }
            }
        });
    }

    /**
     * Both lists are cleared first, so the response replaces the list, except on load-more, where
     * the next page is added to it. The adapter is told when the list was emptied, here or by the
     * presenter's refresh.
     */
    final void requestData() {
        // isLoadMore reads the progress bar, so the scroll listener shows the bar before calling
        // this in order to keep the current rows. Every other caller, e.g. pull-to-refresh or
        // onHiddenChanged, replaces them.
        if (userItem != null && !isLoadMore()) {
            userItem.clear();
            mItems.clear();
        }
        mPresenter.getExamZuodaDynamic(queryType, dataId); //请求数据
        if (mItems.isEmpty()) mMultiTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again, the list is reloaded from scratch.
        if (!hidden) {
            Log.e("one", "可见");
            requestData();
        } else {
            Log.e("one", "不可见");
        }
    }

    @Override
    public boolean isLoadMore() {
        // The visibility of the load-more bar is the only load-more state, and
        // loadMore(true/false) sets it.
        return mPbLoadMore.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean isRefreshing() {
        if(mSwipeRefresh.isRefreshing()){
            return true;
        }else {
            return false;
        }
    }

    @Override
    public void setDataRefresh(boolean refreshing) {
        // Starting shows the spinner at once; stopping is posted 1000 ms later, so even a fast
        // response shows the spinner for a moment.
        if (refreshing) {
            mSwipeRefresh.setRefreshing(refreshing);
        } else {
            new Handler().postDelayed(() -> mSwipeRefresh.setRefreshing(refreshing), 1000);
        }
    }

    @Override
    public void loadMore(boolean isShow) {
        if (isShow)
            mPbLoadMore.setVisibility(View.VISIBLE);
        else mPbLoadMore.setVisibility(View.GONE);
    }

    @Override
    public void notifyDataSetChanged() {
        // Ends both pull-to-refresh and load-more before redrawing, so the next idle scroll at the
        // bottom can start another page.
        setDataRefresh(false);
        loadMore(false);
        mMultiTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(BaseList model) {

        // With no user list, the header stays as it was and the adapter is not notified; only the
        // load-more bar is hidden.
        if(model.getUserList()==null){
            loadMore(false);
            return;
        }
        // Rows are appended. After a refresh has cleared the list, a 20-row response gives 20
        // rows, and a later load-more response of 20 more gives 40.
        mItems.addAll(model.getUserList());

        userItem.addAll(model.getUserList());

        notifyDataSetChanged();

        // The empty view depends on all rows held, not on this response alone.
        if (mItems.size() == 0) {
            mLyNo.setVisibility(View.VISIBLE);
        } else {
            mLyNo.setVisibility(View.GONE);
        }

        mName.setText(model.getName());
        mTopicSum.setText("（共" + model.getTopicSum() + "题）");
        mAvgScore.setText(model.getAvgScore() + "");
        mAllScore.setText(model.getAllScore() + "");
        // isAnswer 0 shows the start layout; any other value shows the finished layout with the
        // received praise count in orange.
        if(model.getIsAnswer() == 0){
            mLyDone.setVisibility(View.GONE);
            mLyDo.setVisibility(View.VISIBLE);

        }else{
            mLyDone.setVisibility(View.VISIBLE);
            mLyDo.setVisibility(View.GONE);

            mGlSum.setText(Html.fromHtml("我收到<font color='#FF9500'>"+model.getGlSum()+"</font>条鼓励＞"));
        }
    }

    @Override
    public Items getItems() {
        // Returns the same list the adapter displays, not a copy.
        return mItems;
    }

    @Override
    public void onAddExamZuodaPraiseSuccess(BaseList model) {
        // Reloads so the praised row shows its new icon and count.
        ToastUtil.showToast(mContext, "操作成功");
        requestData();
    }

    private RecyclerItemClickListener.OnItemClickListener onItemClickListener = (itemView, position) -> {
    };

    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        private int mLastVisibleItem;

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Lists with fewer than 20 rows never load more when scrolled to the bottom.
                if (mLayoutManager.getItemCount() < 20) return;

                mLastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
                //滑到最后一项时获取更多的数据
                // (not while a page is already on its way)
                if (mLastVisibleItem + 1 == mLayoutManager.getItemCount() && !isLoadMore()) {
                    // The bar is shown before the delayed requestData so that call sees isLoadMore
                    // as true and appends. For example, with 20 rows the last visible position 19
                    // plus 1 equals 20, which triggers this.
                    loadMore(true); //显示"正在加载..."
                    //延迟1秒执行数据请求
                    Handler handler = new Handler();
                    handler.postDelayed(() -> requestData(), 1000);
                }
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            mLastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
        }
    };

    @Override
    protected int setLayoutResourceID() {
        return R.layout.exam_dynamic_fragment_details;
    }

    @OnClick({R.id.fragment_details_btn_start, R.id.fragment_details_tv_glSum})
    public void onClick(View view) {
        // The start button opens the answer screen with the topic list, queryType, Type, courseId
        // and dataId; the praise count text opens the praise screen with queryType and dataId.
        switch (view.getId()) {
            case R.id.fragment_details_btn_start:
                UIHelper.showFAnswer(mContext, topicItem, queryType, Type, courseId, dataId);
                break;
            case R.id.fragment_details_tv_glSum:
                UIHelper.showPraise(mContext, queryType, dataId);
                break;
        }
    }
}
