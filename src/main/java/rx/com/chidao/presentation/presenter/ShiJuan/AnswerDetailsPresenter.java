package rx.com.chidao.presentation.presenter.ShiJuan;

import com.cd.openlib.common.base.presenter.BasePresenter;
import com.cd.openlib.common.base.presenter.BaseView;

import rx.com.chidao.model.BaseList;

public interface AnswerDetailsPresenter extends BasePresenter {
    /**
     * The implementation renames these to id, examId and userId but forwards them in the same
     * order.
     */
    void getExamZuodaDetails(String examId, String examQuestionId, String userId);
    interface ExamZuodaDetailsView extends BaseView {
        void onExamZuodaDetailsSuccess(BaseList mBaseList);
    }
}
