/*
 * Contract for loading the comments of one dongtai: the query type and data id go out, and
 * DongtaiCommentView receives the accepted reply.
 */
package rx.com.chidao.presentation.presenter.Find;

import com.cd.openlib.common.base.presenter.BasePresenter;
import com.cd.openlib.common.base.presenter.BaseView;

import rx.com.chidao.model.BaseList;

public interface DongtaiCommentPresenter extends BasePresenter {
    void getDongtaiComment(String queryType, String dataId);

    //动态详情评论
    interface DongtaiCommentView extends BaseView {
        void onDongtaiCommentSuccess(BaseList baseList);
    }
}
