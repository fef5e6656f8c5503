/*
 * Sends a COURSE_DETAILS request with the three caller strings unchanged, after calling
 * showLoading on the view. The request runs on the IO scheduler, its result is observed on the
 * Android main thread, and it is passed to onBaseSuccess tagged "courseDetails". onSuccess
 * forwards the BaseList to the view for that tag. Errors go to the inherited onFailed.
 */
package rx.com.chidao.presentation.presenter.JiaoCai;

import android.app.Activity;

import rx.android.schedulers.AndroidSchedulers;
import rx.com.chidao.Api.ApiManager;
import rx.com.chidao.base.MainAbstractPresenter;
import rx.com.chidao.model.BaseList;
import rx.schedulers.Schedulers;

public class JiaoCaiPresenterImpl extends MainAbstractPresenter implements JiaoCaiPresenter
{
    private static final String TAG = JiaoCaiPresenterImpl.class.getName();
    private JiaoCaiPresenter.CourseDetailsView mCourseDetailsView = null;
    private Activity activity;

    public JiaoCaiPresenterImpl(Activity activity, JiaoCaiPresenter.CourseDetailsView mView)
    {
        super(activity, mView);
        this.activity = activity;
        this.mCourseDetailsView = mView;
    }

    @Override
    public void getCourseDetails(String queryType, String dataId, String type)
    {
        mCourseDetailsView.showLoading("正在加载中...");
        ApiManager.getApiInstance().getJkApiService()
                .COURSE_DETAILS(queryType, dataId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseList -> onBaseSuccess(baseList, "courseDetails"), this::onFailed);
    }

    @Override
    public void onSuccess(BaseList baseList, String tag)
    {
        switch (tag)
        {
            // This label must equal the tag passed to onBaseSuccess in getCourseDetails; any other
            // tag is dropped.
            case "courseDetails":
                mCourseDetailsView.onCourseDetailsSuccess(baseList);
                break;
        }
    }

}
