/*
 * Shows the company follow list with pull-to-refresh, paging and a count line. It runs the same
 * cycle as MyFollowActivity: setUpView builds the list, setUpData reads "type" and calls
 * requestData, and FollowListPresenter reports through isRefreshing, isLoadMore, onSuccess and
 * notifyDataSetChanged on the shared mItems. Row buttons toggle a user's follow state through
 * DongTaiDoPresenter. The shared layout's company row is always hidden on this screen.
 */
package rx.com.chidao.presentation.ui.my;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.cd.openlib.common.base.inters.RecyclerItemClickListener;
import com.cd.openlib.common.utils.ToastUtil;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import rx.com.chidao.R;
import rx.com.chidao.model.BaseList;
import rx.com.chidao.model.UserList;
import rx.com.chidao.presentation.presenter.Find.DongTaiDoPresenter;
import rx.com.chidao.presentation.presenter.Find.DongTaiDoPresenterImpl;
import rx.com.chidao.presentation.presenter.my.FollowListPresenter;
import rx.com.chidao.presentation.presenter.my.FollowListPresenterImpl;
import rx.com.chidao.presentation.ui.Base.BaseTitelActivity;
import rx.com.chidao.presentation.ui.my.Binder.FollowListBinder;

/**
 * 企业好友
 */
public class MyFollow_companyActivity extends BaseTitelActivity implements FollowListPresenter.FollowListView, DongTaiDoPresenter.DongtaiDoView {


    @BindView(R.id.recycle)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.pb_welfare)
    ProgressBar mPbLoadMore;
    @BindView(R.id.follow_ly_company)
    LinearLayout mLyCompany;
    /**
     * Shows the total from each non-empty page, or is blank when that total is 0.
     */
    @BindView(R.id.follow_tv_sum)
    TextView mSum;
    @BindView(R.id.no_data)
    View no_data;


    /**
     * setUpData overwrites this with the "type" extra; onSuccess calls type.equals, so the extra
     * must be present.
     */
    private String type = "1";
    private FollowListPresenter mPresenter;
    private DongTaiDoPresenter doPresenter;
    private Items mItems;
    private MultiTypeAdapter mMultiTypeAdapter;
    private FollowListBinder followListBinder;

    @Override
    protected void setUpView() {
        initTitle();
        setTitleLeftBg(false);
        setTitleRightName("");
        setTitleContent("企业好友");
        showTitleLeft(true);
        titleLeftFl.setOnClickListener(v -> onBackPressed());
        initView();
    }

    private void initView() {


        mSwipeRefresh.setColorSchemeResources(R.color.day_colorPrimary, R.color.day_colorPrimaryDark, R.color.day_colorPrimary, R.color.day_colorAccent);
        mSwipeRefresh.setOnRefreshListener(() -> requestData());

        mRecyclerView.setHasFixedSize(true);
        // Kept package-visible because MyFollowCompanyLoadMoreListener reads the item count and
        // last visible row from it.
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mItems = new Items();
        followListBinder = new FollowListBinder();
        mMultiTypeAdapter = new MultiTypeAdapter(mItems);
        mMultiTypeAdapter.register(UserList.class, followListBinder);
        mRecyclerView.setAdapter(mMultiTypeAdapter);
        // Row taps reach an empty handler; only the binder's button does anything.
        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, onItemClickListener));
        mRecyclerView.addOnScrollListener(mOnScrollListener);
    }

    @Override
    protected void setUpData() {
        mPresenter = new FollowListPresenterImpl(this, this);
        doPresenter = new DongTaiDoPresenterImpl(this, this);
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        // Hides the shared layout's company row, so this screen offers no further link.
        mLyCompany.setVisibility(View.GONE);
        requestData();

    }

    /**
     * Created as a field initializer; it touches mLayoutManager only on scroll events, after
     * initView has assigned it.
     */
    private RecyclerView.OnScrollListener mOnScrollListener = new MyFollowCompanyLoadMoreListener(this);
    LinearLayoutManager mLayoutManager;

    private RecyclerItemClickListener.OnItemClickListener onItemClickListener = new RecyclerItemClickListener.OnItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {

        }
    };

    public void requestData() {
        // Passes "2" as the first argument, where MyFollowActivity passes "1", along with the type
        // read from the intent.
        mPresenter.getFollowList(String.valueOf(2), type);
        // The list is told when it was emptied, before the call or by the presenter's refresh.
        if (mItems.isEmpty()) mMultiTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean isLoadMore() {
        // The bottom bar's visibility is the busy flag that the load-more listener checks.
        if (mPbLoadMore.getVisibility() == View.VISIBLE) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean isRefreshing() {
        if (mSwipeRefresh.isRefreshing()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setDataRefresh(boolean refreshing) {
        // Showing the spinner is immediate; hiding it is posted to the main looper one second
        // later.
        if (refreshing) {
            mSwipeRefresh.setRefreshing(refreshing);
        } else {
            new Handler().postDelayed(() -> mSwipeRefresh.setRefreshing(refreshing), 1000);
        }

    }

    @Override
    public void loadMore(boolean loading) {
        if (loading) {
            mPbLoadMore.setVisibility(View.VISIBLE);
        } else {
            mPbLoadMore.setVisibility(View.GONE);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // Clears both indicators and redraws; runs for each appended page and each button tap.
        setDataRefresh(false);
        loadMore(false);
        mMultiTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(BaseList result) {
        // For a null or empty page, the load-more bar is hidden, and an empty list shows no_data. The
        // count and the click listener are left unchanged.
        if (result.getUserList() == null || result.getUserList().size() == 0) {
            if (mItems.size() == 0) {
                notifyDataSetChanged();
                no_data.setVisibility(View.VISIBLE);
            }
            loadMore(false);
            return;
        } else {
            // Type "1" marks each new user isFollow 0, and any other type marks 1. For example,
            // every user on a type "2" page starts as followed.
            if (type.equals("1")) {
                for (int i = 0; i < result.getUserList().size(); i++) {
                    result.getUserList().get(i).setIsFollow(0);
                }
            } else {
                for (int i = 0; i < result.getUserList().size(); i++) {
                    result.getUserList().get(i).setIsFollow(1);
                }
            }
            // New rows are appended after the existing ones, so pages stack up in the order the
            // answers arrive.
            mItems.addAll(result.getUserList());
            notifyDataSetChanged();
        }

        if (mItems.size()==0) {
            no_data.setVisibility(View.VISIBLE);
        } else {
            no_data.setVisibility(View.GONE);
        }


        // The count is taken from each non-empty page; for example, a sum of 3 shows "3人未关注".
        if (result.getSum() == 0) {
            mSum.setText("");
        } else {
            mSum.setText(result.getSum() + "人未关注");
        }

        followListBinder.setOperClickListener(new FollowListBinder.OperClickListener() {
            @Override
            public void DoClcik(View view, UserList item) {

                // The state switches before the request is sent. State 1 goes to 2 and sends
                // action "2"; state 0 or 2 goes to 1 and sends action "1", each with the row's
                // dataId.
                if (item.getIsFollow() == 1) {
                    //已关注  点击取消关注
                    item.setIsFollow(2);
                    doPresenter.getDongtaiDo(String.valueOf(1), String.valueOf(2), String.valueOf(item.getDataId()),
                            String.valueOf(""));
                } else {
                    //未关注  点击添加关注
                    item.setIsFollow(1);
                    doPresenter.getDongtaiDo(String.valueOf(1), String.valueOf(1), String.valueOf(item.getDataId()),
                            String.valueOf(""));
                }
                // Redraws at once so the button shows its new state before any reply arrives.
                notifyDataSetChanged();
            }
        });


    }

    @Override
    public Items getItems() {
        return mItems;
    }


    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_follow;
    }


    @Override
    public void onDongtaiDoSuccess(BaseList result) {
        // Only shows a toast; the row was already changed in DoClcik.
        ToastUtil.showToast(this, "操作成功");
    }
}
