package rx.com.chidao.Api.bean;

/**
 * 服务器地址：系统属性 chidao.base.url / chidao.center.url，默认本机。
 * Retrofit 要求以 "/" 结尾。
 */
public class HttpConfig {

    //本APP的api（登录后由 RetrofitUrlManager 换成数据中心地址）
    public static final String BASE_URL = System.getProperty("chidao.base.url", "http://localhost:8090/");

    //中心的api
    public static final String CENTER_URL = System.getProperty("chidao.center.url", "http://localhost:8090/");
}
