package rx.com.chidao.presentation.presenter.my;

import com.cd.openlib.common.base.presenter.BasePresenter;
import com.cd.openlib.common.base.presenter.BaseView;

import rx.com.chidao.model.BaseList;

/**
 * FileName: Mobile2Presenter
 * Description:修改手机验证码2
 */
public interface Mobile2Presenter extends BasePresenter {
    interface EditMobile2View extends BaseView {
        void onEditMobile2Success(BaseList baseList);
    }
    /**
     * Second verification request: sends the mobile, its code and the password; the result
     * comes through onEditMobile2Success.
     */
    void getEditMobile2(String mobile , String smsCode,String password);
}
