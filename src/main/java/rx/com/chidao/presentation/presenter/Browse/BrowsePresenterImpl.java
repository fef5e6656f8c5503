/*
 * Loads course browse data for one view. getCourseBrowse shows loading and calls COURSE_BROWSE on
 * an IO thread. The reply is handled on the main thread through the inherited onBaseSuccess,
 * tagged "courseDetails". This class's onSuccess then routes that tag to onCourseBrowseSuccess.
 */
package rx.com.chidao.presentation.presenter.Browse;

import android.app.Activity;

import rx.android.schedulers.AndroidSchedulers;
import rx.com.chidao.Api.ApiManager;
import rx.com.chidao.base.MainAbstractPresenter;
import rx.com.chidao.model.BaseList;
import rx.schedulers.Schedulers;

public class BrowsePresenterImpl extends MainAbstractPresenter implements BrowsePresenter {

    private static final String TAG = BrowsePresenterImpl.class.getName();
    private Activity activity;
    private CourseBrowseView mCourseBrowseView = null;

    public BrowsePresenterImpl(Activity activity,
                               CourseBrowseView courseBrowseView) {
        super(activity, courseBrowseView);
        this.activity = activity;
        this.mCourseBrowseView = courseBrowseView;
    }

    @Override
    public void getCourseBrowse(String queryType, String dataId) {
        mCourseBrowseView.showLoading("正在加载中...");
        // Observing on the main thread is needed because every callback touches the view. Errors
        // go to the inherited onFailed, which hides loading and shows a toast.
        ApiManager.getApiInstance().getJkApiService()
                .COURSE_BROWSE(queryType, dataId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        data -> onBaseSuccess(data, "courseDetails"),
                        this::onFailed);
    }

    @Override
    public void onSuccess(BaseList data, String method) {
        // The case string must match the tag passed in getCourseBrowse; any other tag is dropped
        // silently.
        switch (method) {
            case "courseDetails":
                mCourseBrowseView.onCourseBrowseSuccess(data);
                break;
            default:
                break;
        }
    }

}
