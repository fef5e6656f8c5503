/*
 * Builds, once per process, the Retrofit CDApi service on an OkHttp client that logs full bodies
 * with password values masked, keeps cookies through CookieManger and lets RetrofitUrlManager
 * rewrite request URLs; callers reach it through getApiInstance().getJkApiService().
 */
package rx.com.chidao.Api;

import com.google.gson.Gson;
import com.jiongbull.jlog.JLog;

import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.com.chidao.Api.bean.HttpConfig;
import rx.com.chidao.Diy.LenientGsonConverterFactory;
import rx.com.chidao.application.AppContext;

/*BaseURL，本APP的api*/
public class ApiManager {

    private static final int READ_TIME_OUT = 30;
    private static final int CONNECT_TIME_OUT = 60;

    private CDApi mJkApiService;

    /**
     * The holder class loads only when getApiInstance first runs, so the client is built lazily
     * and the JVM runs that build once.
     */
    private static class SingletonHolder {
        private static final ApiManager INSTANCE = new ApiManager();
    }

    public static ApiManager getApiInstance() {
        return SingletonHolder.INSTANCE;
    }

    private ApiManager() {
        try {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(message ->
                    showRetrofitLog(message)).setLevel(HttpLoggingInterceptor.Level.BODY);
            // RetrofitUrlManager wraps the builder so request URLs can be changed at run time;
            // reads time out after 30 s and connects after 60 s.
            OkHttpClient okHttpClient = RetrofitUrlManager.getInstance()
                    .with(new OkHttpClient.Builder())
                    .readTimeout(READ_TIME_OUT, TimeUnit.SECONDS)
                    .connectTimeout(CONNECT_TIME_OUT, TimeUnit.SECONDS)
                    .addInterceptor(interceptor).cookieJar(new CookieManger(AppContext.getInstance()))
                    .build();

            mJkApiService = new Retrofit.Builder()
                    .client(okHttpClient)
                    .addConverterFactory(LenientGsonConverterFactory.create(new Gson()))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .baseUrl(HttpConfig.BASE_URL).build().create(CDApi.class);
        } catch (Exception e) {
            // A failure is only printed; mJkApiService then stays null, and getJkApiService
            // returns null.
            e.printStackTrace();
        }
    }

    private void showRetrofitLog(String message) {
        // Case-insensitive, so j_password=abc&x=1 logs as j_password=****&x=1; the value ends at &
        // or whitespace.
        message = message.replaceAll("(?i)(\\w*password)=[^&\\s]*", "$1=****");
        if (message.startsWith("{")) {
            JLog.json(message);
        } else {
            JLog.e("Retrofit:", message);
        }
    }

    public CDApi getJkApiService() {
        return mJkApiService;
    }
}
