/*
 * Settings screen that shows the app version, links to the phone and password changes, and runs
 * logout. Logout takes two steps: the exit button reveals a confirmation panel, whose cancel
 * button hides it again and whose confirm button calls the logout presenter. On success, setData
 * rewrites the stored login record for the first saved user, blanking the profile fields and
 * setting autoLogin to "0". It then opens the login screen and closes settings.
 */
package rx.com.chidao.presentation.ui.my.set;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cd.openlib.common.utils.AppUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.com.chidao.LoginDB.DatabaseHelper;
import rx.com.chidao.LoginDB.DbHelper;
import rx.com.chidao.R;
import rx.com.chidao.Util.LoginDBUtils;
import rx.com.chidao.Util.UIHelper;
import rx.com.chidao.model.BaseList;
import rx.com.chidao.presentation.presenter.my.LoginExitPresenter;
import rx.com.chidao.presentation.presenter.my.LoginExitPresenterImpl;
import rx.com.chidao.presentation.ui.Base.BaseTitelActivity;

public class SetActivity extends BaseTitelActivity implements LoginExitPresenter.LoginExitView {

    private String phone = "";

    private LoginExitPresenter mPresenter;

    @BindView(R.id.tv_version)
    TextView mVersion;
    @BindView(R.id.set_ly_exit)
    LinearLayout mLyExit;
    @BindView(R.id.btn_login_exit)
    Button mBtnExit;
    @BindView(R.id.btn_login_cancel)
    Button mBtnCancel;

    /**
     * setData replaces this list wholesale with rows from LoginDBUtils, and only the first row is
     * read.
     */
    List<Map<String, Object>> values = new ArrayList<Map<String, Object>>();

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_set;
    }

    @Override
    protected void setUpView() {
        initTitleView();
    }

    @Override
    protected void setUpData() {
        mPresenter = new LoginExitPresenterImpl(this, this);
        // Read from the launching intent; getStringExtra gives null if the extra was not supplied.
        phone = getIntent().getStringExtra("phone");
        mVersion.setText("版本号 " + AppUtil.getVersionName(this));
    }

    private void initTitleView() {
        initTitle();
        setTitleLeftBg(false);
        showTitleLeft(true);
        setTitleContent("设置");
        titleLeftFl.setOnClickListener((View v) -> this.onBackPressed());
    }


    @OnClick({R.id.btn_login_exit, R.id.btn_pwd, R.id.btn_login_cancel, R.id.btn_phone, R.id.btn_exit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_phone: //修改手机号码
                UIHelper.showPhoneIndex(this);
                break;
            case R.id.btn_pwd:  //修改密码
                UIHelper.showPwd(this);
                break;
            case R.id.btn_exit: //退出登录
                // Only shows the confirmation panel; nothing is sent until btn_login_exit is
                // tapped.
                mLyExit.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_login_cancel:
                mLyExit.setVisibility(View.GONE);
                break;
            case R.id.btn_login_exit:
                // Only the presenter call happens here; local data changes wait for
                // onLoginExitSuccess.
                mPresenter.getLoginExit();
                break;
            default:
                break;
        }
    }

    private void setData() {
        // Expects at least one saved login row; userId, userName, password and userType are copied
        // from the first one.
        values = LoginDBUtils.getLoginInfo(this);
        Map<String, Object> map = new HashMap<>();
        String userId = String.valueOf(values.get(0).get("userId"));
        map.put("userId", values.get(0).get("userId"));
        map.put("userName", values.get(0).get("userName"));
        map.put("password", values.get(0).get("password"));
        // realName, userThumb, weixin and mobile are overwritten with empty strings and autoLogin
        // with "0", while the copied credentials stay in the map.
        map.put("realName", "");
        map.put("userThumb", "");
        map.put("weixin", "");
        map.put("mobile", "");
        map.put("userType", values.get(0).get("userType"));
        map.put("autoLogin", "0");

        // Opens the "chidao" database only to test whether a user row with this userId exists; the
        // write itself goes through DbHelper.
        DatabaseHelper helper = new DatabaseHelper(this, "chidao");
        SQLiteDatabase sqLiteDatabase = helper.getWritableDatabase();
        Cursor c = sqLiteDatabase.query("user", new String[]{"userId"}, "userId=?", new String[]{userId}, null, null, null, null);

        // A missing cursor, no first row or a null userId column all lead to an insert; otherwise
        // the existing row is updated by userId.
        if (c == null || !c.moveToFirst() || c.getString(c.getColumnIndex("userId")) == null) {
            DbHelper.insert(this, "user", map);
        } else {
            DbHelper.update(this, "user", map, "userId=?", new String[]{userId});
        }
        if (!c.isClosed()) {
            c.close();
        }
        // The cursor and the database opened here are closed before leaving, separately from
        // DbHelper's own write calls.
        sqLiteDatabase.close();
        // Passes "0" to the login helper, while the password-based phone edit passes "1".
        UIHelper.showLogin(this, String.valueOf(0));
        finish();
    }

    @Override
    public void onLoginExitSuccess(BaseList baseList) {
        // Local cleanup runs only from this success callback, after the server has confirmed the
        // logout.
        setData();
    }
}
