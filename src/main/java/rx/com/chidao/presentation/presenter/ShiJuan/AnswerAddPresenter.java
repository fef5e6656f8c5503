/*
 * Declares the contract for the add-exam request, which takes six string arguments, and the view
 * callback that receives the resulting BaseList.
 */
package rx.com.chidao.presentation.presenter.ShiJuan;

import com.cd.openlib.common.base.presenter.BasePresenter;
import com.cd.openlib.common.base.presenter.BaseView;

import rx.com.chidao.model.BaseList;

public interface AnswerAddPresenter extends BasePresenter {
    void getAddExam(String queryType, String type, String courseId, String dataId, String str1, String str2);
    interface AddExamView extends BaseView {
        void onAddExamSuccess(BaseList mBaseList);
    }
}
