/*
 * Contract for a paged exam-record list. The view exposes its Items and its refresh and load-more
 * states, and takes calls to switch them off. getmyExamRecord starts a request.
 */
package rx.com.chidao.presentation.presenter.main;

import com.cd.openlib.common.base.presenter.BasePresenter;
import com.cd.openlib.common.base.presenter.BaseView;

import me.drakeet.multitype.Items;

import rx.com.chidao.model.BaseList;

public interface ExamPresenter extends BasePresenter {
    interface ExamRecordView extends BaseView{
        void onExamSuccess(BaseList baseList);
        Items getItemsExam();
        boolean isRefreshingExam();
        boolean isLoadMoreExam();
        void loadMoreExam(boolean isEnable);
        void setDataRefreshExam(boolean isRefreshing);
        void notifyDataSetChangedExam();
    }
    void getmyExamRecord();
}
