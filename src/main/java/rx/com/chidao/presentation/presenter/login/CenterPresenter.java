package rx.com.chidao.presentation.presenter.login;

import com.cd.openlib.common.base.presenter.BasePresenter;
import com.cd.openlib.common.base.presenter.BaseView;

import rx.com.chidao.model.BaseList;

public interface CenterPresenter extends BasePresenter {
    /**
     * All five values are sent as plain strings, exactly as given, to the center request.
     */
    void userCenter(String action, String method
                    ,String userName,String password,String loginType);

    interface CenterView extends BaseView {
        void centerSuccess(BaseList account);
    }
}
