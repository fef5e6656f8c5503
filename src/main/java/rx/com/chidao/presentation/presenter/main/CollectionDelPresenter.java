/*
 * Contract for the COLLECTION_DEL request: getCollectionDel passes a ziyuanId, and the view
 * receives the response BaseList through onCollectionDelSuccess.
 */
package rx.com.chidao.presentation.presenter.main;

import com.cd.openlib.common.base.presenter.BasePresenter;
import com.cd.openlib.common.base.presenter.BaseView;

import rx.com.chidao.model.BaseList;

public interface CollectionDelPresenter extends BasePresenter {
    interface CollectionDelView extends BaseView{
        void onCollectionDelSuccess(BaseList baseList);
    }
    void getCollectionDel(String ziyuanId);

}
