/*
 * Reads every saved login row from the "user" table of the "chidao" database into a list of maps
 * keyed by column name. The rows come newest userId first, and every value is read as a string. An
 * empty table gives an empty list. The cursor and the database are both closed before the list is
 * returned.
 */
package rx.com.chidao.Util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.com.chidao.LoginDB.DatabaseHelper;

public class LoginDBUtils {

    /**
     * 查询登录信息
     */
    public static List<Map<String, Object>> getLoginInfo(Context context) {
        List<Map<String, Object>> result = new ArrayList<>();
        DatabaseHelper helper = new DatabaseHelper(context, "chidao");
        SQLiteDatabase database = helper.getWritableDatabase();
        // No selection arguments, so every row is returned, sorted by userId descending.
        Cursor cursor = database.query("user", new String[]{"userId", "userName", "password", "userType", "autoLogin"}, null, null, null, null, "userId desc", null);
        while (cursor.moveToNext()) {
            Map<String, Object> item = new HashMap<>();
            // Each column's index is looked up by name, so the order of the projection array does
            // not matter.
            item.put("userId", cursor.getString(cursor.getColumnIndex("userId")));
            item.put("userName", cursor.getString(cursor.getColumnIndex("userName")));
            item.put("password", cursor.getString(cursor.getColumnIndex("password")));
            item.put("userType", cursor.getString(cursor.getColumnIndex("userType")));
            item.put("autoLogin", cursor.getString(cursor.getColumnIndex("autoLogin")));
            result.add(item);
        }
        if (!cursor.isClosed()) {
            cursor.close();
        }
        database.close();
        return result;
    }

}
