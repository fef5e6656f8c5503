/*
 * Fetches the banner data and hands it to the view. getBanner subscribes to the COURSE_GET_AD
 * request on an IO thread and delivers results on the main thread. Each result goes to the
 * inherited onBaseSuccess with the tag "courseGetAd", which onSuccess matches before calling the
 * view. Errors go to the inherited onFailed, because this class does not override it.
 */
package rx.com.chidao.presentation.presenter.main;

import android.app.Activity;

import rx.android.schedulers.AndroidSchedulers;
import rx.com.chidao.Api.ApiManager;
import rx.com.chidao.base.MainAbstractPresenter;
import rx.com.chidao.model.BaseList;
import rx.schedulers.Schedulers;

public class BannerPresenterImpl extends MainAbstractPresenter implements BannerPresenter {
    private Activity activity;
    private BannerView mBannerView =null;
    private static final String TAG =BannerPresenterImpl.class.getName();
    public BannerPresenterImpl(Activity activity, BannerView view) {
        super(activity, view);
        this.activity =activity;
        this.mBannerView =view;
    }

    @Override
    public void getBanner() {
        // Unlike the list presenters, this shows no loading message before it subscribes.
        ApiManager.getApiInstance().getJkApiService().COURSE_GET_AD()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseList -> onBaseSuccess(baseList,"courseGetAd"),this::onFailed);
    }

    @Override
    public void onSuccess(BaseList baseList, String tag) {
        // Only the tag used in getBanner is handled, and any other tag is ignored.
        switch (tag){
            case "courseGetAd":
                mBannerView.onBannerSuccess(baseList);
                break;
        }
    }
}
