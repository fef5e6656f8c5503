/*
 * Sends the SMS-code request for a query type and mobile number off the main thread and hands the
 * reply to the view on the main thread. The constructor keeps the activity and the view. smsToken
 * starts the call, and onSuccess passes the tagged result on to smsTokenSuccess.
 */
package rx.com.chidao.presentation.presenter.Token;

import android.app.Activity;

import rx.android.schedulers.AndroidSchedulers;
import rx.com.chidao.Api.ApiManager;
import rx.com.chidao.base.AbstractPresenter;
import rx.com.chidao.model.BaseList;
import rx.schedulers.Schedulers;

public class TokenPresenterImpl extends AbstractPresenter implements TokenPresenter {

    private static final String TAG = TokenPresenterImpl.class.getName();
    private Activity activity;
    private SMSTokenView mSMSTokenView;

    public TokenPresenterImpl(Activity activity, SMSTokenView smsTokenView) {
        super(activity, smsTokenView);
        this.activity = activity;
        this.mSMSTokenView = smsTokenView;
    }

    @Override
    public void smsToken(String queryType,String mobile){
        // The request runs on the IO scheduler and its result is delivered on the Android main
        // thread, with errors going to onFailed. "courseHome" is the only requestId that onSuccess
        // acts on.
        ApiManager.getApiInstance().getJkApiService().GET_SMS_CODE(queryType,mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseList -> onBaseSuccess(baseList,"courseHome"), this::onFailed);
    }

    @Override
    public void onSuccess(BaseList baseList, String requestId) {
        switch (requestId) {
            case "courseHome":
                onSMSTokenSuccess(baseList);
                break;
        }
    }

    public void onSMSTokenSuccess(BaseList baseList) {
        mSMSTokenView.smsTokenSuccess(baseList);
    }

}
