/*
 * Presenter for the KAOSHI_ANPAI_EXAM_DYNAMIC call. One method starts the request, and the reply
 * comes back through the inherited onBaseSuccess and then this class's onSuccess. The activity and
 * view given to the constructor go to the base class and are also kept here.
 */
package rx.com.chidao.presentation.presenter.KaoshiAnpai;

import android.app.Activity;

import rx.android.schedulers.AndroidSchedulers;
import rx.com.chidao.Api.ApiManager;
import rx.com.chidao.base.MainAbstractPresenter;
import rx.com.chidao.model.BaseList;
import rx.schedulers.Schedulers;

/**
 * Passes courseId and dataId straight to the API and forwards the result to the view.
 */
public class KaoshiAnpaiExamDynamicPresenterImpl extends MainAbstractPresenter implements KaoshiAnpaiExamDynamicPresenter
{
    private static final String TAG = KaoshiAnpaiExamDynamicPresenterImpl.class.getName();
    private KaoshiAnpaiExamDynamicPresenter.KaoshiAnpaiExamDynamicView mKaoshiAnpaiExamDynamicView = null;
    private Activity activity;

    public KaoshiAnpaiExamDynamicPresenterImpl(Activity activity, KaoshiAnpaiExamDynamicPresenter.KaoshiAnpaiExamDynamicView mView)
    {
        super(activity, mView);
        this.activity = activity;
        this.mKaoshiAnpaiExamDynamicView = mView;
    }

    @Override
    public void getKaoshiAnpaiExamDynamic(String courseId, String dataId)
    {
        mKaoshiAnpaiExamDynamicView.showLoading("正在加载中...");
        // The call runs on the IO scheduler and is observed on the main thread, so onBaseSuccess
        // and the inherited onFailed run on the main thread.
        ApiManager.getApiInstance().getJkApiService()
                .KAOSHI_ANPAI_EXAM_DYNAMIC(courseId, dataId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseList -> onBaseSuccess(baseList, "kaoshiAnpaiExamDynamic"), this::onFailed);
    }

    @Override
    public void onSuccess(BaseList baseList, String tag)
    {
        switch (tag)
        {
            // Must equal the tag passed to onBaseSuccess above; with any other tag the view is
            // never given the result.
            case "kaoshiAnpaiExamDynamic":
                mKaoshiAnpaiExamDynamicView.onKaoshiAnpaiExamDynamicSuccess(baseList);
                break;
        }
    }
}
