/*
 * Contract for a single action on a dongtai: a query type, a type, a data id and content go out,
 * and DongtaiDoView receives the accepted reply.
 */
package rx.com.chidao.presentation.presenter.Find;

import com.cd.openlib.common.base.presenter.BasePresenter;
import com.cd.openlib.common.base.presenter.BaseView;

import rx.com.chidao.model.BaseList;

public interface DongTaiDoPresenter extends BasePresenter {
    void getDongtaiDo(String queryType, String type, String dataId, String content);

    //动态点赞、取消点赞
    interface DongtaiDoView extends BaseView {
        void onDongtaiDoSuccess(BaseList baseList);
    }
}
