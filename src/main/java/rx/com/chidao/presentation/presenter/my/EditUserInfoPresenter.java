package rx.com.chidao.presentation.presenter.my;

import com.cd.openlib.common.base.presenter.BasePresenter;
import com.cd.openlib.common.base.presenter.BaseView;

import rx.com.chidao.model.BaseList;

/**
 * FileName: EditUserInfoPresenter
 * Description: 编辑个人信息
 */
public interface EditUserInfoPresenter extends BasePresenter {
    interface EditUserInfoView extends BaseView {
         void onEditUserInfoSuccess(BaseList baseList);
    }
    /**
     * Submits one profile field, chosen by type, with its new value for the current user; success
     * is reported through onEditUserInfoSuccess.
     */
    void getEditUserInfo(String type,String keyword);
}
