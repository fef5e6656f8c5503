/*
 * Loads details for a data id from the remote API service and passes them to the view supplied at
 * construction. getPeixunJihuaDetails first shows a loading message on the view. It then runs the
 * request on an IO thread and delivers the outcome on the Android main thread, so the view
 * callbacks can touch the UI. The response is tagged PEIXUN_JIHUA_DETAILS and failures go to the
 * inherited onFailed.
 */
package rx.com.chidao.presentation.presenter.Peixun;

import android.app.Activity;

import rx.android.schedulers.AndroidSchedulers;
import rx.com.chidao.Api.ApiManager;
import rx.com.chidao.base.MainAbstractPresenter;
import rx.com.chidao.model.BaseList;
import rx.schedulers.Schedulers;

public class PeixunDetailsPresenterImpl extends MainAbstractPresenter  implements PeixunDetailsPresenter{

    private Activity activity;
    private static final String TAG = PeixunDetailsPresenterImpl.class.getName();

        private PeixunDetailsPresenter.PeixunJihuaDetailsView mPeixunJihuaDetailsView = null;
        public PeixunDetailsPresenterImpl(Activity activity, PeixunDetailsPresenter.PeixunJihuaDetailsView view){
            super(activity,view);
            this.activity = activity;
            this.mPeixunJihuaDetailsView = view;
        }

        static final String PEIXUN_JIHUA_DETAILS = "peixunJihuaDetails";
        @Override
        public void getPeixunJihuaDetails(String dataId) {
            {
                mPeixunJihuaDetailsView.showLoading("正在加载中...");
                ApiManager.getApiInstance().getJkApiService()
                        .PEIXUN_JIHUA_DETAILS(dataId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(mBaseList -> onBaseSuccess(mBaseList,PEIXUN_JIHUA_DETAILS),this::onFailed);
            }
        }


        @Override
        public void onSuccess(BaseList result, String tag) {
            // Only the PEIXUN_JIHUA_DETAILS tag reaches the view; other tags are dropped, and a
            // null tag throws NullPointerException.
            switch (tag){
                case PEIXUN_JIHUA_DETAILS:
                    mPeixunJihuaDetailsView.onPeixunJihuaDetailsSuccess(result);
                    break;
            }
        }
    }
