/*
 * Contract for a request with no parameters: the view calls getKaoshiAnpai and gets the reply
 * through onKaoshiAnpaiSuccess.
 */
package rx.com.chidao.presentation.presenter.KaoshiAnpai;

import com.cd.openlib.common.base.presenter.BasePresenter;
import com.cd.openlib.common.base.presenter.BaseView;

import rx.com.chidao.model.BaseList;

public interface KaoshiAnpaiPresenter extends BasePresenter
{
    void getKaoshiAnpai();

    interface KaoshiAnpaiView extends BaseView
    {
        void onKaoshiAnpaiSuccess(BaseList baseList);
    }
}
