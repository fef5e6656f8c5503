/*
 * An Application subclass that stores itself in a static field during onCreate, so getInstance can
 * return it from anywhere; before onCreate runs, getInstance returns null.
 */
package rx.com.chidao.application;

import android.app.Application;

public class AppContext extends Application {

    private static AppContext instance;

    //登录或注册成功后置为 true
    public static boolean user_first;

    //数据中心地址（登录时由中心返回）
    public static String interfaceUrl;

    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
