/*
 * Fetches the exam zuoda praise record from the remote API service for the view passed in at
 * construction. getExamZuodaPraiseRecord shows a loading message, runs the request on an IO thread
 * and delivers the reply on the Android main thread, so the view may update widgets directly. The
 * reply is tagged EXAM_ZUODA_PRAISE_RECORD, and onSuccess forwards only that tag. Failures go to
 * the inherited onFailed.
 */
package rx.com.chidao.presentation.presenter.ShiJuan.Fragment;

import android.app.Activity;

import rx.android.schedulers.AndroidSchedulers;
import rx.com.chidao.Api.ApiManager;
import rx.com.chidao.base.MainAbstractPresenter;
import rx.com.chidao.model.BaseList;
import rx.schedulers.Schedulers;

public class PraiseRecordPresenterImpl extends MainAbstractPresenter  implements PraiseRecordPresenter{

    private Activity activity;
    private static final String TAG = PraiseRecordPresenterImpl.class.getName();

        private PraiseRecordPresenter.ExamZuodaPraiseRecordView mExamZuodaPraiseRecordView = null;
        public PraiseRecordPresenterImpl(Activity activity, PraiseRecordPresenter.ExamZuodaPraiseRecordView view){
            super(activity,view);
            this.activity = activity;
            this.mExamZuodaPraiseRecordView = view;
        }

        /**
         * This constant must match the tag given with the response in the subscribe call and the
         * case label below, or results never reach the view.
         */
        static final String EXAM_ZUODA_PRAISE_RECORD = "examZuodaPraiseRecord";
        @Override
        public void getExamZuodaPraiseRecord(String queryType, String dataId) {
            {
                mExamZuodaPraiseRecordView.showLoading("正在加载中...");
                ApiManager.getApiInstance().getJkApiService()
                        .EXAM_ZUODA_PRAISE_RECORD(queryType,dataId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(mBaseList -> onBaseSuccess(mBaseList,EXAM_ZUODA_PRAISE_RECORD),this::onFailed);
            }
        }


        @Override
        public void onSuccess(BaseList result, String tag) {
            // A null tag throws NullPointerException here; unknown tags are dropped.
            switch (tag){
                case EXAM_ZUODA_PRAISE_RECORD:
                    mExamZuodaPraiseRecordView.onExamZuodaPraiseRecordSuccess(result);
                    break;
            }
        }
    }
