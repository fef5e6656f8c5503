/*
 * Keeps search history strings in a local SQLite table with an autoincrement id and a name column,
 * opened on first use through an anonymous SQLiteOpenHelper. Reads return names matching a LIKE
 * pattern, sorted by id descending so the newest insert comes first. Writes insert one row, delete
 * rows by exact name, or clear the table. insertData does not check for duplicates, so keeping
 * entries unique needs a hasData call before it.
 */
package rx.com.chidao.SearchDB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史，存在本地 SQLite 表 records 里，最近的在前。
 */
public class SearchDbDao {

    private static final String DB_NAME = "search_history";
    private static final String TABLE = "records";

    private SQLiteOpenHelper helper;

    public SearchDbDao(Context context) {
        helper = new SQLiteOpenHelper(context, DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Runs once, when the database file is first created; the id column gives the
                // insert order that queryData sorts on.
                db.execSQL("create table " + TABLE + " (id integer primary key autoincrement, name text)");
            }

            // The body is empty, so raising the helper's version number would leave the existing
            // table unchanged.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * 包含 keyword 的记录（"" 为全部），按插入时间倒序，每次返回新的列表。
     */
    public List<String> queryData(String keyword) {
        List<String> list = new ArrayList<>();
        // The keyword is wrapped in % and bound as an argument, so "" matches every row, and % or
        // _ inside a keyword act as wildcards. For example, "ab" becomes "%ab%" and matches both
        // "cab" and "abc".
        Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"name"},
                "name like ?", new String[]{"%" + keyword + "%"}, null, null, "id desc");
        while (cursor.moveToNext()) {
            list.add(cursor.getString(0));
        }
        cursor.close();
        return list;
    }

    /**
     * 是否已有与 name 完全相同的记录。
     */
    public boolean hasData(String name) {
        // Only existence matters, so just the id column is read; the result is true when at least
        // one row matches name exactly.
        Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"id"},
                "name = ?", new String[]{name}, null, null, null);
        boolean has = cursor.moveToNext();
        cursor.close();
        return has;
    }

    /**
     * Each new row gets an id larger than any earlier one, so queryData lists it first; the same
     * name can be stored several times.
     */
    public void insertData(String name) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        helper.getWritableDatabase().insert(TABLE, null, values);
    }

    /**
     * Removes every row equal to name, duplicates included.
     */
    public void delete(String name) {
        helper.getWritableDatabase().delete(TABLE, "name = ?", new String[]{name});
    }

    /**
     * Empties the table; because of autoincrement, later ids keep increasing instead of starting
     * again.
     */
    public void deleteData() {
        helper.getWritableDatabase().delete(TABLE, null, null);
    }
}
