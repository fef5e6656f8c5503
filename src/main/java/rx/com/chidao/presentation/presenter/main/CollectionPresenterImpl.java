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

public class CollectionPresenterImpl extends MainAbstractPresenter implements CollectionPresenter {
    private static final String TAG =CollectionPresenterImpl.class.getName();
    private Activity activity;
    private CollectionView mView =null;
    private int mPage =1;
    //集合类,存放数据
    public List<Object> mItems =new ArrayList<>();

    public CollectionPresenterImpl(Activity activity, CollectionView collectionView) {
        super(activity, collectionView);
        this.activity =activity;
        this.mView =collectionView;
        // The initial ArrayList is replaced here, so clear() on refresh empties whatever
        // getItemsCollection returned.
        mItems =mView.getItemsCollection();
    }

    @Override
    public void getrenwuCollection() {
        // An online refresh empties the list; load more asks for the next page; any other request, an offline refresh too, asks for page 1.
        if (mView.isRefreshingCollection()&& NetworkUtil.isAvailable(activity)){
            mItems.clear();
            mPage =1;
        }else if (!mView.isRefreshingCollection()&&
                mView.isLoadMoreCollection()){
            mPage++;
        } else {
            mPage = 1;
        }
        mView.showLoading("正在加载中...");
        ApiManager.getApiInstance().getJkApiService()
                .RENWU_COLLECTION(String.valueOf(20),String.valueOf(mPage))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseList -> onBaseSuccess(baseList,"renwuCollection"),this::onFailed);
    }

    @Override
    public void onSuccess(BaseList baseList, String tag) {
        switch (tag){
            case "renwuCollection":
                mView.onCollectionSuccess(baseList);
                break;
        }
    }

    @Override
    public void onFailed(Throwable e) {
        // A failed load more steps back a page, any other failure resets paging to page 1; then
        // the refresh indicator stops and load more is disabled.
        super.onFailed(e);
        if (mView !=null){
            mPage =mView.isLoadMoreCollection() ? mPage - 1 : 1;
            mView.setDataRefreshCollection(false);
            mView.loadMoreCollection(false);
        }
    }
}
