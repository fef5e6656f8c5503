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

public class PeixunPresenterImpl extends MainAbstractPresenter implements PeixunPresenter {
    private static final String TAG =PeixunPresenterImpl.class.getName();
    private Activity activity;
    private PeixunJihuaView mView =null;
    private int mPage =1;
    //集合类,存放数据
    public List<Object> mItems =new ArrayList<>();

    public PeixunPresenterImpl(Activity activity, PeixunJihuaView peixunJihuaView) {
        super(activity, peixunJihuaView);
        this.activity =activity;
        this.mView =peixunJihuaView;
        // Refresh clears whatever getItemsPeixunJihua returned, since mItems is reassigned here.
        mItems =mView.getItemsPeixunJihua();
    }

    @Override
    public void getPeixunJihua() {
        // An online refresh empties the list; load more asks for the next page; any other request, an offline refresh too, asks for page 1.
        if (mView.isRefreshingPeixunJihua()&& NetworkUtil.isAvailable(activity)){
            mItems.clear();
            mPage =1;
        }else if (!mView.isRefreshingPeixunJihua()&&mView.isLoadMorePeixunJihua()){
            mPage++;
        } else {
            mPage = 1;
        }
        mView.showLoading("正在加载中...");
        ApiManager.getApiInstance().getJkApiService()
                .PEIXUN_JIHUA(String.valueOf(20),String.valueOf(mPage))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseList -> onBaseSuccess(baseList,"peixunJihua"),this::onFailed);
    }

    @Override
    public void onSuccess(BaseList baseList, String tag) {
        switch (tag){
            case "peixunJihua":
                mView.onPeixunJihuaSuccess(baseList);
                break;
        }
    }

    @Override
    public void onFailed(Throwable e) {
        // Base handling first. Then a failed load more steps back a page, any other failure resets
        // it to 1; the refresh indicator is stopped and load more disabled.
        super.onFailed(e);
        if (mView !=null){
            mPage =mView.isLoadMorePeixunJihua() ? mPage - 1 : 1;
            mView.setDataRefreshPeixunJihua(false);
            mView.loadMorePeixunJihua(false);
        }
    }
}
