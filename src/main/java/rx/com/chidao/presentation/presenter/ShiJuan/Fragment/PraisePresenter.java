package rx.com.chidao.presentation.presenter.ShiJuan.Fragment;

import com.cd.openlib.common.base.presenter.BasePresenter;
import com.cd.openlib.common.base.presenter.BaseView;

import rx.com.chidao.model.BaseList;

public interface PraisePresenter extends BasePresenter {
    /**
     * The implementation names the first parameter examQuestionId; both values are forwarded in
     * this order.
     */
    void getAddExamZuodaPraise(String sort, String userId);
    interface AddExamZuodaPraiseView extends BaseView {
        void onAddExamZuodaPraiseSuccess(BaseList mBaseList);
    }
}
