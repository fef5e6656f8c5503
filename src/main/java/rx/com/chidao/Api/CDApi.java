/*
 * Declares the app's REST endpoints for Retrofit, each path relative to the base URL set in
 * ApiManager and each returning an RxJava Observable whose body is parsed into BaseList. Most
 * calls are GETs that put every argument in the query string as a string, even numbers such as
 * pageSize and currentPage. Calls that carry a password mark it @Field under @FormUrlEncoded, so
 * it goes in the request body while the other arguments stay in the URL. EDIT_AVATAR and
 * ADD_DONGTAI are multipart uploads. With RxJavaCallAdapterFactory, a request is sent only when
 * its Observable is subscribed.
 */
package rx.com.chidao.Api;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

import rx.Observable;
import rx.com.chidao.model.BaseList;

/**
 * 本APP的api
 */
public interface CDApi {

    //登录
    @FormUrlEncoded
    @POST("j_spring_security_check")
    Observable<BaseList> login(@Query("j_username") String userName, @Field("j_password") String password);

    //检测新版本
    @GET("preUpdate")
    Observable<BaseList> UPDATE();

    //主页参数
    @GET("queryUserInfo")
    Observable<BaseList> QUERY_USER_INFO();

    //发送短信验证码
    @POST("getSmsCode")
    Observable<BaseList> GET_SMS_CODE(@Query("queryType") String queryType, @Query("mobile") String mobile);

    @FormUrlEncoded
    @POST("register")
    Observable<BaseList> REGISTER(@Query("type") String type, @Query("companyName") String companyName,
                                  @Query("mobile") String mobile, @Query("smsCode") String smsCode,
                                  @Field("password") String password);

    /**
     * As with REGISTER, mobile and smsCode travel in the query string and the new password in the
     * form body. The logger in ApiManager masks any name ending in password, ignoring case, so
     * password=... here, xinPassword=... in EDIT_PASSWORD and j_password=... in login are all
     * printed as ****.
     */
    @FormUrlEncoded
    @POST("forgetPassword")
    Observable<BaseList> FORGET_PASSWORD( @Query("mobile") String mobile, @Query("smsCode") String smsCode,@Field("password") String password);

    //设置——修改密码
    @FormUrlEncoded
    @POST("editPassword")
    Observable<BaseList> EDIT_PASSWORD(@Field("password") String password, @Field("xinPassword") String xinPassword);

    //设置——登出
    @GET("outLogin")
    Observable<BaseList> LOGIN_EXIT();

    //设置——更换手机（原密码）
    @GET("editMobile1")
    Observable<BaseList> EDIT_MOBILE1(@Query("type") String type, @Query("mobile") String mobile, @Query("smsCode") String smsCode);

    //设置——更换手机（新密码）
    @FormUrlEncoded
    @POST("editMobile2")
    Observable<BaseList> EDIT_MOBILE2(@Query("mobile") String mobile, @Query("smsCode") String smsCode, @Field("password") String password);

    //编辑个人最新
    @GET("editUserInfo")
    Observable<BaseList> EDIT_USER_INFO(@Query("type") String type, @Query("keyword") String keyword);

    @Multipart
    @POST("editAvatar")
    Observable<BaseList> EDIT_AVATAR(@Part MultipartBody.Part file);

    //我的任务——参与的任务、关注的任务、我的问卷
    @GET("renwuCollection")
    Observable<BaseList> RENWU_COLLECTION(@Query("pageSize") String pageSize, @Query("currentPage") String currentPage);

    /**
     * 信息收藏列表
     *
     * @param queryType 1、查询；2、删除
     * @param type      1、文章；2、课程；3、大作战
     */
    @GET("collectionDo")
    Observable<BaseList> COLLECTION_DO(@Query("queryType") String queryType, @Query("dataId") String dataId,
                                           @Query("type") String type, @Query("doType") String doType);
    /**
     * Takes only dataId, unlike COLLECTION_DO, whose doc selects deletion with queryType 2; a null
     * dataId leaves the request as plain collectionDel.
     */
    @GET("collectionDel")
    Observable<BaseList> COLLECTION_DEL(@Query("dataId") String dataId);
    //首页——待考试
    @GET("kaoshiAnpai")
    Observable<BaseList> KAOSHI_ANPAI();

    /**
     * 评论列表
     *
     * @param dataId    评论的动态的id
     */
    @GET("dongtaiComment")
    Observable<BaseList> DONGTAI_COMMENT(@Query("queryType") String queryType,
                                             @Query("dataId") String dataId);
    /**
     * Paged list: Retrofit puts the page arguments into the URL as given, so
     * EXAM_ZUODA_DYNAMIC("1", "7", "10", "1") requests
     * examZuodaDynamic?queryType=1&dataId=7&pageSize=10&currentPage=1. The same pageSize and
     * currentPage pair also pages RENWU_COLLECTION, MY_EXAM_RECORD, FOLLOW_LIST, COURSE_HOME,
     * DONGTAI_HOME, the three HUDONG lists and PEIXUN_JIHUA.
     */
    @GET("examZuodaDynamic")
    Observable<BaseList> EXAM_ZUODA_DYNAMIC(@Query("queryType") String queryType,
                                                                @Query("dataId") String dataId,
                                                  @Query("pageSize") String pageSize,
                                                  @Query("currentPage") String currentPage);

    /**
     * 考试时上传作答动态——文字、图片
     */
    @Multipart
    @POST("addDongtai")
    Observable<BaseList> ADD_DONGTAI(@Query("queryType") String queryType,
                                                                 @Query("categoryId") String categoryId,
                                                                 @Query("content") String content,
                                                                 @Part MultipartBody.Part file,
                                                                 @Part MultipartBody.Part file1,
                                                                 @PartMap Map<String, RequestBody> params);

    /**
     * 我的考试记录
     */
    @GET("myExamRecord")
    Observable<BaseList> MY_EXAM_RECORD(@Query("pageSize") String pageSize,
                                            @Query("currentPage") String currentPage);

    /**
     * 添加考试动态——结束考试，上传作答时长
     */
    @GET("addExam")
    Observable<BaseList> ADD_EXAM(@Query("queryType") String queryType,
                                          @Query("type") String type,
                                          @Query("courseId") String courseId,
                                          @Query("dataId") String dataId,
                                          @Query("str1") String str1,
                                          @Query("str2") String str2);

    /**
     * 课程考试详情
     */
    @GET("courseExamDetails")
    Observable<BaseList> COURSE_EXAM_DETAILS(@Query("queryType") String queryType,
                                                   @Query("dataId") String dataId,
                                                   @Query("courseId") String courseId,
                                                   @Query("type") String type);


    /**
     * 我关注的
     */
    @GET("followList")
    Observable<BaseList> FOLLOW_LIST(@Query("queryType") String queryType, @Query("type") String type,
                                         @Query("pageSize") String pageSize,
                                         @Query("currentPage") String currentPage);

    /**
     * 大作战动态答题详情
     */
    @GET("examZuodaDetails")
    Observable<BaseList> EXAM_ZUODA_DETAILS(@Query("queryType") String queryType,
                                                @Query("dataId") String dataId,
                                                @Query("type") String type);
    /**
     * 大作战——点赞弹幕
     *
     * @param queryType 1、查询；2、点赞
     * @param dataId    dongtaiId或者pinglunId
     */
    @GET("addExamZuodaPraise")
    Observable<BaseList> ADD_EXAM_ZUODA_PRAISE(@Query("queryType") String queryType, @Query("dataId") String dataId);

    /**
     * 大作战——点赞记录
     */
    @GET("examZuodaPraiseRecord")
    Observable<BaseList> EXAM_ZUODA_PRAISE_RECORD(@Query("queryType") String queryType, @Query("dataId") String dataId);

    /**
     * 大作战——分析图表
     */
    @GET("examZuodaFenxi")
    Observable<BaseList> EXAM_ZUODA_FENXI(@Query("queryType") String queryType,
                                              @Query("dataId") String dataId,
                                              @Query("sortType") String sortType);

    /**
     * 课程——主页搜索
     */
    @GET("courseHome")
    Observable<BaseList> COURSE_HOME(@Query("queryType") String queryType, @Query("type") String type,
                                         @Query("sortType") String sortType, @Query("categoryId") String categoryId,
                                         @Query("keyword") String keyword, @Query("pageSize") String pageSize, @Query("currentPage") String currentPage);

    /**
     * 课程——主页动态
     */
    @GET("dongtaiHome")
    Observable<BaseList> DONGTAI_HOME(@Query("queryType") String queryType, @Query("categoryId") String categoryId,
                                          @Query("lookType") String lookType, @Query("pageSize") String pageSize, @Query("currentPage") String currentPage);

    /**
     * 课程——课程详情
     */
    @GET("courseDetails")
    Observable<BaseList> COURSE_DETAILS(@Query("queryType") String queryType, @Query("dataId") String dataId, @Query("type") String type);
    /**
     * 课程——轮播图
     */
    @GET("courseGetAd")
    Observable<BaseList> COURSE_GET_AD();

    /**
     * 课程——浏览记录
     */
    @GET("courseBrowse")
    Observable<BaseList> COURSE_BROWSE(@Query("queryType") String queryType, @Query("dataId") String dataId);
    /**
     * 我的关注——点赞
     */
    @GET("hudongDianzan")
    Observable<BaseList> HUDONG_DIANZAN(@Query("queryType") String queryType,
                                            @Query("pageSize") String pageSize,
                                            @Query("currentPage") String currentPage);

    /**
     * 我的关注——关注
     */
    @GET("hudongGuanzhu")
    Observable<BaseList> HUDONG_GUANZHU(@Query("queryType") String queryType,
                                            @Query("pageSize") String pageSize,
                                            @Query("currentPage") String currentPage);

    /**
     * 我的关注——评论
     */
    @GET("hudongPinglun")
    Observable<BaseList> HUDONG_PINLUN(@Query("queryType") String queryType,
                                           @Query("pageSize") String pageSize,
                                           @Query("currentPage") String currentPage);
    /**
     * 我的关注——清空
     */
    @GET("dongtaiEmpty")
    Observable<BaseList> HUDONG_CLEAR(@Query("queryType") String queryType, @Query("type") String type);

    /**
     * 动态——点赞/评论
     */
    @GET("dongtaiDo")
    Observable<BaseList> DONGTAI_DO(@Query("queryType") String queryType, @Query("type") String type,
                                        @Query("dataId") String dataId, @Query("content") String content);
    /**
     * 培训计划 列表
     */
    @GET("peixunJihua")
    Observable<BaseList> PEIXUN_JIHUA(@Query("pageSize") String pageSize, @Query("currentPage") String currentPage);

    /**
     * 培训计划 详情
     */
    @GET("peixunJihuaDetails")
    Observable<BaseList> PEIXUN_JIHUA_DETAILS(@Query("dataId") String dataId);

    /**
     * 考试安排—考试复盘 列表
     */
    @GET("kaoshiAnpaiExamDynamic")
    Observable<BaseList> KAOSHI_ANPAI_EXAM_DYNAMIC(@Query("courseId") String courseId,
                                                             @Query("dataId") String dataId);
    /**
     * 查询各项消息数量
     */
    @GET("queryMsgSum")
    Observable<BaseList> QUERY_MSG_SUM(@Query("queryType") String queryType,
                                                 @Query("type") String type);



}
