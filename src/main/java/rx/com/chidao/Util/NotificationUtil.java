/*
 * Reports whether the app may post notifications. It first asks AppOpsManager through reflection
 * for the mode of the post-notification operation for this app's uid and package, and returns true
 * only when that mode is MODE_ALLOWED. Any exception during that lookup lets the support library's
 * own answer decide.
 */
package rx.com.chidao.Util;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.support.v4.app.NotificationManagerCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationUtil {
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static boolean isNotificationEnabled(Context context) {
        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        Class appOpsClass = null;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            // The three-argument checkOpNoThrow and the OP_POST_NOTIFICATION constant are reached
            // by reflection, not called directly.
            Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
            // The field is static, so the object passed to get is ignored and only the operation
            // code is read.
            int value = (int) opPostNotificationValue.get(Integer.class);
            // Any mode other than MODE_ALLOWED, such as ignored or errored, counts as
            // notifications being off.
            return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Where the lookup fails, the support library's own check answers.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
