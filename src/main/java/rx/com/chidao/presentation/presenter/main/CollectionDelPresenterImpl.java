/*
 * Sends a single ziyuanId to the COLLECTION_DEL request and passes the response back to the view.
 * getCollectionDel shows a loading message, then subscribes on an IO thread and observes on the
 * main thread. The result goes to the inherited onBaseSuccess with the tag "collectionDel", which
 * onSuccess matches before calling the view. Failures use the inherited onFailed.
 */
package rx.com.chidao.presentation.presenter.main;

import android.app.Activity;

import rx.android.schedulers.AndroidSchedulers;
import rx.com.chidao.Api.ApiManager;
import rx.com.chidao.base.MainAbstractPresenter;
import rx.com.chidao.model.BaseList;
import rx.schedulers.Schedulers;

public class CollectionDelPresenterImpl extends MainAbstractPresenter implements CollectionDelPresenter {
    private static final String TAG =CollectionDelPresenterImpl.class.getName();
    private Activity activity;
    private CollectionDelView mCollectionDelView =null;

    public CollectionDelPresenterImpl(Activity activity, CollectionDelView collectionDelView) {
        super(activity, collectionDelView);
        this.activity =activity;
        this.mCollectionDelView =collectionDelView;
    }

    @Override
    public void getCollectionDel(String ziyuanId) {
        // The loading message is shown before the request is built. Nothing in this class hides it
        // again.
        mCollectionDelView.showLoading("正在加载中...");
        ApiManager.getApiInstance().getJkApiService()
                .COLLECTION_DEL(ziyuanId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseList -> onBaseSuccess(baseList,"collectionDel"),this::onFailed);
    }

    @Override
    public void onSuccess(BaseList baseList, String tag) {
        // Only the "collectionDel" tag set in getCollectionDel reaches the view.
        switch (tag){
            case "collectionDel":
                mCollectionDelView.onCollectionDelSuccess(baseList);
                break;
        }
    }
}
