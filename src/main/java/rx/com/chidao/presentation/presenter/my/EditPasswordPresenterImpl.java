/*
 * Sends a change-password request and hands the server reply back to the view. getEditPassword
 * shows loading, runs the API call on an IO thread, observes on the main thread and passes the
 * result to onBaseSuccess with the tag "editPassword". onSuccess matches that tag and calls the
 * view, while errors go to onFailed.
 */
package rx.com.chidao.presentation.presenter.my;

import android.app.Activity;

import rx.android.schedulers.AndroidSchedulers;
import rx.com.chidao.Api.ApiManager;
import rx.com.chidao.base.MainAbstractPresenter;
import rx.com.chidao.model.BaseList;
import rx.schedulers.Schedulers;

/**
 * FileName: EditPasswordPresenterImpl
 * Description: 修改密码
 */
public class EditPasswordPresenterImpl extends MainAbstractPresenter implements EditPasswordPresenter {
    private static final String TAG = EditPasswordPresenterImpl.class.getName();
    private Activity activity;
    private EditPasswordView mEditPasswordView = null;
    public EditPasswordPresenterImpl(Activity activity, EditPasswordView view) {
        super(activity, view);
        this.activity = activity;
        this.mEditPasswordView = view;
    }

    @Override
    public void getEditPassword(String oldPsd , String newPsd) {
        mEditPasswordView.showLoading("正在加载中...");
        ApiManager.getApiInstance().getJkApiService().EDIT_PASSWORD(oldPsd, newPsd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(basePresentList ->
                                onBaseSuccess(basePresentList,"editPassword")
                        , this::onFailed);
    }

    @Override
    public void onSuccess(BaseList baseList, String tag) {
        // Only the "editPassword" tag reaches the view, so it must equal the literal in
        // getEditPassword; other tags are dropped.
        switch (tag) {
            case "editPassword":
                mEditPasswordView.onEditPasswordSuccess(baseList);
                break;
            default:
                break;
        }
    }
}
