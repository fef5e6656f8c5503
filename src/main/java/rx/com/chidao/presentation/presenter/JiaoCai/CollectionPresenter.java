/*
 * Contract between a view and its presenter: the view calls getCollectionDo with four string
 * parameters and receives the reply through onCollectionSuccess.
 */
package rx.com.chidao.presentation.presenter.JiaoCai;

import com.cd.openlib.common.base.presenter.BasePresenter;
import com.cd.openlib.common.base.presenter.BaseView;

import rx.com.chidao.model.BaseList;

public interface CollectionPresenter extends BasePresenter
{
    void getCollectionDo(String queryType, String dataId, String type, String doType);

    interface CollectionView extends BaseView
    {
        void onCollectionSuccess(BaseList baseList);
    }
}
