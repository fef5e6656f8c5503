/*
 * Contract for logging out: getLoginExit sends the request, and the view receives the server reply
 * through onLoginExitSuccess.
 */
package rx.com.chidao.presentation.presenter.my;

import com.cd.openlib.common.base.presenter.BasePresenter;
import com.cd.openlib.common.base.presenter.BaseView;

import rx.com.chidao.model.BaseList;

public interface LoginExitPresenter extends BasePresenter {
    interface LoginExitView extends BaseView {
        void onLoginExitSuccess(BaseList baseList);
    }
    void getLoginExit();
}
