/*
 * Contract for a clear request: the presenter takes a query type and a type, and DongtaiEmptyView
 * is told when the clear succeeds.
 */
package rx.com.chidao.presentation.presenter.Find;

import com.cd.openlib.common.base.presenter.BasePresenter;
import com.cd.openlib.common.base.presenter.BaseView;

import rx.com.chidao.model.BaseList;

public interface ClearPresenter extends BasePresenter {
    void getDongtaiEmpty(String queryType, String type);

    //动态详情清空
    interface DongtaiEmptyView extends BaseView {
        void onClearSuccess(BaseList baseList);
    }
}
