/*
 * Declares the update-check request, which takes no arguments, and the view callback that receives
 * its reply.
 */
package rx.com.chidao.presentation.presenter.Upload;

import com.cd.openlib.common.base.presenter.BasePresenter;
import com.cd.openlib.common.base.presenter.BaseView;

import rx.com.chidao.model.BaseList;

public interface AppPresenter extends BasePresenter {


    void Updata();

    interface UpdataView extends BaseView {
        void UpdataSuccess(BaseList course);
    }
}
