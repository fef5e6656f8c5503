package rx.com.chidao.presentation.presenter.main;

import android.app.Activity;

import com.cd.openlib.common.utils.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.com.chidao.Api.ApiManager;
import rx.com.chidao.base.MainAbstractPresenter;
import rx.com.chidao.model.BaseList;
import rx.schedulers.Schedulers;

public class FragmentPresenterImpl extends MainAbstractPresenter implements FragmentOnePresenter {
    private static final String TAG =FragmentPresenterImpl.class.getName();
    private Activity activity;
    private View mView =null;
    private int mPage =1;
    //集合类,存放数据
    public List<Object> mItems =new ArrayList<>();

    public FragmentPresenterImpl(Activity activity, View view) {
        super(activity, view);
        this.activity =activity;
        this.mView =view;
        // The list used for clearing on refresh is the one getItems returned, not the ArrayList
        // created above.
        mItems =mView.getItems();
    }

    @Override
    public void getCourseHome(String queryType, String type, String sortType,
                              String categoryId, String keyword) {
        //下拉刷新界面, mItems为空，那么页面为1
        if (mView.isRefreshing()&& NetworkUtil.isAvailable(activity)){
            mItems.clear();
            mPage =1;
        }//默认mPage为1，上拉加载更多，页面加1
        else if (!mView.isRefreshing()&& mView.isLoadMore()){
            mPage++;
        }//其他请求（换筛选条件）从第1页开始
        else {
            mPage =1;
        }
        mView.showLoading("正在加载中...");
        // The caller's five values go first. The presenter's fixed 20 and its mPage follow as the
        // last two arguments.
        ApiManager.getApiInstance().getJkApiService()
                .COURSE_HOME(queryType, type, sortType, categoryId, keyword, String.valueOf(20), String.valueOf(mPage))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseList -> onBaseSuccess(baseList,"courseHome"),this::onFailed);
    }

    @Override
    public void onSuccess(BaseList baseList, String tag) {
        switch (tag){
            case "courseHome":
                mView.onSuccess(baseList);
                break;
        }
    }

    @Override
    public void onFailed(Throwable e) {
        // On failure the counter steps back from a failed load more, so the next one asks for the
        // same page. Refresh and load more are turned off.
        super.onFailed(e);
        if (mView !=null){
            if (mPage >1){
                mPage--;
            }
            mView.setDataRefresh(false);
            mView.loadMore(false);
        }
    }
}
