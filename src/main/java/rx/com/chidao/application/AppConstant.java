/*
 * Shared string constants: key names for user fields, and six-digit reply codes that the base
 * presenters compare with the code field of each server reply.
 */
package rx.com.chidao.application;

public class AppConstant {

    public final static String USERID = "userId";

    public final static String USERNAME = "userName";

    public final static String REALNAME = "realName";

    public final static String PASSWORD = "password";

    public final static String AUTOLOGIN = "autoLogin";

    public final static String USERTYPE = "userType";

    public final static String MOBILE = "mobile";

    public final static String WEIXIN = "weixin";

    public final static String USERTHUMB = "userThumb";

    /**
     * The base presenters pass only replies whose code equals this value on to onSuccess.
     */
    public final static String NORMAL = "000000";

    public final static String CODE7 = "000007";

    public final static String CODE10 = "000010";

}
