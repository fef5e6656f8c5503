/*
 * Declares the contract for loading peixun jihua details for one data id, and the view callback
 * that receives the resulting BaseList.
 */
package rx.com.chidao.presentation.presenter.Peixun;

import com.cd.openlib.common.base.presenter.BasePresenter;
import com.cd.openlib.common.base.presenter.BaseView;

import rx.com.chidao.model.BaseList;

public interface PeixunDetailsPresenter extends BasePresenter {
    void getPeixunJihuaDetails(String dataId);
    interface PeixunJihuaDetailsView extends BaseView {
        void onPeixunJihuaDetailsSuccess(BaseList mBaseList);
    }
}
