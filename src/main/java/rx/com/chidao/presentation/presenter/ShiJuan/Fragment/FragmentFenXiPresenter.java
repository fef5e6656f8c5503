/*
 * Declares the contract for the exam zuoda fenxi request, which takes query type, data id and sort
 * type, and the view callback that receives the resulting BaseList.
 */
package rx.com.chidao.presentation.presenter.ShiJuan.Fragment;

import com.cd.openlib.common.base.presenter.BasePresenter;
import com.cd.openlib.common.base.presenter.BaseView;

import rx.com.chidao.model.BaseList;

public interface FragmentFenXiPresenter extends BasePresenter {
    void getExamZuodaFenxi(String queryType, String dataId, String sortType);
    interface ExamZuodaFenxiView extends BaseView {
        void onExamZuodaFenxiSuccess(BaseList mBaseList);
    }
}
