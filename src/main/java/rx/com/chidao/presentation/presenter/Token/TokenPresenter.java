/*
 * Declares the request for an SMS code by query type and mobile number, and the view callback that
 * receives the server's reply.
 */
package rx.com.chidao.presentation.presenter.Token;

import com.cd.openlib.common.base.presenter.BasePresenter;
import com.cd.openlib.common.base.presenter.BaseView;

import rx.com.chidao.model.BaseList;

public interface TokenPresenter extends BasePresenter {
    void smsToken(String queryType, String mobile);

    interface SMSTokenView extends BaseView {
        void smsTokenSuccess(BaseList smstoken);
    }
}
