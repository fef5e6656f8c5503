/*
 * Contract for one request: the view calls getCourseDetails with query type, data id and type, and
 * receives the result through onCourseDetailsSuccess.
 */
package rx.com.chidao.presentation.presenter.JiaoCai;

import com.cd.openlib.common.base.presenter.BasePresenter;
import com.cd.openlib.common.base.presenter.BaseView;

import rx.com.chidao.model.BaseList;

public interface JiaoCaiPresenter extends BasePresenter
{
    void getCourseDetails(String queryType, String dataId, String type);

    interface CourseDetailsView extends BaseView
    {
        void onCourseDetailsSuccess(BaseList baseList);
    }
}
