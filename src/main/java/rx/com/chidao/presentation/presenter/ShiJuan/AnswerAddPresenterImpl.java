/*
 * Sends the add-exam request to the remote API service and reports the reply to the view passed in
 * at construction. getAddExam shows a loading message, then hands all six arguments to ADD_EXAM in
 * the same order. It subscribes on an IO thread and observes on the Android main thread. The reply
 * is tagged ADD_EXAM, and failures go to the inherited onFailed.
 */
package rx.com.chidao.presentation.presenter.ShiJuan;

import android.app.Activity;

import rx.android.schedulers.AndroidSchedulers;
import rx.com.chidao.Api.ApiManager;
import rx.com.chidao.base.MainAbstractPresenter;
import rx.com.chidao.model.BaseList;
import rx.schedulers.Schedulers;

public class AnswerAddPresenterImpl extends MainAbstractPresenter  implements AnswerAddPresenter{

    private Activity activity;
    private static final String TAG = AnswerAddPresenterImpl.class.getName();

        private AnswerAddPresenter.AddExamView mAddExamView = null;
        public AnswerAddPresenterImpl(Activity activity, AnswerAddPresenter.AddExamView view){
            super(activity,view);
            this.activity = activity;
            this.mAddExamView = view;
        }

        static final String ADD_EXAM = "addExam";
        @Override
        public void getAddExam(String queryType, String type, String courseId, String dataId, String str1, String str2) {
            {
                mAddExamView.showLoading("正在加载中...");
                // Each call issues a new request, and nothing here stops a second submission while
                // one is still in flight.
                ApiManager.getApiInstance().getJkApiService()
                        .ADD_EXAM(queryType,type,courseId,dataId,str1,str2)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(mBaseList -> onBaseSuccess(mBaseList,ADD_EXAM),this::onFailed);
            }
        }


        @Override
        public void onSuccess(BaseList result, String tag) {
            // Only the ADD_EXAM tag is forwarded to onAddExamSuccess; a null tag throws
            // NullPointerException.
            switch (tag){
                case ADD_EXAM:
                    mAddExamView.onAddExamSuccess(result);
                    break;
            }
        }
    }
