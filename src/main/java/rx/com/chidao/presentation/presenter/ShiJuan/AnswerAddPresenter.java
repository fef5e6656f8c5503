package rx.com.chidao.presentation.presenter.ShiJuan;

import com.cd.openlib.common.base.presenter.BasePresenter;
import com.cd.openlib.common.base.presenter.BaseView;

import rx.com.chidao.model.BaseList;

public interface AnswerAddPresenter extends BasePresenter {
    /**
     * All six values are forwarded unchanged, in this order, to the ADD_EXAM request.
     */
    void getAddExam(String courseId, String educationType, String examType, String userId, String cdPath, String content);
    interface AddExamView extends BaseView {
        void onAddExamSuccess(BaseList mBaseList);
    }
}
