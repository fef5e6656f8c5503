/*
 * Contract for uploading a new avatar: the presenter sends one multipart form part, and the view
 * gets the reply through onAvatarSuccess.
 */
package rx.com.chidao.presentation.presenter.my;

import com.cd.openlib.common.base.presenter.BasePresenter;
import com.cd.openlib.common.base.presenter.BaseView;

import okhttp3.MultipartBody;

import rx.com.chidao.model.BaseList;

/**
 * FileName: UploadAvatarPresenter
 * Description: 我的界面,编辑个人资料,头像修改
 */
public interface UploadAvatarPresenter extends BasePresenter {
    interface AvatarView extends BaseView{
        void onAvatarSuccess(BaseList baseList);
    }
    void getAvatar(MultipartBody.Part body);

}
