package rx.com.chidao.presentation.presenter.ShiJuan.Fragment;

import com.cd.openlib.common.base.presenter.BasePresenter;
import com.cd.openlib.common.base.presenter.BaseView;

import rx.com.chidao.model.BaseList;

public interface FragmentFenXiPresenter extends BasePresenter {
    /**
     * The implementation names these order, examQuestionId and userId; values are forwarded in
     * this order.
     */
    void getExamZuodaFenxi(String sort, String examId, String id);
    interface ExamZuodaFenxiView extends BaseView {
        void onExamZuodaFenxiSuccess(BaseList mBaseList);
    }
}
