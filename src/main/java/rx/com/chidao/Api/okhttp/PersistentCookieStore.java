/*
 * Cookie storage keyed by host. An in-memory map of host to cookies, each keyed by name, domain
 * and path, is mirrored in a SharedPreferences file where every host maps to a string set of
 * serialized cookies. The constructor reloads that file, add changes one host and rewrites its
 * set, and get filters a host's cookies by expiry and URL match. add and get synchronize on the
 * store.
 */
package rx.com.chidao.Api.okhttp;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * 按 host 保存 cookie，并写入 SharedPreferences，重启后会话仍在。
 */
public class PersistentCookieStore {

    private static final String COOKIE_PREFS = "Cookies_Prefs";

    private final Map<String, Map<String, Cookie>> cookies = new HashMap<>();
    private final SharedPreferences cookiePrefs;

    public PersistentCookieStore(Context context) {
        cookiePrefs = context.getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE);
        // Each entry is a host mapped to a string set, as save writes it; every string is parsed
        // again against a plain http URL for that host.
        for (Map.Entry<String, ?> entry : cookiePrefs.getAll().entrySet()) {
            String host = entry.getKey();
            HttpUrl url = new HttpUrl.Builder().scheme("http").host(host).build();
            Map<String, Cookie> hostCookies = new HashMap<>();
            for (Object encoded : (Set<?>) entry.getValue()) {
                Cookie cookie = Cookie.parse(url, (String) encoded);
                hostCookies.put(getCookieKey(cookie), cookie);
            }
            cookies.put(host, hostCookies);
        }
    }

    public synchronized void add(HttpUrl url, Cookie cookie) {
        Map<String, Cookie> hostCookies = cookies.get(url.host());
        if (hostCookies == null) {
            hostCookies = new HashMap<>();
            cookies.put(url.host(), hostCookies);
        }
        // An expiry that is not in the future removes any stored cookie with the same key, since
        // servers delete a cookie by sending it already expired.
        if (cookie.expiresAt() > System.currentTimeMillis()) {
            hostCookies.put(getCookieKey(cookie), cookie);
        } else {
            hostCookies.remove(getCookieKey(cookie));
        }
        // The whole set for the host is rewritten on every add; apply writes it in the background.
        save(url.host(), hostCookies);
    }

    public synchronized List<Cookie> get(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        Map<String, Cookie> hostCookies = cookies.get(url.host());
        if (hostCookies == null) {
            return result;
        }
        for (Cookie cookie : hostCookies.values()) {
            // Expired cookies are skipped here but stay in memory and in the file until add
            // replaces them.
            if (cookie.expiresAt() > System.currentTimeMillis() && cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }

    private String getCookieKey(Cookie cookie) {
        return cookie.name() + "@" + cookie.domain() + cookie.path();
    }

    private void save(String host, Map<String, Cookie> hostCookies) {
        Set<String> encoded = new HashSet<>();
        for (Cookie cookie : hostCookies.values()) {
            // Cookie.toString gives the Set-Cookie form that Cookie.parse reads back in the
            // constructor.
            encoded.add(cookie.toString());
        }
        cookiePrefs.edit().putStringSet(host, encoded).apply();
    }
}
