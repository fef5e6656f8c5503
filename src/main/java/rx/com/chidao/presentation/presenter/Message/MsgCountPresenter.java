/*
 * Declares the contract for asking the server for a message sum by query type and type, and the
 * view callback that receives the resulting BaseList.
 */
package rx.com.chidao.presentation.presenter.Message;

import com.cd.openlib.common.base.presenter.BasePresenter;
import com.cd.openlib.common.base.presenter.BaseView;

import rx.com.chidao.model.BaseList;

public interface MsgCountPresenter extends BasePresenter {
    void getQueryMsgSum(String queryType, String type);
    interface QueryMsgSumView extends BaseView {
        void onQueryMsgSumSuccess(BaseList mBaseList);
    }
}
