/*
 * Posts an exam zuoda praise through the remote API service and reports the reply to the view
 * given at construction. getAddExamZuodaPraise shows a loading message, then subscribes on an IO
 * thread and observes on the Android main thread. The reply is tagged ADD_EXAM_ZUODA_PRAISE and
 * errors go to the inherited onFailed.
 */
package rx.com.chidao.presentation.presenter.ShiJuan.Fragment;

import android.app.Activity;

import rx.android.schedulers.AndroidSchedulers;
import rx.com.chidao.Api.ApiManager;
import rx.com.chidao.base.MainAbstractPresenter;
import rx.com.chidao.model.BaseList;
import rx.schedulers.Schedulers;

public class PraisePresenterImpl extends MainAbstractPresenter  implements PraisePresenter{

    private Activity activity;
    private static final String TAG = PraisePresenterImpl.class.getName();

    private PraisePresenter.AddExamZuodaPraiseView mAddExamZuodaPraiseView = null;
    public PraisePresenterImpl(Activity activity, PraisePresenter.AddExamZuodaPraiseView view) {
        super(activity, view);
        this.activity = activity;
        this.mAddExamZuodaPraiseView = view;
    }

    static final String ADD_EXAM_ZUODA_PRAISE = "addExamZuodaPraise";

    @Override
    public void getAddExamZuodaPraise(String queryType, String dataId) {
        {
            mAddExamZuodaPraiseView.showLoading("正在加载中...");
            // Repeated calls each send a separate praise request; nothing here guards against a
            // double tap.
            ApiManager.getApiInstance().getJkApiService()
                    .ADD_EXAM_ZUODA_PRAISE(queryType, dataId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mBaseList -> onBaseSuccess(mBaseList, ADD_EXAM_ZUODA_PRAISE), this::onFailed);
        }
    }

    @Override
    public void onSuccess(BaseList result, String tag) {
        // Only the ADD_EXAM_ZUODA_PRAISE tag reaches the view, and a null tag throws
        // NullPointerException.
        switch (tag) {
            case ADD_EXAM_ZUODA_PRAISE:
                mAddExamZuodaPraiseView.onAddExamZuodaPraiseSuccess(result);
                break;
        }
    }
}
