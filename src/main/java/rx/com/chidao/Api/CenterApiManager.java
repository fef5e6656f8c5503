/*
 * Builds, once per process, the Retrofit CenterApi service on HttpConfig.CENTER_URL with the same
 * timeouts, masked body logging and lenient Gson parsing as ApiManager, but with no cookie jar and
 * no RetrofitUrlManager, so its requests send no stored cookies.
 */
package rx.com.chidao.Api;

import com.google.gson.Gson;
import com.jiongbull.jlog.JLog;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.com.chidao.Api.bean.HttpConfig;
import rx.com.chidao.Diy.LenientGsonConverterFactory;

public class CenterApiManager {

    private static final int READ_TIME_OUT = 30;
    private static final int CONNECT_TIME_OUT = 60;

    private CenterApi mCenterApiService;

    /**
     * Lazy holder: CenterApiManager is constructed the first time getApiInstance runs.
     */
    private static class SingletonHolder {
        private static final CenterApiManager INSTANCE = new CenterApiManager();
    }

    public static CenterApiManager getApiInstance() {
        return SingletonHolder.INSTANCE;
    }

    private CenterApiManager() {
        try {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(message ->
                    showRetrofitLog(message)).setLevel(HttpLoggingInterceptor.Level.BODY);
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .readTimeout(READ_TIME_OUT, TimeUnit.SECONDS)
                    .connectTimeout(CONNECT_TIME_OUT, TimeUnit.SECONDS)
                    .addInterceptor(interceptor)
                    .build();

            mCenterApiService = new Retrofit.Builder()
                    .client(okHttpClient)
                    .addConverterFactory(LenientGsonConverterFactory.create(new Gson()))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .baseUrl(HttpConfig.CENTER_URL).build().create(CenterApi.class);
        } catch (Exception e) {
            // A failure is only printed, leaving mCenterApiService null for every later
            // getCenterApiService call.
            e.printStackTrace();
        }
    }

    private void showRetrofitLog(String message) {
        // Masks the password sent by CenterApi.center, so password=abc&loginType=1 logs as
        // password=****&loginType=1.
        message = message.replaceAll("(?i)(\\w*password)=[^&\\s]*", "$1=****");
        // Messages that start like a JSON object are pretty-printed; all others are logged at
        // error level under the Retrofit: tag.
        if (message.startsWith("{")) {
            JLog.json(message);
        } else {
            JLog.e("Retrofit:", message);
        }
    }

    public CenterApi getCenterApiService() {
        return mCenterApiService;
    }
}
