/*
 * Base presenter for network replies, built so that the request observers can call back into it.
 * onBaseSuccess first hides the view's loading indicator, then sends replies whose code equals
 * AppConstant.NORMAL to onSuccess, which subclasses override to route by method tag. Replies with
 * any other code show the server message unless showErrorMessage is off. Transport errors in
 * onFailed hide loading and show a fixed network-error toast.
 */
package rx.com.chidao.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.cd.openlib.common.base.presenter.BasePresenter;
import com.cd.openlib.common.base.presenter.BaseView;
import com.cd.openlib.common.utils.ToastUtil;

import rx.com.chidao.application.AppConstant;
import rx.com.chidao.model.BaseList;

public class AbstractPresenter implements Callback, BasePresenter {

    protected Context context;
    protected BaseView baseView;
    /**
     * Starts true; subclasses call setShowErrorMessage(false) to hide server messages for codes
     * other than NORMAL.
     */
    protected boolean showErrorMessage = true;

    public AbstractPresenter(Context context, BaseView baseView) {
        this.context = context;
        this.baseView = baseView;
    }

    @Override
    public void onFailed(Throwable e) {
        e.printStackTrace();

        baseView.hideLoading();
        ToastUtil.showToast(context, "网络异常，请稍后重试");
    }


    /**
     * The default only logs, and it calls toString on data, so data must not be null.
     */
    public void onSuccess(BaseList data, String method) {
        Log.e("AbstractPresenter", "data::" + data.toString());
    }


    @Override
    public void onCanceled() {

    }

    @Override
    public void onBaseSuccess(BaseList baseList, String method) {
        baseView.hideLoading();
        // TextUtils.equals returns false for a null code against NORMAL, so a reply with no code
        // falls into the error branch.
        if (TextUtils.equals(baseList.getCode(), AppConstant.NORMAL)) {
            onSuccess(baseList, method);
        } else {
            if (this.showErrorMessage) {
                baseView.showError(baseList.getMsg());
            }
        }

    }

    protected void setShowErrorMessage(boolean showErrorMessage) {
        this.showErrorMessage = showErrorMessage;
    }

    @Override
    public boolean isDestroy() {
        return false;
    }
}
