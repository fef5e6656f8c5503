/*
 * Contract for the first step of changing the mobile number: a flag, a phone and a code are sent,
 * and the reply reaches onEditMobile1Success.
 */
package rx.com.chidao.presentation.presenter.my;

import com.cd.openlib.common.base.presenter.BasePresenter;
import com.cd.openlib.common.base.presenter.BaseView;

import rx.com.chidao.model.BaseList;

/**
 * FileName: Mobile1Presenter
 * Description:修改手机验证码1
 */
public interface Mobile1Presenter extends BasePresenter {
    interface EditMobile1View extends BaseView {
        void onEditMobile1Success(BaseList baseList);
    }
    void getEditMobile1(String flag , String phone,String code);
}
