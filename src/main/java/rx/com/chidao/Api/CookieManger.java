/*
 * Gives OkHttp a cookie jar backed by PersistentCookieStore, which saves cookies from responses
 * and supplies them for later requests.
 */
package rx.com.chidao.Api;

import android.content.Context;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

import rx.com.chidao.Api.okhttp.PersistentCookieStore;

public class CookieManger implements CookieJar {

    private static Context mContext;
    /**
     * Static, so the first constructor call creates the store and every later instance reuses it.
     */
    private static PersistentCookieStore cookieStore;

    public CookieManger(Context context) {
        mContext = context;
        if (cookieStore == null) {
            cookieStore = new PersistentCookieStore(mContext);
        }
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // query(null) strips the query string, so parameters such as j_username are not printed.
        System.out.println("ResponseUrl::" + url.newBuilder().query(null).build());
        if (cookies != null && cookies.size() > 0) {
            for (Cookie item : cookies) {
                cookieStore.add(url, item);
            }
        }
    }
    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        return cookieStore.get(url);
    }
}
