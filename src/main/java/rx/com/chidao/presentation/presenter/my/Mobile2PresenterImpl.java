/*
 * Sends the second mobile-change request with the mobile, the SMS code and the password, and hands
 * the reply to the view. getEditMobile2 shows loading, runs EDIT_MOBILE2 on an IO thread and
 * passes the response to onBaseSuccess tagged "editMobile2". onSuccess routes that tag to
 * onEditMobile2Success.
 */
package rx.com.chidao.presentation.presenter.my;

import android.app.Activity;

import rx.android.schedulers.AndroidSchedulers;
import rx.com.chidao.Api.ApiManager;
import rx.com.chidao.base.MainAbstractPresenter;
import rx.com.chidao.model.BaseList;
import rx.schedulers.Schedulers;

/**
 * FileName: Mobile2PresenterImpl
 * Description: 修改手机验证码2
 */
public class Mobile2PresenterImpl extends MainAbstractPresenter implements Mobile2Presenter {
    private static final String TAG = Mobile2PresenterImpl.class.getName();
    private Activity activity;
    /**
     * The constructor sets this view. getEditMobile2 and onSuccess call it without a null check,
     * so it must not be null.
     */
    private EditMobile2View mEditMobile2View = null;

    public Mobile2PresenterImpl(Activity activity, EditMobile2View view) {
        super(activity,view);
        this.activity = activity;
        this.mEditMobile2View = view;
    }

    @Override
    public void getEditMobile2(String mobile, String smsCode, String password) {
        mEditMobile2View.showLoading("正在加载中...");
        // Mobile, code and password pass through unchanged. The response is observed on the main
        // thread, and errors go to onFailed.
        ApiManager.getApiInstance().getJkApiService().EDIT_MOBILE2(mobile,smsCode,password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(basePresentList ->
                                onBaseSuccess(basePresentList,"editMobile2")
                        , this::onFailed);
    }

    @Override
    public void onSuccess(BaseList baseList, String tag) {
        // Only "editMobile2" reaches the view; keep it equal to the tag in getEditMobile2.
        switch (tag) {
            case "editMobile2":
                mEditMobile2View.onEditMobile2Success(baseList);
                break;
            default:
                break;
        }
    }
}
