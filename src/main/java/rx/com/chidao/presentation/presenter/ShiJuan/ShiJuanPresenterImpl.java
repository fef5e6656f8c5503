/*
 * Loads course exam details from the remote API service and hands them to the view supplied at
 * construction. getCourseExamDetails shows a loading message, then passes its four arguments
 * unchanged on an IO thread and observes the reply on the Android main thread. The reply is tagged
 * COURSE_EXAM_DETAILS, and failures go to the inherited onFailed.
 */
package rx.com.chidao.presentation.presenter.ShiJuan;

import android.app.Activity;

import rx.android.schedulers.AndroidSchedulers;
import rx.com.chidao.Api.ApiManager;
import rx.com.chidao.base.MainAbstractPresenter;
import rx.com.chidao.model.BaseList;
import rx.schedulers.Schedulers;

public class ShiJuanPresenterImpl extends MainAbstractPresenter  implements ShiJuanPresenter{

    private Activity activity;
    private static final String TAG = ShiJuanPresenterImpl.class.getName();

        private ShiJuanPresenter.CourseExamDetailsView mCourseExamDetailsView = null;
        public ShiJuanPresenterImpl(Activity activity, ShiJuanPresenter.CourseExamDetailsView view){
            super(activity,view);
            this.activity = activity;
            // The view is kept in its narrower CourseExamDetailsView type so that onSuccess can
            // call onCourseExamDetailsSuccess.
            this.mCourseExamDetailsView = view;
        }

        static final String COURSE_EXAM_DETAILS = "courseExamDetails";
        @Override
        public void getCourseExamDetails(String queryType,String dataId,String courseId,String type) {
            {
                mCourseExamDetailsView.showLoading("正在加载中...");
                ApiManager.getApiInstance().getJkApiService()
                        .COURSE_EXAM_DETAILS(queryType,dataId,courseId,type)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(mBaseList -> onBaseSuccess(mBaseList,COURSE_EXAM_DETAILS),this::onFailed);
            }
        }


        @Override
        public void onSuccess(BaseList result, String tag) {
            // Only COURSE_EXAM_DETAILS reaches the view; any other tag is ignored and a null tag
            // throws NullPointerException.
            switch (tag){
                case COURSE_EXAM_DETAILS:
                    mCourseExamDetailsView.onCourseExamDetailsSuccess(result);
                    break;
            }
        }
    }
