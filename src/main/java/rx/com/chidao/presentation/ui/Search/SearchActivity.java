/*
 * Runs a search screen with two panes that swap visibility: a search pane showing stored query
 * history from SearchDbDao and hot keywords passed in the launching Intent, and a data pane
 * listing results. Every way of searching ends in requestData, which sends the current tab type,
 * queryType, sortType and trimmed box text to SearchPresenter. Those ways are the keyboard search
 * key, a history tap, a hot keyword tap, a tab switch, pull to refresh and scrolling to the end.
 * The presenter answers through the View callbacks, and onSuccess appends each page to both mItems
 * and homeList. Typing into the box switches back to the search pane.
 */
package rx.com.chidao.presentation.ui.Search;

import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cd.openlib.common.base.inters.RecyclerItemClickListener;
import com.cd.openlib.common.utils.NetworkUtil;
import com.cd.openlib.common.utils.ToastUtil;
import com.cd.openlib.common.view.widget.ClearEditText;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import rx.com.chidao.Diy.MyGridView;
import rx.com.chidao.R;
import rx.com.chidao.SearchDB.SearchDbDao;
import rx.com.chidao.SearchUtil.SeachRecordAdapter;
import rx.com.chidao.Util.SoftKeyboardUtil;
import rx.com.chidao.Util.UIHelper;
import rx.com.chidao.model.BaseList;
import rx.com.chidao.model.HomeList;
import rx.com.chidao.model.KeywordList;
import rx.com.chidao.presentation.presenter.search.SearchPresenter;
import rx.com.chidao.presentation.presenter.search.SearchPresenterImpl;
import rx.com.chidao.presentation.ui.Base.BaseTitelActivity;
import rx.com.chidao.presentation.ui.MainFragment.binder.TrainBinder;
import rx.com.chidao.presentation.ui.Search.Binder.HotAdapter;

/**
 * @des 搜索模块
 *
 */
public class SearchActivity extends BaseTitelActivity implements SearchPresenter.View {
    @BindView(R.id.ed_search)
    ClearEditText edSearch;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    /**
     * Holds past queries. The history adapter and both history listeners read them with
     * queryData(""), so a tapped position matches only while that list is unchanged between
     * display and tap.
     */
    private SearchDbDao mSearchDbDao;
    /**
     * Raw text taken on the keyboard search action and checked for emptiness before anything is
     * stored or sent.
     */
    private String content;
    private SeachRecordAdapter mAdapter;
    @BindView(R.id.ly_search)
    ScrollView ly_search;
    @BindView(R.id.ly_search__hot)
    LinearLayout mLyHot;
    @BindView(R.id.Search_gv)
    MyGridView mHotGv;
    /**
     * Feeds the hot keyword grid from keywordItem.
     */
    private HotAdapter hotAdapter;
    @BindView(R.id.Search_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_clear_all_search)
    TextView btnClear;
    /**
     * Backing list of hotAdapter; a tap on the hot grid indexes into it by position.
     */
    private List<KeywordList> keywordItem;
    @BindView(R.id.tv_search_jiaocai)
    TextView mTvJiaocai;
    @BindView(R.id.tv_search_searchSum1)
    TextView mSearchSum1;
    @BindView(R.id.bg_search_jiaocai)
    View mBgJiaocai;
    @BindView(R.id.tv_search_zhuanti)
    TextView mTvZhuanti;
    @BindView(R.id.tv_search_searchSum2)
    TextView mSearchSum2;
    @BindView(R.id.bg_search_zhuanti)
    View mBgZhuanti;
    @BindView(R.id.tv_search_shijuan)
    TextView mTvShijuan;
    @BindView(R.id.tv_search_searchSum3)
    TextView mSearchSum3;
    @BindView(R.id.bg_search_shijuan)
    View mBgShijuan;
    //搜索数据部分
    @BindView(R.id.ly_data)
    LinearLayout ly_data;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipe_refresh;
    @BindView(R.id.data_recycler)
    RecyclerView data_recycler;
    /**
     * Shared with the scroll listener, which reads item count and last visible position from it.
     */
    LinearLayoutManager mLayoutManager;
    /**
     * Rows rendered by mMultiTypeAdapter. They must stay in the same order as homeList, because
     * result taps look up homeList by the adapter position.
     */
    private Items mItems;
    private MultiTypeAdapter mMultiTypeAdapter;
    @BindView(R.id.pb_load)
    ProgressBar mPbLoadMore;
    @BindView(R.id.search_ly_no_data)
    LinearLayout mLyNO;

    /**
     * Model rows used for tap handling. onSuccess fills them in step with mItems, and they are
     * cleared together with mItems before each new search.
     */
    private List<HomeList> homeList = new ArrayList<>();
    private List<KeywordList> keywordList = new ArrayList<>();
    /**
     * Sent to the presenter as text, so 0 becomes "0"; nothing in this class changes it.
     */
    private int sortType = 0;
    /**
     * Default only: setUpData replaces it with the Intent extra, and the value is also forwarded
     * to the detail screens on a result tap.
     */
    private String queryType = "1";
    private String type = "1";        //全局查询类型（1：教材，2：专题）
    private int categoryId = 0;
    private String keyword = "";
    /**
     * Created in setUpData; requestData and every search trigger depend on it.
     */
    private SearchPresenter mPresenter;


    /**
     * Each tab button shows its own label, count and underline in blue_2 and greys the other two.
     * It then sets type to "1", "2" or "3", empties the result lists and requests again, so the
     * new tab's rows do not append to the previous tab's rows.
     */
    @OnClick({R.id.btn_search_jiaocai, R.id.btn_search_zhuanti,
            R.id.btn_search_shijuan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_search_jiaocai:
                mTvJiaocai.setTextColor(getResources().getColor(R.color.blue_2));
                mSearchSum1.setTextColor(getResources().getColor(R.color.blue_2));
                mBgJiaocai.setBackgroundColor(getResources().getColor(R.color.blue_2));

                mTvZhuanti.setTextColor(getResources().getColor(R.color.gray_line2));
                mSearchSum2.setTextColor(getResources().getColor(R.color.gray_line2));
                mBgZhuanti.setBackgroundColor(getResources().getColor(R.color.white));

                mTvShijuan.setTextColor(getResources().getColor(R.color.gray_line2));
                mSearchSum3.setTextColor(getResources().getColor(R.color.gray_line2));
                mBgShijuan.setBackgroundColor(getResources().getColor(R.color.white));
                // 切换数据先清除所有
                if (mItems != null) {
                    homeList.clear();
                    mItems.clear();
                }
                type = "1";
                if (homeList != null) {
                    mItems.clear();
                    homeList.clear();
                }
                // Runs only after type is set, since requestData sends the current type.
                requestData();
                break;
            case R.id.btn_search_zhuanti:
                mTvJiaocai.setTextColor(getResources().getColor(R.color.gray_line2));
                mSearchSum1.setTextColor(getResources().getColor(R.color.gray_line2));
                mBgJiaocai.setBackgroundColor(getResources().getColor(R.color.white));

                mTvZhuanti.setTextColor(getResources().getColor(R.color.blue_2));
                mSearchSum2.setTextColor(getResources().getColor(R.color.blue_2));
                mBgZhuanti.setBackgroundColor(getResources().getColor(R.color.blue_2));

                mTvShijuan.setTextColor(getResources().getColor(R.color.gray_line2));
                mSearchSum3.setTextColor(getResources().getColor(R.color.gray_line2));
                mBgShijuan.setBackgroundColor(getResources().getColor(R.color.white));
                // 切换数据先清除所有
                if (mItems != null) {
                    homeList.clear();
                    mItems.clear();
                }
                type = "2";
                if (homeList != null) {
                    mItems.clear();
                    homeList.clear();
                }
                requestData();
                break;
            case R.id.btn_search_shijuan:
                mTvJiaocai.setTextColor(getResources().getColor(R.color.gray_line2));
                mSearchSum1.setTextColor(getResources().getColor(R.color.gray_line2));
                mBgJiaocai.setBackgroundColor(getResources().getColor(R.color.white));

                mTvZhuanti.setTextColor(getResources().getColor(R.color.gray_line2));
                mSearchSum2.setTextColor(getResources().getColor(R.color.gray_line2));
                mBgZhuanti.setBackgroundColor(getResources().getColor(R.color.white));

                mTvShijuan.setTextColor(getResources().getColor(R.color.blue_2));
                mSearchSum3.setTextColor(getResources().getColor(R.color.blue_2));
                mBgShijuan.setBackgroundColor(getResources().getColor(R.color.blue_2));
                // 切换数据先清除所有
                if (mItems != null) {
                    homeList.clear();
                    mItems.clear();
                }
                type = "3";
                requestData();
                break;
        }
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_search;
    }

    /**
     * Opens a tapped result by its type: types 1 and 2 open course details, type 3 opens exam
     * details with an extra "0" argument, and any other type does nothing. The position comes from
     * the RecyclerView, so homeList must mirror mItems.
     */
    private RecyclerItemClickListener.OnItemClickListener onItemClickListener = (view, position) -> {
        if (homeList.get(position).getType() == 1) {
            UIHelper.showCourseDetails(SearchActivity.this,
                    String.valueOf(queryType),
                    String.valueOf(homeList.get(position).getDataId()),
                    String.valueOf(homeList.get(position).getType()));
        } else if (homeList.get(position).getType() == 2) {
            UIHelper.showCourseDetails(SearchActivity.this,
                    String.valueOf(queryType),
                    String.valueOf(homeList.get(position).getDataId()),
                    String.valueOf(homeList.get(position).getType()));
        } else if (homeList.get(position).getType() == 3) {
            UIHelper.showCourseExamDetails(SearchActivity.this,
                    String.valueOf(queryType),
                    String.valueOf(homeList.get(position).getDataId()),
                    String.valueOf(homeList.get(position).getType()), String.valueOf(0));
        }
    };

    @Override
    protected void setUpView() {
        initTitleView();
        initView();
    }


    /**
     * Builds the result list: pull to refresh sends the same query again, TrainBinder renders each
     * row, and the touch and scroll listeners handle taps and paging. mItems and the adapter are
     * created here, so requestData and getItems need this to have run first.
     */
    private void initView() {
        swipe_refresh.setColorSchemeResources(R.color.day_colorPrimary, R.color.day_colorPrimaryDark,
                R.color.day_colorPrimary, R.color.day_colorAccent);
        swipe_refresh.setOnRefreshListener(() -> requestData());
        //recyclerView
        data_recycler.setHasFixedSize(true);
        // use a linear layout manager
        mLayoutManager = new LinearLayoutManager(this);
        data_recycler.setLayoutManager(mLayoutManager);

        // 动画效果设置
        data_recycler.setItemAnimator(new DefaultItemAnimator());
        // 绑定适配器
        mItems = new Items();
        mMultiTypeAdapter = new MultiTypeAdapter(mItems);
        // Only HomeList is registered, so mItems may hold only HomeList rows.
        mMultiTypeAdapter.register(HomeList.class, new TrainBinder());
        data_recycler.setAdapter(mMultiTypeAdapter);
        //items点击监听
        data_recycler.addOnItemTouchListener(new RecyclerItemClickListener(this, onItemClickListener));
        data_recycler.addOnScrollListener(mOnScrollListener);

    }


    /**
     * 网络请求
     */
    final void requestData() {
        // The text is read from the box on every call, so paging and refresh reuse whatever is
        // typed at that moment.
        mPresenter.getData(String.valueOf(queryType), String.valueOf(type),
                String.valueOf(sortType), String.valueOf(0)
                , edSearch.getText().toString().trim());
        // The list is told when it was emptied, before the call or by the presenter's refresh.
        if (mItems.isEmpty()) mMultiTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Starts on the search pane with results hidden, then attaches the input listeners.
     */
    private void initTitleView() {
        this.ly_search.setVisibility(View.VISIBLE);
        this.ly_data.setVisibility(View.GONE);
        initListener();
    }

    private void initListener() {
        btnCancel.setOnClickListener(v -> SearchActivity.this.finish());
        // Deletes every stored query and redraws the now empty history.
        btnClear.setOnClickListener(v -> {
            mSearchDbDao.deleteData();
            mAdapter.updata(mSearchDbDao.queryData(""));
        });
        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, searchOnItemClickListener));
        mHotGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // setText fires the TextWatcher, which shows the search pane for non-empty text.
                // The pane switch below must come after it, or the results would stay hidden.
                edSearch.setText(keywordItem.get(position).getName());
                ly_search.setVisibility(View.GONE);
                ly_data.setVisibility(View.VISIBLE);
                if (homeList != null) {
                    mItems.clear();
                    homeList.clear();
                }
                requestData();
            }
        });
        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false leaves other
                // actions to their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    SoftKeyboardUtil.hideSoftKeyboard(SearchActivity.this);
                    content = edSearch.getText().toString();
                    // The emptiness check uses the untrimmed text, while storing and requesting
                    // use the trimmed text.
                    if (TextUtils.isEmpty(content)) {
                        ToastUtil.showToast(SearchActivity.this, "请输入内容");
                        return true;
                    }
                    // Inserts only when the query is not already stored, so history holds each
                    // query once.
                    if (!mSearchDbDao.hasData(edSearch.getText().toString().trim())) {
                        mSearchDbDao.insertData(edSearch.getText().toString().trim());
                    }
                    ly_search.setVisibility(View.GONE);
                    ly_data.setVisibility(View.VISIBLE);
                    if (homeList != null) {
                        mItems.clear();
                        homeList.clear();
                    }
                    requestData();
                    return true;
                }
                return false;
            }
        });
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any non-empty change, including setText from a history or hot tap, returns to
                // the search pane and reloads history.
                if (charSequence.length() > 0) {
                    ly_search.setVisibility(View.VISIBLE);
                    ly_data.setVisibility(View.GONE);
                    mAdapter.updata(mSearchDbDao.queryData(""));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Emptying the box also returns to the search pane; onTextChanged skips this case
                // because the length is then 0.
                if (editable.length() == 0) {
                    ly_search.setVisibility(View.VISIBLE);
                    ly_data.setVisibility(View.GONE);
                    mAdapter.updata(mSearchDbDao.queryData(""));
                }
            }
        });
    }

    /**
     * A history tap re-reads the stored list to get the row's text. setText runs before the pane
     * switch for the same reason as in the hot grid listener.
     */
    private RecyclerItemClickListener.OnItemClickListener searchOnItemClickListener = (view, position) -> {
        edSearch.setText(mSearchDbDao.queryData("").get(position));
        if (homeList != null) {
            mItems.clear();
            homeList.clear();
        }
        ly_search.setVisibility(View.GONE);
        ly_data.setVisibility(View.VISIBLE);
        requestData();
    };

    @Override
    protected void setUpData() {
        // Creates the DAO and presenter that the listeners and requestData use, then fills history
        // and hot keywords.
        mSearchDbDao = new SearchDbDao(this);
        mPresenter = new SearchPresenterImpl(this, this);
        keywordItem = new ArrayList<>();
        hotAdapter = new HotAdapter(this, keywordItem);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SeachRecordAdapter(mSearchDbDao.queryData(""), this);
        // The row's own action deletes the stored query at that position, reading it from a fresh
        // list, then redraws.
        mAdapter.setRvItemOnclickListener(position -> {
            mSearchDbDao.delete(mSearchDbDao.queryData("").get(position));
            mAdapter.updata(mSearchDbDao.queryData(""));
        });
        mRecyclerView.setAdapter(mAdapter);
        Intent intent = getIntent();
        // These extras replace the field defaults for type and queryType.
        type = intent.getStringExtra("type");
        queryType = intent.getStringExtra("queryType");
        keywordList = (List<KeywordList>) intent.getSerializableExtra("keywordList");
        // The hot section shows only with at least one keyword; a null or empty list hides it.
        if (keywordList != null && keywordList.size() > 0) {
            mLyHot.setVisibility(View.VISIBLE);
            keywordItem.addAll(keywordList);
            mHotGv.setAdapter(hotAdapter);
            hotAdapter.notifyDataSetChanged();
        } else {
            mLyHot.setVisibility(View.GONE);
        }

    }

    @Override
    public boolean isLoadMore() {
        // The load-more bar's visibility doubles as the paging flag, so the scroll listener will
        // not start a second page while it shows.
        return mPbLoadMore.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean isRefreshing() {
        // This is not a pure query: while a refresh is running it also clears homeList when
        // online, as the presenter then clears mItems.
        if (swipe_refresh.isRefreshing()) {
            if (null != homeList && NetworkUtil.isAvailable(this)) {
                homeList.clear();
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setDataRefresh(boolean b) {
        if (b) {
            // Showing the spinner is immediate. Hiding it waits 1000 ms, posted to a Handler on
            // the calling thread's Looper.
            swipe_refresh.setRefreshing(b);
        } else {
            new Handler().postDelayed(() -> swipe_refresh.setRefreshing(b), 1000);
        }
    }

    @Override
    public void loadMore(boolean b) {
        if (b) {
            mPbLoadMore.setVisibility(View.VISIBLE);
        } else {
            mPbLoadMore.setVisibility(View.GONE);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // Stops both indicators before redrawing, so any finished page hides the spinner and the
        // load-more bar.
        setDataRefresh(false);
        loadMore(false);
        mMultiTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(BaseList listHomeListModel) {
        // Runs on every reply, including replies to paging and refresh.
        SoftKeyboardUtil.hideSoftKeyboard(SearchActivity.this);
        // A null or empty page hides the load-more bar, and an empty list shows the no-data view.
        // Every reply sets the counts.
        if (listHomeListModel.getHomeList() != null &&
                listHomeListModel.getHomeList().size() != 0) {
            mItems.addAll(listHomeListModel.getHomeList());
            homeList.addAll(listHomeListModel.getHomeList());
            notifyDataSetChanged();

            // Hides the no-data view once rows exist.
            if (mItems.size() != 0) {
                mLyNO.setVisibility(View.GONE);
            } else {
                mLyNO.setVisibility(View.VISIBLE);
            }
        } else {
            // An empty page after earlier rows keeps those rows and only ends paging; with no rows
            // at all the no-data view shows.
            if (mItems.size() == 0) {
                notifyDataSetChanged();
                mLyNO.setVisibility(View.VISIBLE);
            }
            loadMore(false);
        }
        // Each tab count is capped for display: 150 shows "99+", 99 shows "99" and 42 shows "42".
        if (listHomeListModel.getSearchSum1() > 99) {
            mSearchSum1.setText("99+");
        } else {
            mSearchSum1.setText(listHomeListModel.getSearchSum1() + "");
        }
        if (listHomeListModel.getSearchSum2() > 99) {
            mSearchSum2.setText("99+");
        } else {
            mSearchSum2.setText(listHomeListModel.getSearchSum2() + "");
        }
        if (listHomeListModel.getSearchSum3() > 99) {
            mSearchSum3.setText("99+");
        } else {
            mSearchSum3.setText(listHomeListModel.getSearchSum3() + "");
        }
    }

    @Override
    public Items getItems() {
        return mItems;
    }

    /**
     * Starts paging when scrolling settles at the end of a list of 20 or more rows; shorter lists
     * never page.
     */
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        private int mLastVisibleItem;

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (mLayoutManager.getItemCount() < 20) {
                    return;
                }
                mLastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
                // This fires when the last row is visible once scrolling stops and no page is on
                // its way. With 20 rows and last visible index 19, 19 + 1 == 20, so the bar shows
                // and requestData runs 1000 ms later.
                if (mLastVisibleItem + 1 == mLayoutManager.getItemCount() && !isLoadMore()) {
                    loadMore(true);
                    // The request runs 1000 ms after the bar appears; the visible bar blocks
                    // repeat triggers during that wait.
                    new Handler().postDelayed(() -> {
                        requestData();
                    }, 1000);
                }
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Keeps the last visible index current while scrolling; the idle check recomputes it
            // anyway.
            mLastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
        }
    };

}
