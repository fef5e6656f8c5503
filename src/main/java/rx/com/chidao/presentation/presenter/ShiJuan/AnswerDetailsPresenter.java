/*
 * Declares the contract for the exam zuoda details request, which takes query type, data id and
 * type, and the view callback that receives the resulting BaseList.
 */
package rx.com.chidao.presentation.presenter.ShiJuan;

import com.cd.openlib.common.base.presenter.BasePresenter;
import com.cd.openlib.common.base.presenter.BaseView;

import rx.com.chidao.model.BaseList;

public interface AnswerDetailsPresenter extends BasePresenter {
    void getExamZuodaDetails(String queryType, String dataId, String type);
    interface ExamZuodaDetailsView extends BaseView {
        void onExamZuodaDetailsSuccess(BaseList mBaseList);
    }
}
