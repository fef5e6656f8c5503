/*
 * Contract for the banner request: getBanner starts it, and the view receives the resulting
 * BaseList through onBannerSuccess.
 */
package rx.com.chidao.presentation.presenter.main;

import com.cd.openlib.common.base.presenter.BasePresenter;
import com.cd.openlib.common.base.presenter.BaseView;

import rx.com.chidao.model.BaseList;

public interface BannerPresenter extends BasePresenter{
    interface BannerView extends BaseView{
        void onBannerSuccess(BaseList baseList);
    }
    void getBanner();
}
