/*
 * Shows three message lists, P, Z and G, each in its own SwipeRefreshLayout and RecyclerView,
 * under two scopes held in queryType, and lets the user switch tab, switch scope, refresh, page
 * and clear. Taps in onClick restyle the tabs, show one list, set type and queryType, empty that
 * list and call its request method. The presenters answer through the view callbacks, which append
 * rows, stop the spinner and the load-more bar, and set the count markers. The field query drives
 * a startup chain through onPLSuccess that fetches scope "2" and then scope "1" so both scope
 * markers get set. All three lists share one load-more bar and one no_data view.
 */
package rx.com.chidao.presentation.ui.Find;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cd.openlib.common.base.inters.RecyclerItemClickListener;
import com.cd.openlib.common.utils.ToastUtil;
import com.cd.openlib.common.view.dialog.HintDialog;
import com.cd.openlib.common.view.dialog.Interface.OnEnterClickListener;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import rx.com.chidao.R;
import rx.com.chidao.Util.UIHelper;
import rx.com.chidao.model.BaseList;
import rx.com.chidao.model.FaxianList;
import rx.com.chidao.presentation.presenter.Find.ClearPresenter;
import rx.com.chidao.presentation.presenter.Find.ClearPresenterImpl;
import rx.com.chidao.presentation.presenter.Find.GuanZhuPresenter;
import rx.com.chidao.presentation.presenter.Find.GuanZhuPresenterImpl;
import rx.com.chidao.presentation.presenter.Find.PinLunPresenter;
import rx.com.chidao.presentation.presenter.Find.PinLunPresenterImpl;
import rx.com.chidao.presentation.presenter.Find.ZanPresenter;
import rx.com.chidao.presentation.presenter.Find.ZanPresenterImpl;
import rx.com.chidao.presentation.ui.Base.BaseTitelActivity;
import rx.com.chidao.presentation.ui.Find.Binder.GuanZhuBinder;
import rx.com.chidao.presentation.ui.Find.Binder.PingLunBinder;
import rx.com.chidao.presentation.ui.Find.Binder.ZanBinder;

/**
 * 项目功能描述:消息
 * <p>
 */

public class FindMessageActivity extends BaseTitelActivity implements PinLunPresenter.PLView, ZanPresenter.ZView, GuanZhuPresenter.GZView, ClearPresenter.DongtaiEmptyView {
    /**
     * Views below are injected by ButterKnife by id. None is marked optional, so each id must be
     * present in the bound layout.
     */
    @BindView(R.id.msg_btn_back)
    FrameLayout mBtnBack;//返回
    @BindView(R.id.msg_btn_clear)
    FrameLayout mBtnClear;//清空
    @BindView(R.id.msg_btn_public)
    FrameLayout mBtnPublic;//我的发布
    @BindView(R.id.msg_btn_company)
    FrameLayout mBtnCompany;//公司互动
    /**
     * Scope markers. Each turns INVISIBLE when all three sums of a response are zero and VISIBLE
     * otherwise; INVISIBLE keeps its space in the layout.
     */
    @BindView(R.id.find_img_msg_ts_public)
    ImageView mTsPublic;
    @BindView(R.id.find_img_msg_ts_company)
    ImageView mTsCompany;
    /**
     * Tab markers. Each is shown when its sum in the latest response is above zero, and the tab
     * handlers hide the one for the tab just opened.
     */
    @BindView(R.id.msg_img_pl)
    ImageView mImgPl;
    @BindView(R.id.msg_img_dz)
    ImageView mImgDz;
    @BindView(R.id.msg_img_gz)
    ImageView mImgGz;
    /**
     * Tab label and underline pairs. The selected tab gets blue_2 on both; the others get
     * gray_line2 text and a white underline.
     */
    @BindView(R.id.msg_tv_pl)
    TextView mTvPl;
    @BindView(R.id.msg_view_pl)
    View mViewPl;
    @BindView(R.id.msg_tv_dz)
    TextView mTvDz;
    @BindView(R.id.msg_view_dz)
    View mViewDz;
    @BindView(R.id.msg_tv_gz)
    TextView mTvGz;
    @BindView(R.id.msg_view_gz)
    View mViewGz;
    @BindView(R.id.msg_tv_public)
    TextView mTvPublic;
    @BindView(R.id.msg_tv_company)
    TextView mTvCompany;
    /**
     * Only one of the three refresh layouts is VISIBLE at a time, and onClick switches between
     * them.
     */
    @BindView(R.id.swipe_refresh_p)
    SwipeRefreshLayout mSwipeRefreshP;
    @BindView(R.id.swipe_refresh_z)
    SwipeRefreshLayout mSwipeRefreshZ;
    @BindView(R.id.swipe_refresh_g)
    SwipeRefreshLayout mSwipeRefreshG;
    @BindView(R.id.recycler_p)
    RecyclerView mRecyclerViewP;
    @BindView(R.id.recycler_z)
    RecyclerView mRecyclerViewZ;
    @BindView(R.id.recycler_g)
    RecyclerView mRecyclerViewG;

    /**
     * One load-more bar for all three lists. isLoadMoreP, isLoadMoreZ and isLoadMoreG all read it,
     * so while it shows, paging in one list also blocks paging in the others.
     */
    @BindView(R.id.pb_welfare)
    ProgressBar mPbLoadMore;
    /**
     * Shared empty-state view. Whichever success callback ran last sets it from its own list size.
     */
    @BindView(R.id.no_data)
    View no_data;


    /**
     * Created in setUpData with this activity for both arguments, and each presenter reports back
     * through the matching view interface.
     */
    private PinLunPresenter mPPresenter;
    private ZanPresenter mZPresenter;
    private GuanZhuPresenter mGPresenter;
    private ClearPresenter mClearPresenter;

    /**
     * Scope sent with every request and with the clear call, either "1" or "2". Only the two scope
     * buttons change it; tab switches keep it.
     */
    private String queryType = "1";//1 我的发布。2公司互动

    /**
     * Selected tab, from 1 to 3. The clear call sends it as a string, and onClearSuccess uses it
     * to pick which list to empty and reload.
     */
    private int type = 1;//互动类型//1 评论。2点赞。3关注,
    /**
     * Used as a startup state rather than a scope. It starts at 2, onPLSuccess moves it to 1 and
     * then to 3, and at 3 the chain stops.
     */
    private int query = 2;//1 我的发布。2公司互动

    /**
     * 评论列表
     */
    private Items mItemsP;
    /**
     * Renders mItemsP. getItemsP hands out that same list, so rows added through it appear once
     * this adapter is notified.
     */
    private MultiTypeAdapter mMultiTypeAdapterP;

    /**
     * Package-visible so that PinLunScrollListener can read positions. It is null until initPLView
     * runs.
     */
    LinearLayoutManager mLayoutManagerP;
    private PingLunBinder mPBinder;

    private RecyclerItemClickListener.OnItemClickListener onItemClickListenerP =
            (view, position) -> {};

    /**
     * Built during field initialization, before mLayoutManagerP exists. The listener reads the
     * manager only on scroll events, and those come after initPLView has set it.
     */
    private RecyclerView.OnScrollListener mOnScrollListenerP = new PinLunScrollListener(this);

    /**
     * 点赞列表
     */
    private Items mItemsZ;
    private MultiTypeAdapter mMultiTypeAdapterZ;

    /**
     * Read by ZanScrollListener and set in initZanView.
     */
    LinearLayoutManager mLayoutManagerZ;
    private ZanBinder mZBinder;

    private RecyclerItemClickListener.OnItemClickListener onItemClickListenerZ =
            (view, position) -> {};

    /**
     * Like mOnScrollListenerP, but for the Z list.
     */
    private RecyclerView.OnScrollListener mOnScrollListenerZ = new ZanScrollListener(this);

    /**
     * 关注列表
     */
    private Items mItemsG;
    private MultiTypeAdapter mMultiTypeAdapterG;

    /**
     * Read by GuanZhuScrollListener and set in initGuanZhuView.
     */
    LinearLayoutManager mLayoutManagerG;
    private GuanZhuBinder mGBinder;

    private RecyclerItemClickListener.OnItemClickListener onItemClickListenerG =
            (view, position) -> {};

    /**
     * Like mOnScrollListenerP, but for the G list.
     */
    private RecyclerView.OnScrollListener mOnScrollListenerG = new GuanZhuScrollListener(this);


    /**
     * One handler serves the clear button, the two scope buttons and the three tabs. onPLSuccess
     * also calls it directly with mBtnCompany, which works because only the view id is read.
     */
    @OnClick({R.id.msg_btn_clear,
            R.id.msg_btn_public,
            R.id.msg_btn_company,
            R.id.msg_btn_pl,
            R.id.msg_btn_dz,
            R.id.msg_btn_gz})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.msg_btn_clear://清空
                // Nothing is cleared until the user confirms. onClearSuccess then empties and
                // reloads the list of the current tab.
                HintDialog dialog = showMessageDialog(this, "确定清空消息吗？", true);
                dialog.setDialogTitle("提示");
                dialog.setOnEnterClickListener(new OnEnterClickListener() {
                    @Override
                    public void onEnter() {
                        // queryType and type are read when the user confirms, not when the dialog
                        // opens.
                        mClearPresenter.getDongtaiEmpty(queryType,
                                String.valueOf(type));
                    }
                });
                break;
            // A scope switch always returns to the P tab. It restyles both scope buttons, resets
            // the tabs to P, shows only the P list and sets type to 1, then reloads with queryType
            // "1".
            case R.id.msg_btn_public://我发布的
                mBtnPublic.setBackground(getResources().getDrawable(R.drawable.shape_title_left_bg));
                mTvPublic.setTextColor(getResources().getColor(R.color.white));
                mBtnCompany.setBackgroundColor(getResources().getColor(R.color.white));
                mTvCompany.setTextColor(getResources().getColor(R.color.gray_33));

                mTvPl.setTextColor(getResources().getColor(R.color.blue_2));
                mViewPl.setBackgroundColor(getResources().getColor(R.color.blue_2));
                mTvDz.setTextColor(getResources().getColor(R.color.gray_line2));
                mViewDz.setBackgroundColor(getResources().getColor(R.color.white));
                mTvGz.setTextColor(getResources().getColor(R.color.gray_line2));
                mViewGz.setBackgroundColor(getResources().getColor(R.color.white));

                mSwipeRefreshP.setVisibility(View.VISIBLE);
                mSwipeRefreshZ.setVisibility(View.GONE);
                mSwipeRefreshG.setVisibility(View.GONE);

                // The P marker is hidden on open; the next response sets all three markers again
                // from its sums.
                mImgPl.setVisibility(View.GONE);
                type = 1;
                queryType = "1";
                // onPLSuccess appends, so the rows of the previous scope are removed before
                // requestP.
                if (mItemsP != null) mItemsP.clear();
                requestP();
                break;
            // Same steps as the public button, but with queryType "2". onPLSuccess runs this case
            // to land on the company scope.
            case R.id.msg_btn_company://公司互动
                mBtnPublic.setBackgroundColor(getResources().getColor(R.color.white));
                mTvPublic.setTextColor(getResources().getColor(R.color.gray_33));
                mBtnCompany.setBackground(getResources().getDrawable(R.drawable.shape_title_left_bg));
                mTvCompany.setTextColor(getResources().getColor(R.color.white));

                mTvPl.setTextColor(getResources().getColor(R.color.blue_2));
                mViewPl.setBackgroundColor(getResources().getColor(R.color.blue_2));
                mTvDz.setTextColor(getResources().getColor(R.color.gray_line2));
                mViewDz.setBackgroundColor(getResources().getColor(R.color.white));
                mTvGz.setTextColor(getResources().getColor(R.color.gray_line2));
                mViewGz.setBackgroundColor(getResources().getColor(R.color.white));

                mSwipeRefreshP.setVisibility(View.VISIBLE);
                mSwipeRefreshZ.setVisibility(View.GONE);
                mSwipeRefreshG.setVisibility(View.GONE);

                mImgPl.setVisibility(View.GONE);
                type = 1;
                queryType = "2";
                if (mItemsP != null) mItemsP.clear();
                requestP();
                break;
            // Tab switch within the current scope. queryType is kept, so the P list reloads for
            // whichever scope is selected.
            case R.id.msg_btn_pl://评论
                mTvPl.setTextColor(getResources().getColor(R.color.blue_2));
                mViewPl.setBackgroundColor(getResources().getColor(R.color.blue_2));
                mTvDz.setTextColor(getResources().getColor(R.color.gray_line2));
                mViewDz.setBackgroundColor(getResources().getColor(R.color.white));
                mTvGz.setTextColor(getResources().getColor(R.color.gray_line2));
                mViewGz.setBackgroundColor(getResources().getColor(R.color.white));

                mSwipeRefreshP.setVisibility(View.VISIBLE);
                mSwipeRefreshZ.setVisibility(View.GONE);
                mSwipeRefreshG.setVisibility(View.GONE);

                mImgPl.setVisibility(View.GONE);
                type = 1;
                if (mItemsP != null) mItemsP.clear();
                requestP();
                break;
            // Shows only the Z list, sets type to 2 and reloads that list from empty. The scope
            // buttons keep their style.
            case R.id.msg_btn_dz://点赞
                mTvPl.setTextColor(getResources().getColor(R.color.gray_line2));
                mViewPl.setBackgroundColor(getResources().getColor(R.color.white));
                mTvDz.setTextColor(getResources().getColor(R.color.blue_2));
                mViewDz.setBackgroundColor(getResources().getColor(R.color.blue_2));
                mTvGz.setTextColor(getResources().getColor(R.color.gray_line2));
                mViewGz.setBackgroundColor(getResources().getColor(R.color.white));

                mSwipeRefreshP.setVisibility(View.GONE);
                mSwipeRefreshZ.setVisibility(View.VISIBLE);
                mSwipeRefreshG.setVisibility(View.GONE);
                mImgDz.setVisibility(View.GONE);
                type = 2;
                if (mItemsZ != null) mItemsZ.clear();
                requestZ();
                break;
            // Shows only the G list, sets type to 3 and reloads that list from empty.
            case R.id.msg_btn_gz://关注
                mTvPl.setTextColor(getResources().getColor(R.color.gray_line2));
                mViewPl.setBackgroundColor(getResources().getColor(R.color.white));
                mTvDz.setTextColor(getResources().getColor(R.color.gray_line2));
                mViewDz.setBackgroundColor(getResources().getColor(R.color.white));
                mTvGz.setTextColor(getResources().getColor(R.color.blue_2));
                mViewGz.setBackgroundColor(getResources().getColor(R.color.blue_2));

                mSwipeRefreshP.setVisibility(View.GONE);
                mSwipeRefreshZ.setVisibility(View.GONE);
                mSwipeRefreshG.setVisibility(View.VISIBLE);
                mImgGz.setVisibility(View.GONE);
                // It makes no difference whether the list is cleared before or after type is set,
                // since requestG reads only queryType.
                if (mItemsG != null) mItemsG.clear();
                type = 3;
                requestG();
                break;

        }
    }

    /**
     * The P list uses pull-to-refresh, which re-requests without clearing the list here; the
     * presenter clears it, as the spinner already shows. PinLunScrollListener handles paging.
     */
    private void initPLView() {
        // The spinner cycles through these colors; day_colorPrimary appears twice.
        mSwipeRefreshP.setColorSchemeResources(R.color.day_colorPrimary, R.color.day_colorPrimaryDark,
                R.color.day_colorPrimary, R.color.day_colorAccent);

        mSwipeRefreshP.setOnRefreshListener(() -> requestP());

        // setHasFixedSize lets RecyclerView skip re-measuring the view itself when rows change.
        mRecyclerViewP.setHasFixedSize(true);
        mLayoutManagerP = new LinearLayoutManager(this);
        mRecyclerViewP.setLayoutManager(mLayoutManagerP);
        mRecyclerViewP.setItemAnimator(new DefaultItemAnimator());

        // Only FaxianList is registered, bound by PingLunBinder, so a row of any other class in
        // mItemsP has no binder.
        mItemsP = new Items();
        mPBinder = new PingLunBinder();
        mMultiTypeAdapterP = new MultiTypeAdapter(mItemsP);
        mMultiTypeAdapterP.register(FaxianList.class, mPBinder);
        mRecyclerViewP.setAdapter(mMultiTypeAdapterP);
        mRecyclerViewP.addOnItemTouchListener(
                new RecyclerItemClickListener(this, onItemClickListenerP));
        mRecyclerViewP.addOnScrollListener(mOnScrollListenerP);

    }

    /**
     * Asks the presenter for P rows in the current queryType; the rows come back through
     * onPLSuccess, which appends them.
     */
    final void requestP() {//请求数据
        mPPresenter.getHudongPinglun(queryType);
        // The list is told when it was emptied, before the call or by the presenter's refresh.
        if (mItemsP.isEmpty()) mMultiTypeAdapterP.notifyDataSetChanged();
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_find_message;
    }

    @Override
    protected void setUpView() {
        // The back button is wired here rather than in onClick, and it just goes back.
        mBtnBack.setOnClickListener(view -> {
            onBackPressed();
        });
        // requestP, requestZ and requestG read the Items lists these calls create, so a request
        // made before this point would throw on a null list.
        initPLView();
        initZanView();
        initGuanZhuView();
    }

    private void initGuanZhuView() {
        mSwipeRefreshG.setColorSchemeResources(R.color.day_colorPrimary, R.color.day_colorPrimaryDark,
                R.color.day_colorPrimary, R.color.day_colorAccent);

        mSwipeRefreshG.setOnRefreshListener(() -> requestG());

        mRecyclerViewG.setHasFixedSize(true);
        mLayoutManagerG = new LinearLayoutManager(this);
        mRecyclerViewG.setLayoutManager(mLayoutManagerG);
        mRecyclerViewG.setItemAnimator(new DefaultItemAnimator());

        mItemsG = new Items();
        mGBinder = new GuanZhuBinder();
        mMultiTypeAdapterG = new MultiTypeAdapter(mItemsG);
        mMultiTypeAdapterG.register(FaxianList.class, mGBinder);
        mRecyclerViewG.setAdapter(mMultiTypeAdapterG);
        mRecyclerViewG.addOnItemTouchListener(
                new RecyclerItemClickListener(this, onItemClickListenerG));
        mRecyclerViewG.addOnScrollListener(mOnScrollListenerG);
    }

    /**
     * Same as requestP, but for the G list; rows come back through onGSuccess.
     */
    final void requestG() {//请求数据
        mGPresenter.getHudongGuanzhu(queryType);
        if (mItemsG.isEmpty()) mMultiTypeAdapterG.notifyDataSetChanged();
    }

    private void initZanView() {
        mSwipeRefreshZ.setColorSchemeResources(R.color.day_colorPrimary, R.color.day_colorPrimaryDark,
                R.color.day_colorPrimary, R.color.day_colorAccent);

        mSwipeRefreshZ.setOnRefreshListener(() -> requestZ());

        mRecyclerViewZ.setHasFixedSize(true);
        mLayoutManagerZ = new LinearLayoutManager(this);
        mRecyclerViewZ.setLayoutManager(mLayoutManagerZ);
        mRecyclerViewZ.setItemAnimator(new DefaultItemAnimator());

        mItemsZ = new Items();
        mZBinder = new ZanBinder();
        mMultiTypeAdapterZ = new MultiTypeAdapter(mItemsZ);
        mMultiTypeAdapterZ.register(FaxianList.class, mZBinder);
        mRecyclerViewZ.setAdapter(mMultiTypeAdapterZ);
        mRecyclerViewZ.addOnItemTouchListener(
                new RecyclerItemClickListener(this, onItemClickListenerZ));
        mRecyclerViewZ.addOnScrollListener(mOnScrollListenerZ);
    }

    /**
     * Same as requestP, but for the Z list; rows come back through onZSuccess.
     */
    final void requestZ() {//请求数据
        mZPresenter.getHudongDianzan(queryType);
        if (mItemsZ.isEmpty()) mMultiTypeAdapterZ.notifyDataSetChanged();
    }

    @Override
    protected void setUpData() {
        // All four presenters take this activity for both arguments.
        mPPresenter = new PinLunPresenterImpl(this, this);
        mZPresenter = new ZanPresenterImpl(this, this);
        mGPresenter = new GuanZhuPresenterImpl(this, this);
        mClearPresenter = new ClearPresenterImpl(this, this);
        // query starts at 2, so on first setup this asks for scope "2" directly, without requestP
        // and so without its notify.
        if (query == 2) {
            mPPresenter.getHudongPinglun(String.valueOf(query));
        }
    }

    /**
     * True while the shared bar is showing. The scroll listener checks it so it does not send a
     * second page request.
     */
    @Override
    public boolean isLoadMoreP() {
        return mPbLoadMore.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean isRefreshingP() {
        return mSwipeRefreshP.isRefreshing();
    }

    /**
     * Turning the spinner on happens at once. Turning it off waits 1000 ms on a Handler bound to
     * the calling thread's looper, so even a fast response leaves the spinner up for a second.
     */
    @Override
    public void setDataRefreshP(boolean isRefresh) {
        if (isRefresh) {
            mSwipeRefreshP.setRefreshing(isRefresh);
        } else {
            new Handler().postDelayed(() -> mSwipeRefreshP.setRefreshing(isRefresh), 1000);
        }
    }

    /**
     * Shows or hides the shared bar, which also changes what isLoadMoreZ and isLoadMoreG report.
     */
    @Override
    public void loadMoreP(boolean isLoadMore) {
        if (isLoadMore) {
            mPbLoadMore.setVisibility(View.VISIBLE);
        } else {
            mPbLoadMore.setVisibility(View.GONE);
        }
    }

    /**
     * Runs after rows change. It stops the spinner after the delay, hides the bar, then redraws
     * the whole P list.
     */
    @Override
    public void notifyDataSetChangedP() {
        setDataRefreshP(false);
        loadMoreP(false);
        mMultiTypeAdapterP.notifyDataSetChanged();
    }

    /**
     * Example: plSum 0, dzSum 3 and gzSum 0 hide mImgPl and mImgGz and show mImgDz. During the
     * startup chain the scope marker turns VISIBLE, because not all the sums are zero.
     */
    @Override
    public void onPLSuccess(BaseList response) {
        // A null list only stops the refresh spinner and the load-more bar. The markers and the
        // query chain are left as they were.
        if (response.getFaxianList() == null) {
            setDataRefreshP(false);
            loadMoreP(false);
            return;
        }
        // New rows are appended here; the onClick handlers and the startup chain below clear the list first.
        mItemsP.addAll(response.getFaxianList());
        notifyDataSetChangedP();
        // Size is checked after the append, so an empty page added to a list that already has rows
        // keeps no_data hidden.
        if (mItemsP.size() == 0) {
            no_data.setVisibility(View.VISIBLE);
        } else {
            no_data.setVisibility(View.GONE);
        }

        if (response.getPlSum() > 0) {
            mImgPl.setVisibility(View.VISIBLE);
        } else {
            mImgPl.setVisibility(View.GONE);
        }
        if (response.getDzSum() > 0) {
            mImgDz.setVisibility(View.VISIBLE);
        } else {
            mImgDz.setVisibility(View.GONE);
        }
        if (response.getGzSum() > 0) {
            mImgGz.setVisibility(View.VISIBLE);
        } else {
            mImgGz.setVisibility(View.GONE);
        }

        // Trace: query 2 means the first response, for scope "2", which sets mTsCompany and moves
        // query to 1. query 1 means the second response, for scope "1", which sets mTsPublic and
        // moves query to 3. At 3 neither branch runs, so later P responses leave both scope
        // markers as they are.
        if (query == 1) {
            query = 3;
            if (response.getPlSum() == 0 &&
                    response.getDzSum() == 0 &&
                    response.getGzSum() == 0) {
                mTsPublic.setVisibility(View.INVISIBLE);
            } else {
                mTsPublic.setVisibility(View.VISIBLE);
            }
            // Opened from the company feed (queryType "2"): once the markers are set, start on 公司互动.
            if (TextUtils.equals(getIntent().getStringExtra("queryType"), "2")) {
                // The company case sets queryType to "2", clears the list and reloads it.
                onClick(mBtnCompany);
            }
        } else if (query == 2) {
            query = 1;
            if (response.getPlSum() == 0 &&
                    response.getDzSum() == 0 &&
                    response.getGzSum() == 0) {
                mTsCompany.setVisibility(View.INVISIBLE);
            } else {
                mTsCompany.setVisibility(View.VISIBLE);
            }
        }

        // This sends the second startup request right after the first response moved query to 1.
        // It happens only once, because the next success moves query to 3. The company rows are
        // cleared first, so the list shows the public ones only.
        if (query == 1) {
            mItemsP.clear();
            // Calls the presenter directly with "1" rather than through requestP.
            mPPresenter.getHudongPinglun(String.valueOf(query));
        }

        // Set again on each success. The listener reads queryType when tapped, so it opens the
        // row's dataId under the scope selected at that moment.
        mPBinder.setOperClickListener(new PingLunBinder.OperClickListener() {
            @Override
            public void onClick(View view, FaxianList faxianList) {
                UIHelper.showDongtaiA(FindMessageActivity.this, queryType, String.valueOf(faxianList.getDataId()));
            }
        });
    }


    /**
     * Returns the live list that the adapter renders.
     */
    @Override
    public Items getItemsP() {
        return mItemsP;
    }

    /**
     * Reads the same bar as isLoadMoreP.
     */
    @Override
    public boolean isLoadMoreZ() {
        return mPbLoadMore.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean isRefreshingZ() {
        return mSwipeRefreshZ.isRefreshing();
    }

    /**
     * Same timing as setDataRefreshP: off is delayed by 1000 ms.
     */
    @Override
    public void setDataRefreshZ(boolean isRefresh) {
        if (isRefresh) {
            mSwipeRefreshZ.setRefreshing(isRefresh);
        } else {
            new Handler().postDelayed(() -> mSwipeRefreshZ.setRefreshing(isRefresh), 1000);
        }
    }

    @Override
    public void loadMoreZ(boolean isLoadMore) {
        if (isLoadMore) {
            mPbLoadMore.setVisibility(View.VISIBLE);
        } else {
            mPbLoadMore.setVisibility(View.GONE);
        }
    }

    /**
     * Same steps as notifyDataSetChangedP, but for the Z list.
     */
    @Override
    public void notifyDataSetChangedZ() {
        setDataRefreshZ(false);
        loadMoreZ(false);
        mMultiTypeAdapterZ.notifyDataSetChanged();
    }

    /**
     * Like onPLSuccess for the Z list, but with no startup chain. queryType picks which scope
     * marker to update, on every response.
     */
    @Override
    public void onZSuccess(BaseList response) {
        if (response.getFaxianList() == null) {
            setDataRefreshZ(false);
            loadMoreZ(false);
            return;
        }
        mItemsZ.addAll(response.getFaxianList());
        notifyDataSetChangedZ();
        if (mItemsZ.size() == 0) {
            no_data.setVisibility(View.VISIBLE);
        } else {
            no_data.setVisibility(View.GONE);
        }
        if (response.getPlSum() > 0) {
            mImgPl.setVisibility(View.VISIBLE);
        } else {
            mImgPl.setVisibility(View.GONE);
        }
        if (response.getDzSum() > 0) {
            mImgDz.setVisibility(View.VISIBLE);
        } else {
            mImgDz.setVisibility(View.GONE);
        }
        if (response.getGzSum() > 0) {
            mImgGz.setVisibility(View.VISIBLE);
        } else {
            mImgGz.setVisibility(View.GONE);
        }
        // Any queryType other than "1" updates the company marker.
        if (TextUtils.equals(queryType, "1")) {
            if (response.getPlSum() == 0 &&
                    response.getDzSum() == 0 &&
                    response.getGzSum() == 0) {
                mTsPublic.setVisibility(View.INVISIBLE);
            } else {
                mTsPublic.setVisibility(View.VISIBLE);
            }
        } else {
            if (response.getPlSum() == 0 &&
                    response.getDzSum() == 0 &&
                    response.getGzSum() == 0) {
                mTsCompany.setVisibility(View.INVISIBLE);
            } else {
                mTsCompany.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public Items getItemsZ() {
        return mItemsZ;
    }

    @Override
    public boolean isLoadMoreG() {
        return mPbLoadMore.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean isRefreshingG() {
        return mSwipeRefreshG.isRefreshing();
    }

    /**
     * Same timing as setDataRefreshP: off is delayed by 1000 ms.
     */
    @Override
    public void setDataRefreshG(boolean isRefresh) {
        if (isRefresh) {
            mSwipeRefreshG.setRefreshing(isRefresh);
        } else {
            new Handler().postDelayed(() -> mSwipeRefreshG.setRefreshing(isRefresh), 1000);
        }
    }

    @Override
    public void loadMoreG(boolean isLoadMore) {
        if (isLoadMore) {
            mPbLoadMore.setVisibility(View.VISIBLE);
        } else {
            mPbLoadMore.setVisibility(View.GONE);
        }
    }

    @Override
    public void notifyDataSetChangedG() {
        setDataRefreshG(false);
        loadMoreG(false);
        mMultiTypeAdapterG.notifyDataSetChanged();
    }

    /**
     * Like onZSuccess, but the rows come from getGuanzhuList. A null there only stops the spinner
     * and the bar and leaves the markers unchanged.
     */
    @Override
    public void onGSuccess(BaseList response) {
        if (response.getGuanzhuList() == null) {
            setDataRefreshG(false);
            loadMoreG(false);
            return;
        }
        mItemsG.addAll(response.getGuanzhuList());
        notifyDataSetChangedG();
        if (mItemsG.size() == 0) {
            no_data.setVisibility(View.VISIBLE);
        } else {
            no_data.setVisibility(View.GONE);
        }
        if (response.getPlSum() > 0) {
            mImgPl.setVisibility(View.VISIBLE);
        } else {
            mImgPl.setVisibility(View.GONE);
        }
        if (response.getDzSum() > 0) {
            mImgDz.setVisibility(View.VISIBLE);
        } else {
            mImgDz.setVisibility(View.GONE);
        }
        if (response.getGzSum() > 0) {
            mImgGz.setVisibility(View.VISIBLE);
        } else {
            mImgGz.setVisibility(View.GONE);
        }

        // Same marker rule as onZSuccess: all three sums at zero hide the marker of the current
        // scope.
        if (TextUtils.equals(queryType, "1")) {//我的发布
            if (response.getPlSum() == 0 &&
                    response.getDzSum() == 0 &&
                    response.getGzSum() == 0) {
                mTsPublic.setVisibility(View.INVISIBLE);
            } else {
                mTsPublic.setVisibility(View.VISIBLE);
            }
        } else {
            if (response.getPlSum() == 0 &&
                    response.getDzSum() == 0 &&
                    response.getGzSum() == 0) {
                mTsCompany.setVisibility(View.INVISIBLE);
            } else {
                mTsCompany.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public Items getItemsG() {
        return mItemsG;
    }

    /**
     * Runs after the clear request succeeds, and type picks the list to empty and reload. A type
     * outside 1 to 3 only shows the toast.
     */
    @Override
    public void onClearSuccess(BaseList data) {
        ToastUtil.showToast(this, "操作成功");
        if (type == 1) {
            mItemsP.clear();
            requestP();
        } else if (type == 2) {
            mItemsZ.clear();
            requestZ();
        } else if (type == 3) {
            mItemsG.clear();
            requestG();
        }
    }


}
