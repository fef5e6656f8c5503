/*
 * Shows a pull-to-refresh list of users with paging, where each row's button can follow or
 * unfollow that user. setUpView builds the list and its listeners. setUpData then reads the "type"
 * and "userType" extras, picks the title and calls requestData. FollowListPresenter reports back
 * through this view: isRefreshing and isLoadMore read the two loading indicators, onSuccess
 * appends users to the shared mItems, and notifyDataSetChanged redraws the list and clears both
 * indicators. A row button sends its change through DongTaiDoPresenter, whose success only shows a
 * toast.
 */
package rx.com.chidao.presentation.ui.my;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.cd.openlib.common.base.inters.RecyclerItemClickListener;
import com.cd.openlib.common.utils.ToastUtil;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import rx.com.chidao.R;
import rx.com.chidao.Util.UIHelper;
import rx.com.chidao.model.BaseList;
import rx.com.chidao.model.UserList;
import rx.com.chidao.presentation.presenter.Find.DongTaiDoPresenter;
import rx.com.chidao.presentation.presenter.Find.DongTaiDoPresenterImpl;
import rx.com.chidao.presentation.presenter.my.FollowListPresenter;
import rx.com.chidao.presentation.presenter.my.FollowListPresenterImpl;
import rx.com.chidao.presentation.ui.Base.BaseTitelActivity;
import rx.com.chidao.presentation.ui.my.Binder.FollowListBinder;

public class MyFollowActivity extends BaseTitelActivity implements FollowListPresenter.FollowListView, DongTaiDoPresenter.DongtaiDoView {


    @BindView(R.id.recycle)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.pb_welfare)
    ProgressBar mPbLoadMore;
    @BindView(R.id.follow_ly_company)
    LinearLayout mLyCompany;
    @BindView(R.id.no_data)
    View no_data;

    private FollowListPresenter mPresenter;
    private DongTaiDoPresenter doPresenter;


    /**
     * setUpData overwrites this with the "type" extra. Value "1" picks the 关注我的人 title and starts
     * every loaded user at isFollow 0.
     */
    private String type = "1";
    /**
     * Only "1" shows the company row; any other value, null included, hides it.
     */
    private String userType="";
    /**
     * This is the adapter's backing list, and getItems hands out this same object, so rows changed
     * elsewhere appear after a notify.
     */
    private Items mItems;
    private MultiTypeAdapter mMultiTypeAdapter;
    private FollowListBinder followListBinder;

    @Override
    protected void setUpView() {
        initTitle();
        setTitleLeftBg(false);
        showTitleLeft(true);
        titleLeftFl.setOnClickListener(v -> onBackPressed());
        initView();
    }

    private void initView() {

        mSwipeRefresh.setColorSchemeResources(R.color.day_colorPrimary, R.color.day_colorPrimaryDark, R.color.day_colorPrimary, R.color.day_colorAccent);
        // A pull runs the same request as the first load, while the spinner is showing.
        mSwipeRefresh.setOnRefreshListener(() -> requestData());

        mRecyclerView.setHasFixedSize(true);
        // Kept in a package-visible field because MyFollowLoadMoreListener reads the item count
        // and last visible position from it.
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mItems = new Items();
        followListBinder = new FollowListBinder();
        mMultiTypeAdapter = new MultiTypeAdapter(mItems);
        // Every row is a UserList drawn by FollowListBinder, which reports button taps to the
        // listener set in onSuccess.
        mMultiTypeAdapter.register(UserList.class, followListBinder);
        mRecyclerView.setAdapter(mMultiTypeAdapter);
        // Row taps reach an empty handler; only the binder's button acts.
        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, onItemClickListener));
        mRecyclerView.addOnScrollListener(mOnScrollListener);
    }

    @Override
    protected void setUpData() {
        mPresenter = new FollowListPresenterImpl(this, this);
        doPresenter = new DongTaiDoPresenterImpl(this, this);
        Intent intent = getIntent();
        // The caller must supply "type", because onSuccess calls type.equals on it.
        type = intent.getStringExtra("type");
        userType =intent.getStringExtra("userType");
        // For example, type "1" gives 关注我的人, while "2" or null gives 我关注的人.
        if (TextUtils.equals(type, "1")) {
            setTitleContent("关注我的人");
        } else {
            setTitleContent("我关注的人");
        }
        if(TextUtils.equals(userType,"1")){
            mLyCompany.setVisibility(View.VISIBLE);
        }else {
            mLyCompany.setVisibility(View.GONE);
        }
        requestData();
        mLyCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This row is visible only for userType "1", so this listener only fires then.
                UIHelper.showFollowListComPany(MyFollowActivity.this, type);
            }
        });

    }

    /**
     * Built as a field initializer with this activity; it reads mLayoutManager only on scroll
     * events, which come after initView has set it.
     */
    private RecyclerView.OnScrollListener mOnScrollListener = new MyFollowLoadMoreListener(this);
    LinearLayoutManager mLayoutManager;

    private RecyclerItemClickListener.OnItemClickListener onItemClickListener = new RecyclerItemClickListener.OnItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {

        }
    };

    public void requestData() {
        // Passes "1" as the first argument, where the company screen passes "2", along with this
        // screen's type.
        mPresenter.getFollowList(String.valueOf(1), type);
        // The list is told when it was emptied, before the call or by the presenter's refresh.
        if (mItems.isEmpty()) mMultiTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean isLoadMore() {
        // The bottom bar's visibility is the busy flag: the load-more listener starts a page only
        // while the bar is hidden, and loadMore(false) hides it again.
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
        // Runs after each appended page and each row-button tap, so it also ends any refresh or
        // load-more indication.
        setDataRefresh(false);
        loadMore(false);
        mMultiTypeAdapter.notifyDataSetChanged();
    }

    /** A null or empty page hides the load-more bar and keeps the rows; with no rows, no_data shows. */
    @Override
    public void onSuccess(BaseList result) {
        if (result.getUserList() == null || result.getUserList().size() == 0) {
            if (mItems.size() == 0) {
                notifyDataSetChanged();
                no_data.setVisibility(View.VISIBLE);
            }
            loadMore(false);
            return;
        } else {
            // The screen's direction sets each new row's state. For example, a type "2" page of
            // three users gives all three isFollow 1, which the button treats as already followed.
            if(type.equals("1")){
                for (int i=0;i<result.getUserList().size();i++){
                    result.getUserList().get(i).setIsFollow(0);
                }
            }else {
                for(int i=0;i<result.getUserList().size();i++){
                    result.getUserList().get(i).setIsFollow(1);
                }
            }
            // Pages are appended after the existing rows in the order the answers arrive.
            mItems.addAll(result.getUserList());
            notifyDataSetChanged();
        }

        if (mItems.size()==0) {
            no_data.setVisibility(View.VISIBLE);
        } else {
            no_data.setVisibility(View.GONE);
        }

        followListBinder.setOperClickListener(new FollowListBinder.OperClickListener() {
            @Override
            public void DoClcik(View view, UserList item) {
                // The state changes before the request is sent. State 1 becomes 2 and sends action
                // "2"; state 0 or 2 becomes 1 and sends action "1", each with the row's dataId.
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
                // Redraws the tapped row's new state at once, without waiting for the reply.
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
        // Only shows a toast; the row was already updated in DoClcik.
        ToastUtil.showToast(this, "操作成功");
    }

}
