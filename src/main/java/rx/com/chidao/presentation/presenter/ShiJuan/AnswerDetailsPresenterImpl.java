/*
 * Loads exam zuoda details from the remote API service for the view given at construction.
 * getExamZuodaDetails shows a loading message, runs the request on an IO thread and observes it on
 * the Android main thread. It tags the response EXAM_ZUODA_DETAILS, and onSuccess passes on only
 * that tag. Errors go to the inherited onFailed.
 */
package rx.com.chidao.presentation.presenter.ShiJuan;

import android.app.Activity;

import rx.android.schedulers.AndroidSchedulers;
import rx.com.chidao.Api.ApiManager;
import rx.com.chidao.base.MainAbstractPresenter;
import rx.com.chidao.model.BaseList;
import rx.schedulers.Schedulers;

public class AnswerDetailsPresenterImpl extends MainAbstractPresenter  implements AnswerDetailsPresenter{

    private Activity activity;
    private static final String TAG = AnswerDetailsPresenterImpl.class.getName();

        private AnswerDetailsPresenter.ExamZuodaDetailsView mExamZuodaDetailsView = null;
        public AnswerDetailsPresenterImpl(Activity activity, AnswerDetailsPresenter.ExamZuodaDetailsView view){
            super(activity,view);
            this.activity = activity;
            // The view is kept here as well as passed to the superclass, because onSuccess needs
            // the narrower ExamZuodaDetailsView type to call onExamZuodaDetailsSuccess.
            this.mExamZuodaDetailsView = view;
        }

        static final String EXAM_ZUODA_DETAILS = "examZuodaDetails";
        @Override
        public void getExamZuodaDetails(String queryType, String dataId, String type) {
            {
                mExamZuodaDetailsView.showLoading("正在加载中...");
                // The service takes queryType, dataId and type in that order, which differs from
                // the order of the interface's first two words of the name, so keep the argument
                // order as written.
                ApiManager.getApiInstance().getJkApiService()
                        .EXAM_ZUODA_DETAILS(queryType,dataId,type)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(mBaseList -> onBaseSuccess(mBaseList,EXAM_ZUODA_DETAILS),this::onFailed);
            }
        }


        @Override
        public void onSuccess(BaseList result, String tag) {
            switch (tag){
                case EXAM_ZUODA_DETAILS:
                    mExamZuodaDetailsView.onExamZuodaDetailsSuccess(result);
                    break;
            }
        }
    }
