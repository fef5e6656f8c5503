/*
 * Handles replies like AbstractPresenter, with one extra branch for login. After loading is
 * hidden, a NORMAL code goes to onSuccess. A CODE10 code shows a "please log in first" toast and
 * opens the login screen through UIHelper.showLoginF with "0". Any other code shows the server
 * message while showErrorMessage is set. Every Browse and Find presenter implementation in this
 * document extends this class.
 */
package rx.com.chidao.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.cd.openlib.common.base.presenter.BasePresenter;
import com.cd.openlib.common.base.presenter.BaseView;
import com.cd.openlib.common.utils.ToastUtil;

import rx.com.chidao.Util.UIHelper;
import rx.com.chidao.application.AppConstant;
import rx.com.chidao.model.BaseList;

public class MainAbstractPresenter implements Callback, BasePresenter {

    protected Context context;
    protected BaseView baseView;
    protected boolean showErrorMessage = true;

    public MainAbstractPresenter(Context context, BaseView baseView) {
        this.context = context;
        this.baseView = baseView;
    }

    @Override
    public void onFailed(Throwable e) {
        e.printStackTrace();

        // Loading is hidden before the toast so that the indicator does not stay up after a
        // network error.
        baseView.hideLoading();
        ToastUtil.showToast(context, "网络异常，请稍后重试");
    }


    public void onSuccess(BaseList data, String method) {
        Log.e("AbstractPresenter", "data::" + data.toString());
    }


    @Override
    public void onCanceled() {

    }

    @Override
    public void onBaseSuccess(BaseList baseList, String method) {
        baseView.hideLoading();
        if (TextUtils.equals(baseList.getCode(), AppConstant.NORMAL)) {
            onSuccess(baseList, method);
        } else if (TextUtils.equals(baseList.getCode(), AppConstant.CODE10)) {
            ToastUtil.showToast(context, "请先登录");
            UIHelper.showLoginF(context, String.valueOf(0));

        } else if (this.showErrorMessage) {
            baseView.showError(baseList.getMsg());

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
