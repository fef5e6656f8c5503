/*
 * Uploads an avatar as a single multipart part and returns the server reply to the view. getAvatar
 * shows loading, posts the part through EDIT_AVATAR on an IO thread, observes on the main thread
 * and forwards the result to onBaseSuccess tagged "editAvatar". onSuccess routes that tag to
 * onAvatarSuccess, and errors go to onFailed.
 */
package rx.com.chidao.presentation.presenter.my;

import android.app.Activity;

import okhttp3.MultipartBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.com.chidao.Api.ApiManager;
import rx.com.chidao.base.MainAbstractPresenter;
import rx.com.chidao.model.BaseList;
import rx.schedulers.Schedulers;

/**
 * FileName: UploadAvatarPresenterImpl
 * Description: 编辑头像
 */
public class UploadAvatarPresenterImpl extends MainAbstractPresenter implements UploadAvatarPresenter {
    private static final String TAG = UploadAvatarPresenterImpl.class.getName();
    private Activity activity;
    private AvatarView mAvatarView = null;

    public UploadAvatarPresenterImpl(Activity activity, AvatarView view) {
        super(activity, view);
        this.activity = activity;
        this.mAvatarView = view;
    }
    @Override
    public void getAvatar(MultipartBody.Part body) {
    mAvatarView.showLoading("正在加载中...");
    // The caller builds the multipart part, and it is sent unchanged.
    ApiManager.getApiInstance().getJkApiService().EDIT_AVATAR(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(basePresentList ->
                            onBaseSuccess(basePresentList,"editAvatar")
                    , this::onFailed);
}

    @Override
    public void onSuccess(BaseList baseList, String tag) {
        // Tags other than "editAvatar", the one set in getAvatar, are ignored.
        switch (tag) {
            case "editAvatar":
                 mAvatarView.onAvatarSuccess(baseList);
                break;
            default:
                break;
        }
    }
}
