/*
 * Runs the home list screen: a rotating image banner above a filterable, scrollable list of
 * HomeList entries, with taps opening detail, search or web screens. The filters live in fields
 * (queryType, type, sortType, categoryId, keyword), and each filter change clears mItems and
 * homeList together and then calls requestData, which asks the banner presenter and the list
 * presenter again with the current filters. The list presenter answers through onSuccess, which
 * appends to both lists and rebuilds the category popup. onResume and onHiddenChanged re-read the
 * stored login through setData to pick the query type and reload.
 */
package rx.com.chidao.presentation.ui.MainFragment;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;

import com.cd.openlib.common.base.fragments.BaseFragment;
import com.cd.openlib.common.base.inters.RecyclerItemClickListener;
import com.cd.openlib.common.utils.NetworkUtil;
import com.cd.openlib.common.utils.ToastUtil;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import rx.com.chidao.Diy.ListView4ScrollView;
import rx.com.chidao.R;
import rx.com.chidao.Util.LoginDBUtils;
import rx.com.chidao.Util.UIHelper;
import rx.com.chidao.model.BaseList;
import rx.com.chidao.model.CategoryList;
import rx.com.chidao.model.HomeList;
import rx.com.chidao.model.ImgList;
import rx.com.chidao.model.KeywordList;
import rx.com.chidao.presentation.presenter.main.BannerPresenter;
import rx.com.chidao.presentation.presenter.main.BannerPresenterImpl;
import rx.com.chidao.presentation.presenter.main.FragmentOnePresenter;
import rx.com.chidao.presentation.presenter.main.FragmentPresenterImpl;
import rx.com.chidao.presentation.ui.Banner.GlideImageLoader;
import rx.com.chidao.presentation.ui.MainFragment.binder.TrainBinder;

/**
 * Acts as the view for both presenters, the banner click listener, the app bar offset listener and
 * the one click handler that every button in initClick is routed to.
 */
public class FragmentOne extends BaseFragment implements FragmentOnePresenter.View, BannerPresenter.BannerView, OnBannerListener, AppBarLayout.OnOffsetChangedListener, View.OnClickListener {


    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.CoordinatorLayout)
    CoordinatorLayout mCoordinatorLayout;

    /**
     * Its visibility is also the in-progress flag for paging: isLoadMore reads it, so showing or
     * hiding it changes whether the scroll listener may start another load.
     */
    @BindView(R.id.pb_load)
    ProgressBar mPbLoadMore;

    /**
     * Shown only when a successful response leaves mItems empty.
     */
    @BindView(R.id.img_no_data)
    ImageView img_no_data;


    @BindView(R.id.btn_search)
    ImageView btn_search;


    /**
     * Anchor row that both the sort popup and the category popup drop down from.
     */
    @BindView(R.id.ly_type)
    LinearLayout ly_type;

    /**
     * Shows the name of the sort entry last picked in the sort popup.
     */
    @BindView(R.id.btn_type)
    TextView btn_type;

    /**
     * Shows the chosen category name; each tab setter puts the default label back and sets
     * categoryId to 0.
     */
    @BindView(R.id.btn_type_choose)
    TextView btn_type_choose;

    /**
     * Selects queryType 1; its text colour marks which of the two buttons is active.
     */
    @BindView(R.id.btn_public)
    TextView btn_public;

    /**
     * Selects queryType 2, but only when userType is "1".
     */
    @BindView(R.id.btn_company)
    TextView btn_company;



    /**
     * Each of the three tab groups has a container, a close_ view, a label and an underline;
     * tapping the container or its close_ view runs the same setter.
     */
    @BindView(R.id.banner_jiaocai)
    LinearLayout banner_jiaocai;
    @BindView(R.id.close_jiaocai)
    TextView close_jiaocai;
    @BindView(R.id.tv_banner_jiaocai)
    TextView tv_banner_jiaocai;
    @BindView(R.id.banner_jiaocai_xian)
    TextView banner_jiaocai_xian;

    @BindView(R.id.banner_zhuanti)
    LinearLayout banner_zhuanti;
    @BindView(R.id.close_zhuanti)
    TextView close_zhuanti;
    @BindView(R.id.tv_banner_zhuanti)
    TextView tv_banner_zhuanti;
    @BindView(R.id.banner_zhuanti_xian)
    TextView banner_zhuanti_xian;

    @BindView(R.id.banner_shijuan)
    LinearLayout banner_shijuan;
    @BindView(R.id.close_shijuan)
    TextView close_shijuan;
    @BindView(R.id.tv_banner_shijuan)
    TextView tv_banner_shijuan;
    @BindView(R.id.banner_shijuan_xian)
    TextView banner_shijuan_xian;


    /**
     * Both presenters are created in setUpData, so requestData must not run before then.
     */
    private BannerPresenter mBannerPresenter;
    private FragmentOnePresenter mPresenter;
    private int sum = 0;
    private MultiTypeAdapter mMultiTypeAdapter;
    /**
     * The adapter's backing list, also handed to the presenter through getItems; it has to hold
     * the same HomeList entries, in the same order, as homeList.
     */
    private Items mItems;
    /**
     * Replaced by each banner response and indexed by OnBannerClick positions.
     */
    private List<ImgList> imgList = new ArrayList<>();


    /**
     * Mirrors mItems so that item taps can read each entry's type and dataId by position.
     */
    private List<HomeList> homeList = new ArrayList<>();
    /**
     * Filled from list responses and passed to the search screen; requestData empties it before
     * each request so the answer refills it.
     */
    private List<KeywordList> keywordList = new ArrayList<>();

    /**
     * Package-visible because LoadMoreScrollListener reads item counts and the last visible
     * position from it.
     */
    LinearLayoutManager mLayoutManager;

    @BindView(R.id.banner)
    Banner banner;

    /**
     * URLs rebuilt from imgList on each banner response, in the same order, so banner positions
     * match imgList indexes.
     */
    ArrayList<String> imgUrl = new ArrayList<>();

    @BindView(R.id.app_bar)
    AppBarLayout appBar;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * The two toolbar backgrounds and the content background are faded by onOffsetChanged.
     */
    @BindView(R.id.bg_toolbar_open)
    View bgToolbarOpen;
    @BindView(R.id.bg_toolbar_close)
    View bgToolbarClose;

    @BindView(R.id.toolbar_open)
    View toolbarOpen;
    @BindView(R.id.toolbar_close)
    View toolbarClose;
    @BindView(R.id.bg_content)
    View bgContent;

    @BindView(R.id.main_search)
    ImageView main_search;

    /**
     * Set to position + 1 from the sort popup, so the three entries give 1, 2 and 3.
     */
    private int sortType = 1;
    /**
     * 1 after btn_public or the default paths in setData, 2 after btn_company or for a userType
     * "1" login without isFlag.
     */
    private int queryType = 1;
    /**
     * Set to 1, 2 or 3 by the three tab setters.
     */
    private int type = 1;
    /**
     * 0 after a tab change, otherwise the dataId of the chosen category cast to int.
     */
    private int categoryId = 0;
    /**
     * Not reassigned in this class, so every request sends the empty string.
     */
    private String keyword = "";

    /**
     * The sort popup is built once in setPopData.
     */
    private PopupWindow popWindow;
    private ListView4ScrollView popListView;
    private SimpleAdapter popAdapter;
    private View popView = null;

    /**
     * The category popup is rebuilt on every onSuccess with a new adapter, but always around the
     * same popView1.
     */
    private PopupWindow popWindow1;
    private ListView4ScrollView popListView1;
    private SimpleAdapter popAdapter1;
    private View popView1 = null;

    /**
     * Read from the stored login in setData; only the value "1" lets btn_company switch to
     * queryType 2.
     */
    private String userType = "";
    /**
     * Set true when btn_public is tapped and false when btn_company is; for a userType "1" login
     * it makes setData keep queryType 1 instead of moving to 2.
     */
    private boolean isFlag = false;


    /**
     * Taken in setUpView; the popups use the width, and the category popup uses a third of the
     * height.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * The category list from the latest response; the category popup indexes it by row position,
     * so rows and entries line up.
     */
    private List<CategoryList>  categoryItem;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.main_fragment_one;
    }

    /**
     * Reads the screen size before anything that sizes a popup, then wires clicks, sets up the
     * list and inflates the popup content views.
     */
    @Override
    protected void setUpView() {
        screenWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        initClick();
        initView();
        setPopUI();
    }

    /**
     * Inflates the same layout twice so each popup has its own content view and list; setPopData
     * and onSuccess attach adapters to these lists.
     */
    private void setPopUI(){
        popView = getLayoutInflater().inflate(R.layout.main_xm_popup, null);
        popListView = popView.findViewById(R.id.listview_pop);

        popView1 = getLayoutInflater().inflate(R.layout.main_xm_popup, null);
        popListView1 = popView1.findViewById(R.id.listview_pop);
    }

    /**
     * 点击事件
     */
    private void initClick() {

        //将toolbar设为ActionBar
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

        appBar.addOnOffsetChangedListener(this);

        btn_search.setOnClickListener(this);
        main_search.setOnClickListener(this);

        banner_jiaocai.setOnClickListener(this);
        banner_zhuanti.setOnClickListener(this);
        banner_shijuan.setOnClickListener(this);

        close_jiaocai.setOnClickListener(this);
        close_zhuanti.setOnClickListener(this);
        close_shijuan.setOnClickListener(this);

        btn_public.setOnClickListener(this);
        btn_company.setOnClickListener(this);

        btn_type_choose.setOnClickListener(this);
        btn_type.setOnClickListener(this);

    }

    /**
     * position indexes homeList. Types 1 and 2 both open course details, type 3 opens exam details
     * with an extra "0", and any other type does nothing; the current queryType is passed along in
     * each case.
     */
    private RecyclerItemClickListener.OnItemClickListener onItemClickListener = (view, position) -> {

        if (homeList.get(position).getType() == 1){
            UIHelper.showCourseDetails(mContext, String.valueOf(queryType), String.valueOf(homeList.get(position).getDataId()), String.valueOf(homeList.get(position).getType()));
        } else if (homeList.get(position).getType() == 2){
            UIHelper.showCourseDetails(mContext, String.valueOf(queryType), String.valueOf(homeList.get(position).getDataId()), String.valueOf(homeList.get(position).getType()));
        } else if (homeList.get(position).getType() == 3){
            UIHelper.showCourseExamDetails(mContext, String.valueOf(queryType),
                    String.valueOf(homeList.get(position).getDataId()), String.valueOf(homeList.get(position).getType()), String.valueOf(0));
        }

    };

    //滑动监听
    private RecyclerView.OnScrollListener mOnScrollListener = new LoadMoreScrollListener(this);

    /**
     * 初始化视图
     */
    private void initView() {

        // The four colours cycle in the pull-to-refresh spinner.
        mSwipeRefresh.setColorSchemeResources(R.color.day_colorPrimary, R.color.day_colorPrimaryDark, R.color.day_colorPrimary, R.color.day_colorAccent);

        // Pull-to-refresh re-requests with the current filters; isRefreshing empties keywordList, and homeList when online.
        mSwipeRefresh.setOnRefreshListener(this::requestData);//刷新监听

        //设置Recycler规则
        mRecyclerView.setHasFixedSize(true);
        // Shared with LoadMoreScrollListener, which decides from its item count and last visible
        // position when to load more.
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());


        // Only HomeList has a registered binder, so mItems should hold nothing but HomeList
        // objects.
        mItems = new Items();
        mMultiTypeAdapter = new MultiTypeAdapter(mItems);
        mMultiTypeAdapter.register(HomeList.class, new TrainBinder());
        mRecyclerView.setAdapter(mMultiTypeAdapter);
        //设置RecyclerView的点击监听
        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), onItemClickListener));
        //设置RecyclerView的滑动监听来加载更多数据
        mRecyclerView.addOnScrollListener(mOnScrollListener);
    }

    @Override
    protected void setUpData() {
        // Each presenter gets the activity and this fragment as its view, and reports back through
        // onBannerSuccess or onSuccess.
        mBannerPresenter = new BannerPresenterImpl(getActivity(), this);
        mPresenter = new FragmentPresenterImpl(getActivity(), this);

        // Builds the sort popup; it needs popView from setPopUI and screenWidth from setUpView.
        setPopData();
    }

    /**
     * Builds the three fixed sort entries. Only the "name" key is mapped into the row text view,
     * so the "isChoose" values are stored but not shown.
     */
    private void setPopData() {
        List<Map<String, Object>> popmMaps = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        map.put("name", "最新");
        map.put("isChoose", "false");
        popmMaps.add(map);

        Map<String, Object> map1 = new HashMap<>();
        map1.put("name", "热度");
        map1.put("isChoose", "false");
        popmMaps.add(map1);

        Map<String, Object> map2 = new HashMap<>();
        map2.put("name", "收藏");
        map2.put("isChoose", "false");
        popmMaps.add(map2);


        // Full screen width, with the height wrapping the three rows.
        popWindow = new PopupWindow(popView, screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

        popAdapter = new SimpleAdapter(mContext,
                popmMaps, R.layout.pop_list_item, new String[]{"name"}, new int[]{R.id.tv_view}) {
        };

        popListView.setAdapter(popAdapter);
        popListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                btn_type.setText(popmMaps.get(position).get("name") + "");
                // Row index plus one, e.g. the second row gives sortType 2.
                sortType = position + 1;
                // Both lists are cleared before the request so the new results replace the old
                // ones instead of being appended to them.
                if(homeList!=null){
                    mItems.clear();
                    homeList.clear();
                }
                requestData();
                // Dismissing also runs the dismiss listener set in setTypePop, which likewise sets
                // the window alpha back to 1.
                popWindow.dismiss();
                WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                params.alpha = 1.0f;
                getActivity().getWindow().setAttributes(params);
            }
        });

    }

    @Override
    public void OnBannerClick(int position) {
        // Banner positions follow imgUrl, which follows imgList. Type 2 opens a web view with the
        // link and name, 3 and 4 open course details as type "1" and "2", 5 opens exam details as
        // type "3", and other types do nothing.
        if(imgList.size()>0 || imgList != null){
            if (imgList.get(position).getType()==2){
                String url=imgList.get(position).getLinkUrl();
                String name = imgList.get(position).getName();
                UIHelper.showFWebView(mContext,name,url);
            }else  if (imgList.get(position).getType()==3){
                UIHelper.showCourseDetails(mContext, String.valueOf(queryType), String.valueOf(imgList.get(position).getDataId()), String.valueOf(1));

            }else  if (imgList.get(position).getType()==4){
                UIHelper.showCourseDetails(mContext, String.valueOf(queryType), String.valueOf(imgList.get(position).getDataId()), String.valueOf(2));

            }else  if (imgList.get(position).getType()==5){
                UIHelper.showCourseExamDetails(mContext, String.valueOf(queryType),
                        String.valueOf(imgList.get(position).getDataId()), String.valueOf(3), String.valueOf(0));
            }
        }
    }

    /**
     * Reloads the banner and the current filter's list together. It carries no page number, so a
     * load-more request sends the same filters as a refresh.
     */
    final void requestData() {
        if(keywordList!=null){
            keywordList.clear();
        }

        // The banner is fetched again on every request, including load-more.
        mBannerPresenter.getBanner();
        mPresenter.getCourseHome(String.valueOf(queryType), String.valueOf(type), String.valueOf(sortType), String.valueOf(categoryId), keyword);
        // The list is told when it was emptied, before the call or by the presenter's refresh.
        if (mItems.isEmpty()) mMultiTypeAdapter.notifyDataSetChanged();
    }

    /**
     * True while the load-more bar is visible, which keeps the scroll listener from starting a
     * second load.
     */
    @Override
    public boolean isLoadMore() {
        return mPbLoadMore.getVisibility() == View.VISIBLE;
    }

    /**
     * Not a pure query: while the swipe spinner shows, this also empties keywordList, and homeList
     * when online, as the presenter then empties mItems.
     */
    @Override
    public boolean isRefreshing() {
        if (mSwipeRefresh.isRefreshing()) {
            if (homeList != null && NetworkUtil.isAvailable(mContext)) homeList.clear();
            if (keywordList != null) keywordList.clear();
            return true;
        }
        return false;
    }

    /**
     * Showing the spinner happens at once, while hiding it waits 1000 ms on a Handler of the
     * calling thread, so short responses still show the animation briefly.
     */
    @Override
    public void setDataRefresh(boolean isRefresh) {

        if (isRefresh) {//如果刷新就立刻判断
            mSwipeRefresh.setRefreshing(isRefresh);
        } else { //如果没有刷新完就延迟
            new Handler().postDelayed(() -> //1秒之后取消动画
                    mSwipeRefresh.setRefreshing(isRefresh), 1000);
        }
    }

    /**
     * Shows or hides the load-more bar, which also sets what isLoadMore reports.
     */
    @Override
    public void loadMore(boolean isLoad) {
        if (isLoad) {
            mPbLoadMore.setVisibility(View.VISIBLE);
        } else {
            mPbLoadMore.setVisibility(View.GONE);
        }

    }

    /**
     * Ends both loading indicators and redraws the list; onSuccess relies on this after appending.
     */
    @Override
    public void notifyDataSetChanged() {
        setDataRefresh(false);
        loadMore(false);
        mMultiTypeAdapter.notifyDataSetChanged();
    }

    /**
     * 请求成功
     */
    @Override
    public void onSuccess(BaseList list) {
        // Only a missing list stops here; an empty one goes on, so an empty first page shows the
        // empty-state image and the keywords and categories still refill.
        if (list.getHomeList() == null) {//当请求到的数据列表集合为空 或没有数据时就 不提示刷新
            // Hides the load-more bar so the scroll listener can try again later.
            loadMore(false);
            return;
        }

        // Appended in the same order to both lists, so tap positions in homeList match the rows
        // drawn from mItems.
        mItems.addAll(list.getHomeList());
        homeList.addAll(list.getHomeList());

        notifyDataSetChanged();


        // Checked after the append, so the image appears only when nothing has built up, e.g. an
        // empty first page after a filter change.
        if (mItems.size() == 0) {
            img_no_data.setVisibility(View.VISIBLE);
        } else {
            img_no_data.setVisibility(View.GONE);
        }

        // Keywords are added only when present; requestData emptied the list before this response,
        // so it holds just the latest set.
        if(list.getKeywordList()!= null && list.getKeywordList().size()>0){
            keywordList.addAll(list.getKeywordList());
        }


        // Kept in a field so the category popup's click handler indexes the same list its rows
        // were built from.
        categoryItem =list.getCategoryList();

        // One row per category name, in list order; a null list gives an empty popup.
        List<Map<String, Object>> popmMaps = new ArrayList<>();
        if(categoryItem!=null){
            for (int i = 0; i < categoryItem.size(); i++) {

                CategoryList typeItem = categoryItem.get(i);


                Map<String, Object> map = new HashMap<>();
                map.put("name", typeItem.getName());
                popmMaps.add(map);
            }
        }


        // More than three categories caps the height at a third of the screen, e.g. 1920 px gives
        // 640; three or fewer wrap their content.
        if(categoryItem!=null && categoryItem.size()>3){
            popWindow1 = new PopupWindow(popView1, screenWidth, screenHeight/3);
        }else {
            popWindow1 = new PopupWindow(popView1, screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // A fresh adapter replaces the one from the previous response on the shared list view.
        popAdapter1 = new SimpleAdapter(mContext,
                popmMaps, R.layout.pop_list_item, new String[]{"name"}, new int[]{R.id.tv_view}) {
        };

        popListView1.setAdapter(popAdapter1);
        popListView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The label and categoryId both come from the clicked entry; dataId is narrowed to
                // int.
                btn_type_choose.setText(categoryItem.get(position).getName());

                categoryId = (int) categoryItem.get(position).getDataId();
                // Clears both lists so the chosen category's results replace the current ones.
                if(homeList!=null){
                    mItems.clear();
                    homeList.clear();
                }
                requestData();
                popWindow1.dismiss();
                WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                params.alpha = 1.0f;
                getActivity().getWindow().setAttributes(params);
            }
        });
    }


    /**
     * Lets the presenter read and change the list the adapter draws.
     */
    @Override
    public Items getItems() {
        return mItems;
    }


    /**
     * Detaches the offset listener added in initClick.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        appBar.removeOnOffsetChangedListener(this);
    }

    //滑动监听
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset runs from 0 (expanded) down to minus the total scroll range (collapsed),
        // so its absolute value is how far the bar has scrolled.
        int maxS = Math.abs(verticalOffset);
        int limite = appBarLayout.getTotalScrollRange();
        // Integer half of the range; the open toolbar is used in the first half and the closed one
        // in the second.
        int limit = limite / 2;

        //当 子View 滑动到一半时候开始逐渐消失
        if (maxS <= limit) {
            toolbarOpen.setVisibility(View.VISIBLE);
            toolbarClose.setVisibility(View.GONE);

            //当子Vivew 滑动到一半时候开始逐渐滑入
            float progress = (float) maxS / limit;//计算滑动进度
            // Fades the open background in over the first half, e.g. range 400, offset -100 gives
            // 100/200, which is alpha 127.
            int argb = (int) (255 * progress);

            bgToolbarOpen.setBackgroundColor(Color.argb(argb, 255, 255, 255));

        } else {
            toolbarClose.setVisibility(View.VISIBLE);
            toolbarOpen.setVisibility(View.GONE);

            // Fades the closed background out over the second half, e.g. range 400, offset -300
            // gives (400 - 300)/200, which is alpha 127.
            float mInt = limite - maxS;
            float v = mInt / limit;
            int argb = (int) (255 * v);
            bgToolbarClose.setBackgroundColor(Color.argb(argb, 255, 255, 255));
        }

        //设置渐变背景颜色
        int argb = (int) (255 * ((float) maxS / limite));//255*占比  得到颜色在255的位置
        //设置背景颜色
        bgContent.setBackgroundColor(Color.argb(argb,255,255,255));

    }


    /**
     * The two search icons do the same thing; each tab container and its close_ view share one
     * setter.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_search:
                UIHelper.showSearch(mContext, String.valueOf(queryType), String.valueOf(type), keywordList);
                break;
            case R.id.main_search:
                UIHelper.showSearch(mContext, String.valueOf(queryType), String.valueOf(type), keywordList);
                break;

            case R.id.banner_jiaocai:
               setJiaoCaiUI();
                break;


            case R.id.banner_zhuanti:
              setZhuanTiUI();
                break;


            case R.id.banner_shijuan:
               setShiJuanUI();
                break;

            case R.id.close_jiaocai:
                setJiaoCaiUI();

                break;
            case R.id.close_zhuanti:
                setZhuanTiUI();
                break;
            case R.id.close_shijuan:
               setShiJuanUI();
                break;

            // Marks the user's choice with isFlag so that the next setData keeps queryType 1.
            case R.id.btn_public:
                btn_public.setTextColor(getResources().getColor(R.color.gray_33));
                btn_company.setTextColor(getResources().getColor(R.color.gray_line2));
                queryType=1;
                if(homeList!=null){
                    mItems.clear();
                    homeList.clear();
                }
                isFlag = true;
                requestData();
                break;
            case R.id.btn_company:
                // Any other userType gets a toast and nothing else changes.
                if(TextUtils.equals(userType,"1")) {
                    btn_public.setTextColor(getResources().getColor(R.color.gray_line2));
                    btn_company.setTextColor(getResources().getColor(R.color.gray_33));
                    queryType=2;
                    if(homeList!=null){
                        mItems.clear();
                        homeList.clear();
                    }
                    isFlag = false;
                    requestData();
                }else{
                    ToastUtil.showToast(mContext,"您无企业用户权限。请切换到“公共平台”进行操作");
                }
                break;

            case R.id.btn_type_choose:
                // Collapses the app bar first and shows the popup 1000 ms later, so it drops below
                // ly_type after the bar has moved.
                appBar.setExpanded(false);
                new Handler().postDelayed(() -> setFenLeiPop(), 1000);

                break;
            case R.id.btn_type:
                appBar.setExpanded(false);
                new Handler().postDelayed(() -> setTypePop(), 1000);
                break;


        }
    }

    /**
     * Replaces imgList, rebuilds imgUrl from it in the same order, then sets up the banner with
     * start called last, after all the settings.
     */
    @Override
    public void onBannerSuccess(BaseList list) {
        imgList = list.getImgList();
        // Emptied first so repeated responses do not append duplicate URLs.
        if (imgUrl != null && imgUrl.size() != 0) {
            imgUrl.clear();
        }


        for (int i = 0; i < imgList.size(); i++) {
            imgUrl.add(imgList.get(i).getImgUrl());

        }


        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(imgUrl);
        //设置轮播时间
        banner.setDelayTime(2000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.CENTER);
        //设置点击监听
        banner.setOnBannerListener(this);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    /**
     * Highlights the first tab, resets the category to 0 with its label, sets type 1 and reloads
     * from an empty list.
     */
    private void setJiaoCaiUI(){
        tv_banner_jiaocai.setTextColor(getResources().getColor(R.color.blue_2));
        banner_jiaocai_xian.setBackgroundColor(getResources().getColor(R.color.blue_2));

        tv_banner_zhuanti.setTextColor(getResources().getColor(R.color.gray_line2));
        banner_zhuanti_xian.setBackgroundColor(getResources().getColor(R.color.white));

        tv_banner_shijuan.setTextColor(getResources().getColor(R.color.gray_line2));
        banner_shijuan_xian.setBackgroundColor(getResources().getColor(R.color.white));

        close_jiaocai.setBackground(getResources().getDrawable(R.drawable.shape_title_left_bg));
        close_jiaocai.setTextColor(getResources().getColor(R.color.white));

        close_zhuanti.setBackgroundColor(getResources().getColor(R.color.white));
        close_zhuanti.setTextColor(getResources().getColor(R.color.gray_33));

        close_shijuan.setBackgroundColor(getResources().getColor(R.color.white));
        close_shijuan.setTextColor(getResources().getColor(R.color.gray_33));

        btn_type_choose.setText("全部类型");
        categoryId = 0;

        type = 1;
        if(homeList!=null){
            mItems.clear();
            homeList.clear();
        }
        requestData();
    }

    /**
     * Same as setJiaoCaiUI but highlights the middle tab and sets type 2.
     */
    private void setZhuanTiUI(){
        tv_banner_jiaocai.setTextColor(getResources().getColor(R.color.gray_line2));
        banner_jiaocai_xian.setBackgroundColor(getResources().getColor(R.color.white));

        tv_banner_zhuanti.setTextColor(getResources().getColor(R.color.blue_2));
        banner_zhuanti_xian.setBackgroundColor(getResources().getColor(R.color.blue_2));

        tv_banner_shijuan.setTextColor(getResources().getColor(R.color.gray_line2));
        banner_shijuan_xian.setBackgroundColor(getResources().getColor(R.color.white));

        close_jiaocai.setBackgroundColor(getResources().getColor(R.color.white));
        close_jiaocai.setTextColor(getResources().getColor(R.color.gray_33));

        close_zhuanti.setBackground(getResources().getDrawable(R.drawable.shape_title_center_bg));
        close_zhuanti.setTextColor(getResources().getColor(R.color.white));

        close_shijuan.setBackgroundColor(getResources().getColor(R.color.white));
        close_shijuan.setTextColor(getResources().getColor(R.color.gray_33));
        btn_type_choose.setText("全部类型");
        categoryId = 0;

        type = 2;
        if(homeList!=null){
            mItems.clear();
            homeList.clear();
        }
        requestData();
    }

    /**
     * Same as setJiaoCaiUI but highlights the last tab and sets type 3.
     */
    private void setShiJuanUI(){
        tv_banner_jiaocai.setTextColor(getResources().getColor(R.color.gray_line2));
        banner_jiaocai_xian.setBackgroundColor(getResources().getColor(R.color.white));

        tv_banner_zhuanti.setTextColor(getResources().getColor(R.color.gray_line2));
        banner_zhuanti_xian.setBackgroundColor(getResources().getColor(R.color.white));

        tv_banner_shijuan.setTextColor(getResources().getColor(R.color.blue_2));
        banner_shijuan_xian.setBackgroundColor(getResources().getColor(R.color.blue_2));

        close_jiaocai.setBackgroundColor(getResources().getColor(R.color.white));
        close_jiaocai.setTextColor(getResources().getColor(R.color.gray_33));

        close_zhuanti.setBackgroundColor(getResources().getColor(R.color.white));
        close_zhuanti.setTextColor(getResources().getColor(R.color.gray_33));

        close_shijuan.setBackground(getResources().getDrawable(R.drawable.shape_title_right_bg));
        close_shijuan.setTextColor(getResources().getColor(R.color.white));
        btn_type_choose.setText("全部类型");
        categoryId = 0;

        type = 3;
        if(homeList!=null){
            mItems.clear();
            homeList.clear();
        }
        requestData();
    }


    /**
     * Makes the sort popup focusable with a background so it takes touches, dims the window to
     * alpha 0.9 while it is open, and sets alpha back to 1 on dismiss. The showAsDropDown overload
     * with a gravity needs API 19, hence the KITKAT target.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTypePop(){
        popWindow.setFocusable(true);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.showAsDropDown(ly_type, 48, 0, Gravity.BOTTOM);
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = 0.9f;
        getActivity().getWindow().setAttributes(params);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                params.alpha = 1f;
                getActivity().getWindow().setAttributes(params);
            }
        });

    }

    /**
     * Shows the category popup the same way as setTypePop, using whichever popWindow1 the latest
     * onSuccess built.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setFenLeiPop(){
        // popWindow1 only exists after the first onSuccess has built it; until then the tap does
        // nothing.
        if (popWindow1 == null) return;
        popWindow1.setFocusable(true);
        popWindow1.setBackgroundDrawable(new BitmapDrawable());
        popWindow1.showAsDropDown(ly_type, 48, 0, Gravity.BOTTOM);
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = 0.9f;
        getActivity().getWindow().setAttributes(params);
        popWindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                params.alpha = 1f;
                getActivity().getWindow().setAttributes(params);
            }
        });

    }

    /**
     * Becoming visible again runs setData, which reloads the list from scratch.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            Log.e("one", "可见");
            setData();
        } else {
            Log.e("one", "不可见");
        }
    }

    /**
     * Each resume also runs setData, so the list is cleared and requested again every time the
     * fragment comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        setData();
    }

    /**
     * Uses only the first stored login row. queryType becomes 2 only when autoLogin is "1",
     * userType is "1" and isFlag is false; every other case uses 1. Each branch clears both lists
     * and calls requestData.
     */
    private void setData(){
        List<Map<String, Object>> maps = LoginDBUtils.getLoginInfo(mContext);

        if( maps.size()>0){
            if(maps.get(0).get("autoLogin").equals("1")){
                // Cached for btn_company's check, which reads userType when tapped.
                userType = String.valueOf(maps.get(0).get("userType"));
                if(TextUtils.equals(userType,"1")){
                    if(isFlag == false){
                        btn_public.setTextColor(getResources().getColor(R.color.gray_line2));
                        btn_company.setTextColor(getResources().getColor(R.color.gray_33));
                        queryType=2;
                        if(homeList!=null){
                            mItems.clear();
                            homeList.clear();
                        }

                        requestData();
                    }else{
                        btn_public.setTextColor(getResources().getColor(R.color.gray_33));
                        btn_company.setTextColor(getResources().getColor(R.color.gray_line2));
                        queryType=1;

                        if(homeList!=null){
                            mItems.clear();
                            homeList.clear();
                        }
                        requestData();
                    }
                }else{
                    btn_public.setTextColor(getResources().getColor(R.color.gray_33));
                    btn_company.setTextColor(getResources().getColor(R.color.gray_line2));
                    queryType=1;
                    if(homeList!=null){
                        mItems.clear();
                        homeList.clear();
                    }

                    requestData();
                }
            }else{
                btn_public.setTextColor(getResources().getColor(R.color.gray_33));
                btn_company.setTextColor(getResources().getColor(R.color.gray_line2));
                queryType=1;
                if(homeList!=null){
                    mItems.clear();
                    homeList.clear();
                }

                requestData();
            }

        }else{
            btn_public.setTextColor(getResources().getColor(R.color.gray_33));
            btn_company.setTextColor(getResources().getColor(R.color.gray_line2));
            queryType=1;
            if(homeList!=null){
                mItems.clear();
                homeList.clear();
            }

            requestData();
        }
    }
}
