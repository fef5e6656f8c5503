/*
 * Submits one profile edit, a type plus its new keyword value, and returns the server reply to the
 * view. getEditUserInfo shows loading, sends EDIT_USER_INFO on an IO thread, receives on the main
 * thread and forwards the response to onBaseSuccess tagged "editUserInfo". onSuccess routes that
 * tag to onEditUserInfoSuccess, and errors go to onFailed.
 */
package rx.com.chidao.presentation.presenter.my;

import android.app.Activity;

import rx.android.schedulers.AndroidSchedulers;
import rx.com.chidao.Api.ApiManager;
import rx.com.chidao.base.MainAbstractPresenter;
import rx.com.chidao.model.BaseList;
import rx.schedulers.Schedulers;

/**
 * FileName: EditUserInfoPresenterImpl
 * Description: 编辑个人信息
 */
public class EditUserInfoPresenterImpl extends MainAbstractPresenter implements EditUserInfoPresenter {
    private static final String TAG = EditUserInfoPresenterImpl.class.getName();
    private Activity activity;
    private EditUserInfoView mEditUserInfoView = null;

    public EditUserInfoPresenterImpl(Activity activity, EditUserInfoView view) {
        super(activity, view);
        this.activity = activity;
        this.mEditUserInfoView = view;
    }

    @Override
    public void getEditUserInfo(String type, String keyword) {
        mEditUserInfoView.showLoading("正在加载中...");
        ApiManager.getApiInstance().getJkApiService().EDIT_USER_INFO(type,keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(basePresentList ->
                                onBaseSuccess(basePresentList,"editUserInfo")
                        , this::onFailed);
    }

    @Override
    public void onSuccess(BaseList baseList, String tag) {
        // The case label must stay equal to the tag given in getEditUserInfo; any other tag leaves
        // the view untouched.
        switch (tag) {
            case "editUserInfo":
                mEditUserInfoView.onEditUserInfoSuccess(baseList);
                break;
            default:
                break;
        }
    }
}
