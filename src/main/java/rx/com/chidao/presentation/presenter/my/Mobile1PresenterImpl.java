/*
 * Sends the first mobile-change request, built from a flag, a phone number and a code, and returns
 * the reply to the view. getEditMobile1 shows loading, runs EDIT_MOBILE1 on an IO thread, observes
 * on the main thread and forwards the result to onBaseSuccess tagged "editMobile1". onSuccess
 * routes that tag to onEditMobile1Success, and errors go to onFailed.
 */
package rx.com.chidao.presentation.presenter.my;

import android.app.Activity;

import rx.android.schedulers.AndroidSchedulers;
import rx.com.chidao.Api.ApiManager;
import rx.com.chidao.base.MainAbstractPresenter;
import rx.com.chidao.model.BaseList;
import rx.schedulers.Schedulers;

/**
 * FileName: Mobile1PresenterImpl
 * Description:修改手机验证码1
 */
public class Mobile1PresenterImpl extends MainAbstractPresenter implements Mobile1Presenter {
    private static final String TAG = Mobile1PresenterImpl.class.getName();
    private Activity activity;
    private EditMobile1View mEditMobile1View = null;
    public Mobile1PresenterImpl(Activity activity, EditMobile1View view) {
        super(activity, view);
        this.activity = activity;
        this.mEditMobile1View = view;
    }

    @Override
    public void getEditMobile1(String flag, String phone, String code) {
        mEditMobile1View.showLoading("正在加载中...");
        ApiManager.getApiInstance().getJkApiService().EDIT_MOBILE1(flag,phone,code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(basePresentList ->
                                onBaseSuccess(basePresentList,"editMobile1")
                        , this::onFailed);
    }

    @Override
    public void onSuccess(BaseList baseList, String tag) {
        // Any tag other than "editMobile1", the literal used in getEditMobile1, is ignored.
        switch (tag) {
            case "editMobile1":
                mEditMobile1View.onEditMobile1Success(baseList);
                break;
            default:
                break;
        }
    }
}
