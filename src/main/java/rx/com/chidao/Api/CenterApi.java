/*
 * Declares the single form-encoded POST sent to api/ under the center base URL.
 */
package rx.com.chidao.Api;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;
import rx.com.chidao.model.BaseList;

/**
 *中心的api
 */
public interface CenterApi {

    /**
     * Only password goes in the body; the other four arguments go in the query string.
     */
    @FormUrlEncoded
    @POST("api/")
    Observable<BaseList> center(@Query("a") String action, @Query("m") String method,  @Query("userName") String userName,
                                  @Field("password") String password, @Query("loginType") String loginType);
}
