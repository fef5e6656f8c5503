/*
 * Declares the contract for loading course exam details by query type, data id, course id and
 * type, with the view callback that receives the resulting BaseList.
 */
package rx.com.chidao.presentation.presenter.ShiJuan;

import com.cd.openlib.common.base.presenter.BasePresenter;
import com.cd.openlib.common.base.presenter.BaseView;

import rx.com.chidao.model.BaseList;

public interface ShiJuanPresenter extends BasePresenter {
    void getCourseExamDetails(String queryType, String dataId, String courseId, String type);
    interface CourseExamDetailsView extends BaseView {
        void onCourseExamDetailsSuccess(BaseList mBaseList);
    }
}
