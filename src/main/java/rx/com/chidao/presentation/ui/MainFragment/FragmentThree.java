package rx.com.chidao.presentation.ui.MainFragment;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import butterknife.OnClick;

import com.cd.openlib.common.base.fragments.BaseFragment;
import com.cd.openlib.common.base.inters.RecyclerItemClickListener;
import com.cd.openlib.common.utils.ToastUtil;
import com.cd.openlib.common.view.dialog.HintDialog;
import com.cd.openlib.common.view.dialog.Interface.OnEnterClickListener;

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
import rx.com.chidao.model.FaxianList;
import rx.com.chidao.presentation.presenter.Find.DongTaiDoPresenter;
import rx.com.chidao.presentation.presenter.Find.DongTaiDoPresenterImpl;
import rx.com.chidao.presentation.presenter.Message.MsgCountPresenter;
import rx.com.chidao.presentation.presenter.Message.MsgCountPresenterImpl;
import rx.com.chidao.presentation.presenter.main.FindPresenter;
import rx.com.chidao.presentation.presenter.main.FindPresenterImpl;
import rx.com.chidao.presentation.ui.Find.SimplePlayer;
import rx.com.chidao.presentation.ui.MainFragment.binder.FindBinder;

/**
 * 发现模块
 */
public class FragmentThree extends BaseFragment implements
        FindPresenter.DongtaiHomeView, DongTaiDoPresenter.DongtaiDoView ,MsgCountPresenter.QueryMsgSumView{


    @BindView(R.id.recycler_find)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_find)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.pb_welfare)
    ProgressBar mPbLoadMore;
    @BindView(R.id.find_btn_Recommend)
    TextView mRecommend;
    @BindView(R.id.find_btn_Follow)
    TextView mFollow;
    @BindView(R.id.find_btn_public)
    TextView mPublic;
    @BindView(R.id.find_btn_company)
    TextView mCompany;
    @BindView(R.id.find_btn_type)
    TextView mType;
    @BindView(R.id.find_img_msg_ts)
    ImageView mImgTs;
    @BindView(R.id.find_ly_type)
    LinearLayout mLyType;

    LinearLayoutManager mLayoutManager;
    private MultiTypeAdapter mMultiTypeAdapter;
    private Items mItems;
    private List<FaxianList> faxianItem;
    private FindPresenter mPresenter;
    private FindBinder findBinder;
    private List<CategoryList> categoryItem;
    private DongTaiDoPresenter mDoPresenter;
    private int screenWidth;
    private int screenHeight;
    private MsgCountPresenter msgCountPresenter;
    private int faxianSum=0;

    @BindView(R.id.no_data)
    View no_data;


    /**
     * The list is also emptied and reloaded on every resume, so the feed never stacks on top of an
     * older one. The user type is read here too, as a tab's first show only resumes it.
     */
    @Override
    public void onResume() {
        super.onResume();
        setData();
    }

    private int queryType = 1;//1(公共平台)
    private int lookType = 1;//1(推荐)
    private int categoryId = 0;//0(所有分类)
    private SimpleAdapter popAdapter;
    private ListView4ScrollView popListView;
    private PopupWindow popWindow;
    private View popView = null;
    private int isFollow = 0;
    private String userType="0";
    private int query=1;

    @Override
    protected void setUpView() {
        // Full screen size in pixels, used to size the category popup.
        screenWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();//全局获取 Activity 的屏幕大小
        screenHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();

        initView();
        setPopUI();
    }

    private void initView() {
        mSwipeRefresh.setColorSchemeResources(R.color.day_colorPrimary, R.color.day_colorPrimaryDark, R.color.day_colorPrimary, R.color.day_colorAccent);
        mSwipeRefresh.setOnRefreshListener(() -> requestData());

        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        faxianItem = new ArrayList<>();
        mItems = new Items();
        findBinder = new FindBinder();
        mMultiTypeAdapter = new MultiTypeAdapter(mItems);
        mMultiTypeAdapter.register(FaxianList.class, findBinder);
        mRecyclerView.setAdapter(mMultiTypeAdapter);
        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), onItemClickListener));
        mRecyclerView.addOnScrollListener(mOnScrollListener);
    }

    private void setPopUI() {
        popView = getLayoutInflater().inflate(R.layout.main_xm_popup, null);
        popListView = popView.findViewById(R.id.listview_pop);
    }

    @Override
    protected void setUpData() {
        mPresenter = new FindPresenterImpl(getActivity(), this);
        mDoPresenter= new DongTaiDoPresenterImpl(getActivity(),this);
        msgCountPresenter=new MsgCountPresenterImpl(getActivity(),this);
        mType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTypePop();
            }
        });
    }

    /**
     * All three filters go as strings. queryType is 1 for public and 2 for company, lookType is 1
     * for recommended and 2 for followed, and categoryId 0 means all categories.
     */
    public void requestData() {
        mPresenter.getDongtaiHome(String.valueOf(queryType), String.valueOf(categoryId), String.valueOf(lookType));
        // The list is told when it was emptied, before the call or by the presenter's refresh.
        if (mItems.isEmpty()) mMultiTypeAdapter.notifyDataSetChanged();
    }

    private RecyclerItemClickListener.OnItemClickListener onItemClickListener = new RecyclerItemClickListener.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {

        }
    };

    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        private int mLastVisibleItem;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            mLastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
        }

        // Paging runs only when scrolling stops, the list has at least 20 rows and the last row is
        // visible. The bar shows at once and the request goes out one second later with the same
        // filters.
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (mLayoutManager.getItemCount() < 20) return;
                mLastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
                if (mLastVisibleItem + 1 == mLayoutManager.getItemCount() && !isLoadMore()) {
                    loadMore(true);
                    new Handler().postDelayed(() -> requestData(), 1000);
                }
            }
        }
    };

    /**
     * Every filter tab clears the list before it requests again, because replies are appended.
     */
    @OnClick({R.id.find_btn_Recommend, R.id.find_btn_Follow, R.id.find_btn_public, R.id.find_btn_company, R.id.find_ly_msg, R.id.find_img_add})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.find_btn_Recommend:
                mRecommend.setBackground(getResources().getDrawable(R.drawable.shape_title_left_bg));
                mRecommend.setTextColor(getResources().getColor(R.color.white));
                mFollow.setBackgroundColor(getResources().getColor(R.color.white));
                mFollow.setTextColor(getResources().getColor(R.color.gray_33));
                mPublic.setTextColor(getResources().getColor(R.color.gray_33));
                mCompany.setTextColor(getResources().getColor(R.color.gray_line2));
                queryType = 1;
                lookType = 1;
                if(faxianItem!=null){
                    mItems.clear();
                    faxianItem.clear();
                }
                requestData();
                break;
            case R.id.find_btn_Follow:
                mRecommend.setBackgroundColor(getResources().getColor(R.color.white));
                mRecommend.setTextColor(getResources().getColor(R.color.gray_33));
                mFollow.setBackground(getResources().getDrawable(R.drawable.shape_title_left_bg));
                mFollow.setTextColor(getResources().getColor(R.color.white));
                mPublic.setTextColor(getResources().getColor(R.color.gray_33));
                mCompany.setTextColor(getResources().getColor(R.color.gray_line2));
                queryType = 1;
                lookType = 2;
                if(faxianItem!=null){
                    mItems.clear();
                    faxianItem.clear();
                }
                requestData();
                break;
            // This changes only queryType and keeps the current lookType.
            case R.id.find_btn_public:
                mPublic.setTextColor(getResources().getColor(R.color.gray_33));
                mCompany.setTextColor(getResources().getColor(R.color.gray_line2));
                queryType = 1;
                if(faxianItem!=null){
                    mItems.clear();
                    faxianItem.clear();
                }
                requestData();
                break;
            // Only userType "1" may switch to the company feed, and others get a toast. userType
            // stays "0" until setData reads the login record.
            case R.id.find_btn_company:
                if(TextUtils.equals(userType,"1")){
                    mPublic.setTextColor(getResources().getColor(R.color.gray_line2));
                    mCompany.setTextColor(getResources().getColor(R.color.gray_33));
                    queryType = 2;
                    if(faxianItem!=null){
                        mItems.clear();
                        faxianItem.clear();
                    }
                    requestData();
                }else {
                    ToastUtil.showToast(mContext,"您无企业用户权限。请切换到“公共平台”进行操作");
                }
                break;
            case R.id.find_ly_msg:
                UIHelper.showFindMessage(mContext,String.valueOf(queryType));

                break;

            case R.id.find_img_add:
                UIHelper.showRelase(mContext,categoryItem,String.valueOf(queryType));
                break;
            default:
                break;
        }
    }

    /**
     * The showAsDropDown overload with a gravity argument needs API 19. 48 is a horizontal offset
     * in pixels.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTypePop() {
        if (popWindow == null) return;// no popup, and no categories, before the first list reply
        popWindow.setFocusable(true);// 使其聚集
        popWindow.setBackgroundDrawable(new BitmapDrawable());// 设置允许在外点击消失
        popWindow.showAsDropDown(mLyType, 48, 0, Gravity.BOTTOM);// 以某个控件的x和y的偏移量位置开始显示窗口
        WindowManager.LayoutParams layoutParams = getActivity().getWindow()
                .getAttributes();
        // The window is dimmed to 0.9 while the popup is open, and dismissing it restores 1.
        layoutParams.alpha = 0.9f;
        getActivity().getWindow().setAttributes(layoutParams);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams layoutParams = getActivity()
                        .getWindow().getAttributes();
                layoutParams.alpha = 1f;
                getActivity().getWindow().setAttributes(layoutParams);
            }
        });
    }

    @Override
    public boolean isLoadMore() {
        return mPbLoadMore.getVisibility() == View.VISIBLE;
    }

    /**
     * A true result also empties faxianItem as a side effect.
     */
    @Override
    public boolean isRefreshing() {
        if (mSwipeRefresh.isRefreshing()) {
            if (faxianItem != null) {
                faxianItem.clear();
            }
            return true;
        }
        return false;
    }

    @Override
    public void setDataRefresh(boolean isRefresh) {
        if (isRefresh)
            mSwipeRefresh.setRefreshing(isRefresh);
        else
            new Handler().postDelayed(() -> mSwipeRefresh.setRefreshing(isRefresh), 1000);
    }

    @Override
    public void loadMore(boolean isLoadMore) {
        if (isLoadMore)
            mPbLoadMore.setVisibility(View.VISIBLE);
        else
            mPbLoadMore.setVisibility(View.GONE);
    }

    @Override
    public void notifyDataSetChanged() {
        setDataRefresh(false);
        loadMore(false);
        mMultiTypeAdapter.notifyDataSetChanged();
    }


    @Override
    public void onSuccess(BaseList item) {
        if (item.getFaxianList() != null) {
            mItems.addAll(item.getFaxianList());
            notifyDataSetChanged();

            // The dot is first set from allSum. The count replies requested below later overwrite
            // it from faxianSum.
            if(item.getAllSum()==0){
                mImgTs.setVisibility(View.GONE);
            }else {
                mImgTs.setVisibility(View.VISIBLE);
            }

            if (mItems.size() == 0) {
                no_data.setVisibility(View.VISIBLE);
            }else{
                no_data.setVisibility(View.GONE);
            }
        } else {
            // Without a list, the progress bar is hidden and nothing below runs, so the category
            // popup and item listeners are not rebuilt.
            loadMore(false);
            return;
        }
        categoryItem = item.getCategoryList();
        List<Map<String, Object>> listItem = new ArrayList<Map<String, Object>>();
        if (categoryItem != null) {
            for (int i = 0; i < categoryItem.size(); i++) {
                CategoryList category = categoryItem.get(i);
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("name", category.getName());
                listItem.add(map);
            }
        }
        // More than three categories gives a popup a third of the screen high, so 1920 px gives
        // 640 px. Fewer categories, or none, let the list wrap its content.
        if (categoryItem != null && categoryItem.size() > 3) {
            popWindow = new PopupWindow(popView, screenWidth, screenHeight / 3);
        } else {
            popWindow = new PopupWindow(popView, screenWidth,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        popAdapter = new SimpleAdapter(mContext, listItem, R.layout.pop_list_item,
                new String[]{"name"},
                new int[]{R.id.tv_view}) {

        };
        popListView.setAdapter(popAdapter);
        popListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // 第三个参数表示选择得项
                mType.setText(categoryItem.get(position).getName());
                // The chosen category becomes the filter, and the list is cleared and reloaded
                // before the popup closes.
                categoryId=(int) categoryItem.get(position).getDataId();
                if(faxianItem!=null){
                    mItems.clear();
                    faxianItem.clear();
                }
                requestData();
                popWindow.dismiss();
                // Opacity is set back here as well as in the dismiss listener, so it returns to 1
                // either way.
                WindowManager.LayoutParams layoutParams = getActivity()
                        .getWindow().getAttributes();
                layoutParams.alpha = 1f;
                getActivity().getWindow().setAttributes(layoutParams);
            }
        });
        // The sum is reset before the first count request, so the two replies add from zero.
        faxianSum=0;
        if(query==1){
            msgCountPresenter.getQueryMsgSum(String.valueOf(1),String.valueOf(1));
        }else if(query==2){
            msgCountPresenter.getQueryMsgSum(String.valueOf(2),String.valueOf(1));
        }
        // The listener is set again on every list reply and replaces the one set before.
        event();
    }

    private void event() {
        findBinder.setOperFClickListener(new FindBinder.OperFClickListener() {
            @Override
            public void onZanClick(View view, FaxianList f) {//点赞
                int  doAction=0;
                if(f.getIsPraised()==0){
                    doAction=3;//点赞
                }else{
                    doAction=4;//取消点赞
                }
                requestDo(String.valueOf(queryType),String.valueOf(doAction),String.valueOf(f.getDataId()),String.valueOf(""));
            }

            @Override
            public void onPLClick(View view, FaxianList f) {   //跳转到评论列表
                UIHelper.showDongtai(mContext,String.valueOf(queryType),String.valueOf(f.getDataId()));
            }

            // isFollow 0 sends action 1 with no prompt. Any other value sends action 2 only after
            // the user confirms in the dialog.
            @Override
            public void onFollwClick(View view, FaxianList f) { //点关注
                if(f.getIsFollow()==0){
                    isFollow=1;
                }else{
                    isFollow=2;
                }
                if(isFollow==2){
                    HintDialog dialog = showMessageDialog(mContext, "确定取消关注吗？", true);
                    dialog.setDialogTitle("提示");
                    dialog.setOnEnterClickListener(new OnEnterClickListener() {
                        @Override
                        public void onEnter() {
                            requestDo(String.valueOf(queryType),String.valueOf(isFollow),String.valueOf(f.getUserId()),String.valueOf(""));
                        }
                    });
                }else{
                    requestDo(String.valueOf(queryType),String.valueOf(isFollow),String.valueOf(f.getUserId()),String.valueOf(""));
                }
            }

            @Override
            public void onDelClick(View view, FaxianList f) {   //点击删除
                HintDialog dialog = showMessageDialog(mContext, "确定删除吗？", true);
                dialog.setDialogTitle("提示");
                dialog.setOnEnterClickListener(new OnEnterClickListener() {
                    @Override
                    public void onEnter() {
                        // Delete is action 5 and sends the post's dataId, not the author's userId.
                        requestDo(String.valueOf(queryType),String.valueOf(5),String.valueOf(f.getDataId()),String.valueOf(""));
                    }
                });
            }

            @Override
            public void onVideoClick(View view, FaxianList f) {
                Intent intent = new Intent(mContext, SimplePlayer.class);
                intent.putExtra("url", f.getVideoUrl());
                intent.putExtra("path", f.getVideoUrl());
                startActivityForResult(intent,999);
            }
        });
    }

    private void requestDo(String queryType,String doAction,String dataId,String commentContent){
        mDoPresenter.getDongtaiDo(queryType,doAction,dataId, commentContent);
    }
    @Override
    public Items getItems() {
        return mItems;
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.main_fragment_three;
    }

    /**
     * Each time the fragment becomes visible, the user type is read again and the list is
     * reloaded.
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
     * Any successful action reloads the whole list, and also the message counts.
     */
    @Override
    public void onDongtaiDoSuccess(BaseList item) {
        ToastUtil.showToast(mContext,"操作成功");
        if(faxianItem!=null){
            mItems.clear();
            faxianItem.clear();
        }
        requestData();


        // With query at 1, the sum is reset and the two-step count starts over. With query at 2,
        // the first count is already in faxianSum, so only the second request is sent.
        if(query==1){
            faxianSum=0;
            msgCountPresenter.getQueryMsgSum(String.valueOf(1),String.valueOf(1));
        }else if(query==2){
            msgCountPresenter.getQueryMsgSum(String.valueOf(2),String.valueOf(1));
        }
    }


    private void setData() {
        List<Map<String, Object>> loginInfo = LoginDBUtils.getLoginInfo(mContext);
        // With no login record, the last userType is kept.
        if (loginInfo.size() > 0) {
            userType = String.valueOf(loginInfo.get(0).get("userType"));
        }
        if(faxianItem!=null){
            mItems.clear();
            faxianItem.clear();
        }
        requestData();
    }

    /**
     * Message counts come in two steps: the query 1 reply starts the query 2 request, and the
     * query 2 reply only resets query to 1. faxianSum adds both replies, so counts of 2 and 0
     * still show the dot.
     */
    @Override
    public void onQueryMsgSumSuccess(BaseList item) {
        if(query==1){
            query=2;
            msgCountPresenter.getQueryMsgSum(String.valueOf(2),String.valueOf(1));
        }else if(query==2){
            query=1;

        }
        faxianSum=faxianSum+ item.getFaxianSum();
        if(faxianSum>0){
            mImgTs.setVisibility(View.VISIBLE);
        }else{
            mImgTs.setVisibility(View.GONE);
        }
    }


}
