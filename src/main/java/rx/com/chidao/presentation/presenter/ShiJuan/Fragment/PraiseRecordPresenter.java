/*
 * Declares the contract for fetching the exam zuoda praise record by query type and data id, with
 * the view callback that receives the resulting BaseList.
 */
package rx.com.chidao.presentation.presenter.ShiJuan.Fragment;

import com.cd.openlib.common.base.presenter.BasePresenter;
import com.cd.openlib.common.base.presenter.BaseView;

import rx.com.chidao.model.BaseList;

public interface PraiseRecordPresenter extends BasePresenter {
    void getExamZuodaPraiseRecord(String queryType, String dataId);
    interface ExamZuodaPraiseRecordView extends BaseView {
        void onExamZuodaPraiseRecordSuccess(BaseList mBaseList);
    }
}
