/*
 * Contract for reading the user profile: getQueryUserInfo takes no arguments, and the view
 * receives the reply through onQueryUserInfoSuccess.
 */
package rx.com.chidao.presentation.presenter.my;

import com.cd.openlib.common.base.presenter.BasePresenter;
import com.cd.openlib.common.base.presenter.BaseView;

import rx.com.chidao.model.BaseList;

/**
 * FileName: UserInfoPresenter
 * Description: 我的界面,查询个人资料
 */
public interface UserInfoPresenter extends BasePresenter {
    interface QueryUserInfoView extends BaseView{
        void onQueryUserInfoSuccess(BaseList baseList);
    }
    void getQueryUserInfo();

}
