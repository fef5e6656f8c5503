/*
 * Contract for changing the password: a presenter sends the old and new password, and its view
 * gets the server reply through onEditPasswordSuccess.
 */
package rx.com.chidao.presentation.presenter.my;

import com.cd.openlib.common.base.presenter.BasePresenter;
import com.cd.openlib.common.base.presenter.BaseView;

import rx.com.chidao.model.BaseList;

/**
 * FileName: EditPasswordPresenter
 * Description:修改密码
 */
public interface EditPasswordPresenter extends BasePresenter {
    interface EditPasswordView extends BaseView {
        void onEditPasswordSuccess(BaseList baseList);
    }
    void getEditPassword(String oldPsd , String newPsd);
}
