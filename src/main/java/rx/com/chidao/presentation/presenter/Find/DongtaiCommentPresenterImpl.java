/*
 * Loads the comments of one dongtai. getDongtaiComment shows loading, calls DONGTAI_COMMENT on an
 * IO thread and handles the reply on the main thread. The inherited onBaseSuccess passes NORMAL
 * replies to onSuccess, which hands the "dongtaiComment" tag to the view.
 */
package rx.com.chidao.presentation.presenter.Find;

import android.app.Activity;

import rx.android.schedulers.AndroidSchedulers;
import rx.com.chidao.Api.ApiManager;
import rx.com.chidao.base.MainAbstractPresenter;
import rx.com.chidao.model.BaseList;
import rx.schedulers.Schedulers;

public class DongtaiCommentPresenterImpl extends MainAbstractPresenter implements DongtaiCommentPresenter {

    private static final String TAG = DongtaiCommentPresenterImpl.class.getName();
    private Activity activity;
    private DongtaiCommentView mDongtaiCommentView = null;

    public DongtaiCommentPresenterImpl(Activity activity,
                                       DongtaiCommentView dongtaiCommentView) {
        super(activity, dongtaiCommentView);
        this.activity = activity;
        this.mDongtaiCommentView = dongtaiCommentView;
    }

    @Override
    public void getDongtaiComment(String queryType, String dataId) {
        mDongtaiCommentView.showLoading("正在加载中...");
        // There is no paging here: each call asks once for the given data id.
        ApiManager.getApiInstance().getJkApiService()
                .DONGTAI_COMMENT(queryType, dataId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        data -> onBaseSuccess(data, "dongtaiComment"),
                        this::onFailed);
    }

    @Override
    public void onSuccess(BaseList data, String method) {
        // The tag must match the one passed in getDongtaiComment; other tags are ignored.
        switch (method) {
            case "dongtaiComment":
                mDongtaiCommentView.onDongtaiCommentSuccess(data);
                break;
            default:
                break;
        }
    }

}
