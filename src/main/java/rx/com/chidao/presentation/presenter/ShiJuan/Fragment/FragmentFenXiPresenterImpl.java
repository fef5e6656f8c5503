/*
 * Fetches exam zuoda fenxi data from the remote API service and hands it to the view supplied at
 * construction. getExamZuodaFenxi shows a loading message, then sends query type, data id and sort
 * type on an IO thread and observes the reply on the Android main thread. The reply is tagged
 * EXAM_ZUODA_FENXI, and failures go to the inherited onFailed.
 */
package rx.com.chidao.presentation.presenter.ShiJuan.Fragment;

import android.app.Activity;

import rx.android.schedulers.AndroidSchedulers;
import rx.com.chidao.Api.ApiManager;
import rx.com.chidao.base.MainAbstractPresenter;
import rx.com.chidao.model.BaseList;
import rx.schedulers.Schedulers;

public class FragmentFenXiPresenterImpl extends MainAbstractPresenter  implements FragmentFenXiPresenter{

    private Activity activity;
    private static final String TAG = FragmentFenXiPresenterImpl.class.getName();

        private FragmentFenXiPresenter.ExamZuodaFenxiView mExamZuodaFenxiView = null;
        public FragmentFenXiPresenterImpl(Activity activity, FragmentFenXiPresenter.ExamZuodaFenxiView view){
            super(activity,view);
            this.activity = activity;
            this.mExamZuodaFenxiView = view;
        }

        static final String EXAM_ZUODA_FENXI = "examZuodaFenxi";
        @Override
        public void getExamZuodaFenxi(String queryType, String dataId, String sortType) {
            {
                mExamZuodaFenxiView.showLoading("正在加载中...");
                // The presenter holds no results, so each new sort type simply issues a fresh
                // request and the view decides what to replace.
                ApiManager.getApiInstance().getJkApiService()
                        .EXAM_ZUODA_FENXI(queryType,dataId,sortType)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(mBaseList -> onBaseSuccess(mBaseList,EXAM_ZUODA_FENXI),this::onFailed);
            }
        }


        @Override
        public void onSuccess(BaseList result, String tag) {
            // Any tag other than EXAM_ZUODA_FENXI is ignored, and a null tag throws
            // NullPointerException.
            switch (tag){
                case EXAM_ZUODA_FENXI:
                    mExamZuodaFenxiView.onExamZuodaFenxiSuccess(result);
                    break;
            }
        }
    }
