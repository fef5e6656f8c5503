/*
 * Sends a COLLECTION_DO request with the caller's four strings unchanged, after calling
 * showLoading on the view. The request runs on the IO scheduler, and its result is observed on the
 * Android main thread and passed to onBaseSuccess with the tag "collectionDo". onSuccess hands the
 * BaseList to the view when it gets that tag. Errors go to the inherited onFailed.
 */
package rx.com.chidao.presentation.presenter.JiaoCai;

import android.app.Activity;

import rx.android.schedulers.AndroidSchedulers;
import rx.com.chidao.Api.ApiManager;
import rx.com.chidao.base.MainAbstractPresenter;
import rx.com.chidao.model.BaseList;
import rx.schedulers.Schedulers;

public class CollectionPresenterImpl extends MainAbstractPresenter implements CollectionPresenter
{
    private static final String TAG = CollectionPresenterImpl.class.getName();
    private CollectionPresenter.CollectionView mCollectionView = null;
    private Activity activity;

    public CollectionPresenterImpl(Activity activity, CollectionPresenter.CollectionView mView)
    {
        super(activity, mView);
        this.activity = activity;
        this.mCollectionView = mView;
    }

    @Override
    public void getCollectionDo(String queryType, String dataId, String type, String doType)
    {
        mCollectionView.showLoading("正在加载中...");
        ApiManager.getApiInstance().getJkApiService()
                .COLLECTION_DO(queryType, dataId, type, doType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseList -> onBaseSuccess(baseList, "collectionDo"), this::onFailed);
    }

    @Override
    public void onSuccess(BaseList baseList, String tag)
    {
        switch (tag)
        {
            // This label must equal the tag given to onBaseSuccess in getCollectionDo; any other
            // tag is ignored.
            case "collectionDo":
                mCollectionView.onCollectionSuccess(baseList);
                break;
        }
    }
}
