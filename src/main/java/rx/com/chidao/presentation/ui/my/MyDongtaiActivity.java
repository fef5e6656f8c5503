/*
 * Shows the user's dongtai items in a swipe-refresh RecyclerView and sends actions on them. Loads
 * go through FindPresenter, and the results come back through onSuccess and the DongtaiHomeView
 * callbacks. Actions go through DongTaiDoPresenter, and each success clears the list and reloads
 * it. Two tab buttons set queryType to 1 or 2, and that value is passed to both presenters. The
 * load-more bar's visibility serves as the load-more flag: LoadMoreScrollListener shows it,
 * isLoadMore reads it and loadMore(false) hides it.
 */
package rx.com.chidao.presentation.ui.my;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cd.openlib.common.base.inters.RecyclerItemClickListener;
import com.cd.openlib.common.utils.ToastUtil;
import com.cd.openlib.common.view.dialog.HintDialog;
import com.cd.openlib.common.view.dialog.Interface.OnEnterClickListener;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import rx.com.chidao.R;
import rx.com.chidao.Util.UIHelper;
import rx.com.chidao.model.BaseList;
import rx.com.chidao.model.FaxianList;
import rx.com.chidao.presentation.presenter.Find.DongTaiDoPresenter;
import rx.com.chidao.presentation.presenter.Find.DongTaiDoPresenterImpl;
import rx.com.chidao.presentation.presenter.main.FindPresenter;
import rx.com.chidao.presentation.presenter.main.FindPresenterImpl;
import rx.com.chidao.presentation.ui.Base.BaseTitelActivity;
import rx.com.chidao.presentation.ui.Find.SimplePlayer;
import rx.com.chidao.presentation.ui.MainFragment.binder.FindBinder;

public class MyDongtaiActivity extends BaseTitelActivity implements FindPresenter.DongtaiHomeView,DongTaiDoPresenter.DongtaiDoView {

    @BindView(R.id.find_btn_public)
    TextView mPublic;
    @BindView(R.id.find_btn_company)
    TextView mCompany;
    @BindView(R.id.swipe_refresh_find)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.recycler_find)
    RecyclerView mRecyclerView;
    @BindView(R.id.pb_welfare)
    ProgressBar mPbLoadMore;
    @BindView(R.id.my_dongtai_tv_allSum)
    TextView mAllSum;
    @BindView(R.id.btn_back)
    ImageView mBtnBack;
    @BindView(R.id.no_data)
    View no_data;
    /**
     * Created with the activity; it touches mLayoutManager only once scroll events arrive, which
     * happens after initView.
     */
    private RecyclerView.OnScrollListener mOnScrollListener = new LoadMoreScrollListener(this);
    /**
     * Package-visible so LoadMoreScrollListener can read the last visible position and the item
     * count.
     */
    LinearLayoutManager mLayoutManager;
    private MultiTypeAdapter mMultiTypeAdapter;
    private FindPresenter mPresenter;
    private List<FaxianList> faxianItem; // 发现
    /**
     * Backs mMultiTypeAdapter. onSuccess appends each page here, and the tab switches and action
     * successes empty it.
     */
    private Items mItems; // item 动态
    private FindBinder findBinder;//动态信息
    private DongTaiDoPresenter doPresenter;
    private int queryType=1;
    private int lookType=3;
    /**
     * Set by onFollwClick from the item's isFollow: 0 gives 1, any other value gives 2, and the
     * result is sent as the doType.
     */
    private int isFollow=0;
    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_my_dongtai;
    }

    @Override
    protected void setUpData() {
        mPresenter=new FindPresenterImpl(this,this);
        doPresenter=new DongTaiDoPresenterImpl(this,this);
        // requestData reads mItems and mMultiTypeAdapter, so initView must have run before this
        // first load.
        requestData();
    }

    @Override
    protected void setUpView() {
        // 返回键控制监听
        mBtnBack.setOnClickListener(view -> onBackPressed());
        initView();
    }
    private void initView() {
        // 设置下拉刷新进度的颜色
        mSwipeRefresh.setColorSchemeResources(R.color.day_colorPrimary,
                R.color.day_colorPrimaryDark,R.color.day_colorPrimary,R.color.day_colorAccent);
        // Pull-to-refresh reruns requestData with the same parameters.
        mSwipeRefresh.setOnRefreshListener(this::requestData); // 刷新监听
        mRecyclerView.setHasFixedSize(true);

        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        faxianItem = new ArrayList<>();
        mItems = new Items();
        findBinder=new FindBinder();

        mMultiTypeAdapter = new MultiTypeAdapter(mItems);
        // Only FaxianList is registered, so mItems must hold nothing but FaxianList objects or the
        // adapter finds no binder.
        mMultiTypeAdapter.register(FaxianList.class,findBinder);
        mRecyclerView.setAdapter(mMultiTypeAdapter);
        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, onItemClickListener));
        mRecyclerView.addOnScrollListener(mOnScrollListener);
    }

    private RecyclerItemClickListener.OnItemClickListener onItemClickListener =(view, i) -> {
    };
    public void requestData() {
        // The second argument is always 0 and lookType stays 3, so requests differ only by
        // queryType.
        mPresenter.getDongtaiHome(String.valueOf(queryType),String.valueOf(0),String.valueOf(lookType));
        // The list is told when it was emptied, before the call or by the presenter's refresh.
        if (mItems.isEmpty()) mMultiTypeAdapter.notifyDataSetChanged();
    }
    @OnClick({R.id.find_btn_public, R.id.find_btn_company})
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.find_btn_company:
                mPublic.setBackgroundColor(getResources().getColor(R.color.white));
                mPublic.setTextColor(getResources().getColor(R.color.gray_33));
                mCompany.setBackground(getResources().getDrawable(R.drawable.shape_title_right_bg));
                mCompany.setTextColor(getResources().getColor(R.color.white));
                queryType = 2;
                if(faxianItem!=null){
                    // The list is cleared before the reload so the previous tab's items do not mix
                    // into the new result; faxianItem is non-null once initView has run.
                    mItems.clear();
                    faxianItem.clear();
                }
                requestData();
                break;
            case R.id.find_btn_public:
                mPublic.setBackground(getResources().getDrawable(R.drawable.shape_title_left_bg));
                mPublic.setTextColor(getResources().getColor(R.color.white));
                mCompany.setBackgroundColor(getResources().getColor(R.color.white));
                mCompany.setTextColor(getResources().getColor(R.color.gray_33));
                queryType = 1;
                if(faxianItem!=null){
                    mItems.clear();
                    faxianItem.clear();
                }
                requestData();
                break;
        }
    }
    @Override
    public boolean isLoadMore() {
        // LoadMoreScrollListener checks this so that no second load starts while the bar is still
        // showing.
        return mPbLoadMore.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean isRefreshing() {
        // Reports the swipe spinner's state, and empties faxianItem while it spins.
        if(mSwipeRefresh.isRefreshing()){
            if(faxianItem!=null)
            {
                faxianItem.clear();
            }
            return true;
        }
        return false;
    }

    @Override
    public void setDataRefresh(boolean refreshing) {
        // The spinner is turned on at once, but turning it off is posted 1000 ms later.
        if(refreshing){
            mSwipeRefresh.setRefreshing(refreshing);
        }else{
            new Handler().postDelayed(() -> mSwipeRefresh.setRefreshing(refreshing),1000);
        }
    }

    @Override
    public void loadMore(boolean loadMore) {
        if (loadMore) {
            mPbLoadMore.setVisibility(View.VISIBLE);
        } else {
            mPbLoadMore.setVisibility(View.GONE);
        }
    }

    @Override
    public void notifyDataSetChanged() { // 更新数据
        // Every completed load ends both progress indicators before the list redraws.
        setDataRefresh(false);
        loadMore(false);

        mMultiTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(BaseList baseList) {
        // A null or empty page hides the load-more bar, and an empty list shows no_data. The total
        // text and the click listener are left as they were.
        if (baseList.getFaxianList()==null || baseList.getFaxianList().size() == 0) {
            // An empty page on an empty list still goes through notifyDataSetChanged, which also
            // stops the spinner.
            if (mItems.size() == 0) {
                notifyDataSetChanged();
                no_data.setVisibility(View.VISIBLE);
            }
            loadMore(false);
            return;
        } else {
            // Pages are appended, so a reload that should replace the list depends on mItems
            // having been cleared before requestData.
            mItems.addAll(baseList.getFaxianList());
            notifyDataSetChanged();
            if (mItems.size() == 0) {
                no_data.setVisibility(View.VISIBLE);
            } else {
                no_data.setVisibility(View.GONE);
            }
            mAllSum.setText("我的动态累计获得"+baseList.getAllSum()+"次攒");
    }
//点击监听
        findBinder.setOperFClickListener(new FindBinder.OperFClickListener() {
        // The listener is set again after each non-empty page. Each handler reads queryType when
        // the click happens, so it uses the tab that is current at that moment.
        @Override
        public void onZanClick(View v,FaxianList item) {
            // An isPraised of 0 sends doType 3 and any other value sends 4; the item's dataId is
            // the target and the content id is an empty string.
            int repraise =item.getIsPraised()==0? 3:4;
            requestDo(String.valueOf(queryType),String.valueOf(repraise),String.valueOf(item.getDataId()),String.valueOf(""));
        }
        @Override
        public void onPLClick(View v,FaxianList item) {
            UIHelper.showDongtai(MyDongtaiActivity.this,String.valueOf(queryType),String.valueOf(item.getDataId()));
        }
        @Override
        public void onFollwClick(View v,FaxianList item) {
            // An isFollow of 0 sends 1 straight away; any other value sends 2, but only after the
            // confirm dialog's enter button is pressed.
            if(item.getIsFollow()==0){
                isFollow=1;
            }else{
                isFollow=2;
            }
            if(isFollow==2){
                HintDialog mDialog = showMessageDialog(MyDongtaiActivity.this, "确定取消关注吗？",
                        true);
                mDialog.setDialogTitle("提示");
                mDialog.setOnEnterClickListener(() -> {
                    requestDo(String.valueOf(queryType),String.valueOf(isFollow),String.valueOf(item.getUserId()),String.valueOf(""));
                });
            }else{
                requestDo(String.valueOf(queryType),String.valueOf(isFollow),String.valueOf(item.getUserId()),String.valueOf(""));
            }
        }
        @Override
        public void onDelClick(View v, FaxianList item) {
            HintDialog mDialog = showMessageDialog(MyDongtaiActivity.this, "确定删除吗？",
                    true);
            mDialog.setDialogTitle("提示");
            mDialog.setOnEnterClickListener(() -> {
                // Deletion sends doType 5 with the item's dataId as the target, like praise, whereas
                // follow sends its userId.
                requestDo(String.valueOf(queryType),String.valueOf(5),String.valueOf(item.getDataId()),String.valueOf(""));
            });
        }

        @Override
        public void onVideoClick(View v, FaxianList item) {
            // Both extras carry the item's video URL.
            Intent intent= new Intent(MyDongtaiActivity.this, SimplePlayer.class);
            intent.putExtra("url",item.getVideoUrl());
            intent.putExtra("path", item.getVideoUrl());
            startActivityForResult(intent,999);
        }
    });
    }
    private void requestDo(String getQueryType,String getDoType,String getTargetId,String getContentId){
        // A successful action comes back in onDongtaiDoSuccess.
        doPresenter.getDongtaiDo(getQueryType,getDoType,getTargetId,getContentId);
    }

    @Override
    public Items getItems() {
        // Returns the live list itself, so the caller's changes appear in the adapter after the
        // next notify.
        return mItems;
    }

    @Override
    public void onDongtaiDoSuccess(BaseList baseList) {
        // Every successful action empties the list and reloads it, so the change shows without
        // updating single items.
        ToastUtil.showToast(this,"操作成功");
        if(faxianItem!=null){
            mItems.clear();
            faxianItem.clear();
        }
        requestData();
    }
}
