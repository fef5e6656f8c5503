/*
 * Fetches the user profile and returns it to the view. getQueryUserInfo shows loading, calls
 * QUERY_USER_INFO with no arguments on an IO thread, observes on the main thread and passes the
 * result to onBaseSuccess tagged "queryUserInfo". onSuccess routes that tag to
 * onQueryUserInfoSuccess, and errors go to onFailed.
 */
package rx.com.chidao.presentation.presenter.my;

import android.app.Activity;

import rx.android.schedulers.AndroidSchedulers;
import rx.com.chidao.Api.ApiManager;
import rx.com.chidao.base.MainAbstractPresenter;
import rx.com.chidao.model.BaseList;
import rx.schedulers.Schedulers;

/**
 *FileName: UserInfoPresenterImpl
 * Description: 查询个人资料
 */
public class UserInfoPresenterImpl extends MainAbstractPresenter implements UserInfoPresenter{
    private static final String TAG = UserInfoPresenterImpl.class.getName();
    private Activity activity;
    private QueryUserInfoView mQueryUserInfoView = null;

    public UserInfoPresenterImpl(Activity activity, QueryUserInfoView view) {
        super(activity, view);
        this.activity = activity;
        this.mQueryUserInfoView = view;
    }
    @Override
    public void getQueryUserInfo() {
        mQueryUserInfoView.showLoading("正在加载中...");
        ApiManager.getApiInstance().getJkApiService().QUERY_USER_INFO()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(basePresentList ->
                                onBaseSuccess(basePresentList,"queryUserInfo")
                        , this::onFailed);
    }

    @Override
    public void onSuccess(BaseList baseList, String tag) {
        // The case label must equal the tag in getQueryUserInfo, or the profile never reaches the
        // view; other tags are ignored.
        switch (tag) {
            case "queryUserInfo":
               mQueryUserInfoView.onQueryUserInfoSuccess(baseList);
                break;
            default:
                break;
        }
    }
}
