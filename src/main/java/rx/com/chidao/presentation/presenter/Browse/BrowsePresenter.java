/*
 * Contract for loading course browse data: the presenter takes a query type and a data id, and the
 * view receives the accepted reply.
 */
package rx.com.chidao.presentation.presenter.Browse;

import com.cd.openlib.common.base.presenter.BasePresenter;
import com.cd.openlib.common.base.presenter.BaseView;

import rx.com.chidao.model.BaseList;

public interface BrowsePresenter extends BasePresenter {
    void getCourseBrowse(String queryType, String dataId);


    interface CourseBrowseView extends BaseView {
        void onCourseBrowseSuccess(BaseList baseList);
    }
}
