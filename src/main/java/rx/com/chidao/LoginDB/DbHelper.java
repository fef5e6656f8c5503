/*
 * Static one-shot writes: each call opens the chidao database through DatabaseHelper, runs one
 * insert or update, and closes it. Values arrive as a column-to-object map and are stored as
 * strings.
 */
package rx.com.chidao.LoginDB;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

/**
 * 表 user 的写入，数据库 chidao。
 */
public class DbHelper {

    public static void insert(Context context, String table, Map<String, Object> values) {
        SQLiteDatabase db = new DatabaseHelper(context, "chidao").getWritableDatabase();
        db.insert(table, null, toContentValues(values));
        db.close();
    }

    public static void update(Context context, String table, Map<String, Object> values, String whereClause, String[] whereArgs) {
        SQLiteDatabase db = new DatabaseHelper(context, "chidao").getWritableDatabase();
        // whereClause uses ? placeholders filled from whereArgs in order; a null clause updates
        // every row.
        db.update(table, toContentValues(values), whereClause, whereArgs);
        db.close();
    }

    private static ContentValues toContentValues(Map<String, Object> values) {
        ContentValues contentValues = new ContentValues();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            // A non-null value is stored as its String.valueOf text, so 42 becomes "42", which
            // SQLite's integer affinity turns back into a number in the id column. A null stays
            // null.
            contentValues.put(entry.getKey(), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
        }
        return contentValues;
    }
}
