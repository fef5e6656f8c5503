/*
 * Contract for posting a new dongtai. The call carries a query type, a category, text, two
 * multipart file parts and a map of extra request-body parts, and the view is told once the server
 * accepts the post.
 */
package rx.com.chidao.presentation.presenter.Find;

import com.cd.openlib.common.base.presenter.BasePresenter;
import com.cd.openlib.common.base.presenter.BaseView;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.com.chidao.model.BaseList;

public interface AddDongtaiPresenter extends BasePresenter {
    void getAddDongtai(String queryType, String categoryId, String content, MultipartBody.Part file, MultipartBody.Part file1,
                       Map<String, RequestBody> stringRequestBodyMap);

    interface AddDongtaiView extends BaseView {
        void onAddDongtaiSuccess(BaseList baseList);
    }
}
