/*
 * Sends the parameterless KAOSHI_ANPAI request after calling showLoading on the view. The call
 * runs on the IO scheduler, and its result is observed on the Android main thread and given to
 * onBaseSuccess with the tag "kaoshiAnpai". onSuccess forwards the BaseList to the view for that
 * tag. Errors go to the inherited onFailed.
 */
package rx.com.chidao.presentation.presenter.KaoshiAnpai;

import android.app.Activity;

import rx.android.schedulers.AndroidSchedulers;
import rx.com.chidao.Api.ApiManager;
import rx.com.chidao.base.MainAbstractPresenter;
import rx.com.chidao.model.BaseList;
import rx.schedulers.Schedulers;

public class KaoshiAnpaiPresenterImpl extends MainAbstractPresenter implements KaoshiAnpaiPresenter
{
    private static final String TAG = KaoshiAnpaiPresenterImpl.class.getName();
    private KaoshiAnpaiPresenter.KaoshiAnpaiView mKaoshiAnpaiView = null;
    private Activity activity;

    public KaoshiAnpaiPresenterImpl(Activity activity, KaoshiAnpaiPresenter.KaoshiAnpaiView mView)
    {
        super(activity, mView);
        this.activity = activity;
        this.mKaoshiAnpaiView = mView;
    }

    @Override
    public void getKaoshiAnpai()
    {
        mKaoshiAnpaiView.showLoading("正在加载中...");
        ApiManager.getApiInstance().getJkApiService()
                .KAOSHI_ANPAI()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseList -> onBaseSuccess(baseList, "kaoshiAnpai"), this::onFailed);
    }

    @Override
    public void onSuccess(BaseList baseList, String tag)
    {
        switch (tag)
        {
            // This label must equal the tag given to onBaseSuccess in getKaoshiAnpai; other tags
            // reach no view method.
            case "kaoshiAnpai":
                mKaoshiAnpaiView.onKaoshiAnpaiSuccess(baseList);
                break;
        }
    }
}
