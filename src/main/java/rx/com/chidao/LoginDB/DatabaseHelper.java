/*
 * SQLiteOpenHelper whose database holds one user table, with columns named by AppConstant; the
 * caller chooses the file name. onCreate runs only when the database does not exist yet. onUpgrade
 * does nothing, so raising VERSION alone leaves the table as it is.
 */
package rx.com.chidao.LoginDB;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import rx.com.chidao.application.AppConstant;

/**
 * 本地登录信息库，表 user。
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final int VERSION = 1;

    public DatabaseHelper(Context context, String name) {
        super(context, name, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column is text except the integer user id. No key or unique constraint is
        // declared, so a second insert for the same id adds another row.
        db.execSQL("create table user(" + AppConstant.USERID + " integer, "
                + AppConstant.USERNAME + " varchar(50), "
                + AppConstant.PASSWORD + " varchar(50), "
                + AppConstant.REALNAME + " varchar(50), "
                + AppConstant.USERTHUMB + " varchar(200), "
                + AppConstant.WEIXIN + " varchar(50), "
                + AppConstant.MOBILE + " varchar(20), "
                + AppConstant.USERTYPE + " varchar(10), "
                + AppConstant.AUTOLOGIN + " varchar(10))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
