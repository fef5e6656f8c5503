/*
 * Declares the contract for adding a praise to an exam zuoda entry by query type and data id, with
 * the view callback that receives the resulting BaseList.
 */
package rx.com.chidao.presentation.presenter.ShiJuan.Fragment;

import com.cd.openlib.common.base.presenter.BasePresenter;
import com.cd.openlib.common.base.presenter.BaseView;

import rx.com.chidao.model.BaseList;

public interface PraisePresenter extends BasePresenter {
    void getAddExamZuodaPraise(String queryType, String dataId);
    interface AddExamZuodaPraiseView extends BaseView {
        void onAddExamZuodaPraiseSuccess(BaseList mBaseList);
    }
}
