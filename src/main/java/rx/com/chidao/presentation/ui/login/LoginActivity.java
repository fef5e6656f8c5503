/*
 * Signs a user in by password or by SMS code, then saves the account locally and opens the main
 * screen. A login tap checks the active mode's input and first asks CenterPresenter for the
 * account's data center. centerSuccess points all later Retrofit requests at the returned
 * interface URL, records the user id and the server-supplied password, and only then calls
 * LoginPresenter. loginSuccessInfo copies the profile into fields, saveInfo writes them to the
 * local user table, and the activity finishes. The credentials and profile pass between these
 * callbacks in shared fields, so the callbacks must arrive in that order.
 */
package rx.com.chidao.presentation.ui.login;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cd.openlib.common.utils.ToastUtil;
import com.cd.openlib.common.view.widget.ClearEditText;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import rx.com.chidao.Diy.WebMainActivity;
import rx.com.chidao.LoginDB.DatabaseHelper;
import rx.com.chidao.LoginDB.DbHelper;
import rx.com.chidao.R;
import rx.com.chidao.Util.UIHelper;
import rx.com.chidao.Util.VerificationCodeView;
import rx.com.chidao.application.AppContext;
import rx.com.chidao.model.BaseList;
import rx.com.chidao.presentation.presenter.Token.TokenPresenter;
import rx.com.chidao.presentation.presenter.Token.TokenPresenterImpl;
import rx.com.chidao.presentation.presenter.login.CenterPresenter;
import rx.com.chidao.presentation.presenter.login.CenterPresenterImpl;
import rx.com.chidao.presentation.presenter.login.LoginPresenter;
import rx.com.chidao.presentation.presenter.login.LoginPresenterImpl;
import rx.com.chidao.presentation.ui.Base.BaseTitelActivity;

/***
 * 类描述：登录 入口文件
 */
public class LoginActivity extends BaseTitelActivity implements LoginPresenter.LoginView,CenterPresenter.CenterView, TokenPresenter.SMSTokenView{
    @BindView(R.id.ly_phone)
    LinearLayout ly_phone;
    @BindView(R.id.ed_phone)
    ClearEditText ed_phone;
    @BindView(R.id.ed_msg_code)
    ClearEditText ed_msg_code;
    @BindView(R.id.view_sms_code)
    VerificationCodeView view_sms_code;

    @BindView(R.id.ly_password)
    LinearLayout ly_password;
    @BindView(R.id.ed_username)
    ClearEditText mEdUserName;
    @BindView(R.id.ed_pwd)
    ClearEditText mEdPwd;

    @BindView(R.id.btn_pwd_status)
    ImageView ivShow;

    @BindView(R.id.btn_pwd)
    TextView btn_pwd;
    @BindView(R.id.btn_message)
    TextView btn_message;
    @BindView(R.id.btn_hide)
    TextView btn_hide;

    /**
     * Both presenters are created in setUpData and report back to this activity through the view
     * interfaces it implements.
     */
    private LoginPresenter mPresenter;
    private CenterPresenter mCPresenter;
    /**
     * Holds the credentials of the current attempt: onLoginClick fills it from the visible mode's
     * inputs, and centerSuccess later overwrites password with the server's value.
     */
    private String usernameStr = "" ;
    private String password    = "" ;
    private int type = 2;//1密码2验证码

    /**
     * True while the password field shows plain text; the btn_pwd_status case flips it together
     * with the eye icon.
     */
    private boolean isShowPwd = false;

    /**
     * Stays "0" until centerSuccess sets it; saveInfo keys the local row on this value.
     */
    private String userId = "0";
    /**
     * These profile fields are filled from the login response in loginSuccessInfo and written out
     * by saveInfo.
     */
    private String userName = "";
    private String realName = "";
    private String userThumb = "";
    private String weixin = "";
    private String mobile = "";
    private String userType = "";
    /**
     * Replaced in setUpData by the launching intent's isLogin extra.
     */
    private String isLogin = "0";

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_login;
    }

    @Override
    protected void setUpView() {
        initTitle();
        setTitleLeftBg(true);
        showTitleLeft(true);
        setTitleContent("");
        setTitleRightName("注册");

        // The back arrow goes through onBackPressed, and the right-hand 注册 label opens the
        // registration screen.
        titleLeftFl.setOnClickListener(view -> onBackPressed());
        titleRightFl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIHelper.showRegister(LoginActivity.this);
            }
        });
    }

    @Override
    protected void setUpData() {
        mPresenter  = new LoginPresenterImpl(this, this);
        mCPresenter = new CenterPresenterImpl(this, this);
        isLogin = getIntent().getStringExtra("isLogin");

        // An isLogin value of "1" hides the back arrow; any other value shows it.
        if(isLogin.equals("1")){
            showTitleLeft(false);
        }else{
            showTitleLeft(true);
        }
        // A code is requested only when the phone input is non-blank after trimming; otherwise a
        // toast is shown and the countdown does not start.
        view_sms_code.setVerificationCodeClick(new VerificationCodeView.VerificationCodeClick() {
            @Override
            public void onVerCodeClick() {
                if(TextUtils.isEmpty(ed_phone.getText().toString().trim()))
                    ToastUtil.showToast(LoginActivity.this,"手机号码不能为空");
                else
                    getSMS();
            }
        });
    }

    public void getSMS(){
        String mobile = ed_phone.getText().toString().trim();
        TokenPresenterImpl smsPresenter = new TokenPresenterImpl(this,this);
        // Nothing visible changes here; the countdown is started only from smsTokenSuccess.
        smsPresenter.smsToken(String.valueOf(1),mobile);
    }

    @OnClick({R.id.btn_forget_pwd, R.id.btn_pwd_status, R.id.btn_pwd, R.id.btn_message, R.id.btn_hide, R.id.btn_login})
    public void onLoginClick(View view) {
        switch (view.getId()) {
            case R.id.btn_forget_pwd:
                UIHelper.showForgetPwd(this);
                break;
            case R.id.btn_pwd_status:
                // 切换密码框状态
                if (!isShowPwd) {
                    ivShow.setImageDrawable(getResources().getDrawable(R.mipmap.login_pwd_v));
                    mEdPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    //将光标移动到文字的最后
                    mEdPwd.setSelection(mEdPwd.getText().toString().length());
                    isShowPwd = true;
                } else {
                    ivShow.setImageDrawable(getResources().getDrawable(R.mipmap.login_pwd_g));
                    mEdPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    //将光标移动到文字的最后
                    mEdPwd.setSelection(mEdPwd.getText().toString().length());
                    isShowPwd = false;
                }
                break;
            // Switching to password mode clears the phone and code inputs and swaps which mode
            // button is visible; the btn_message case does the reverse.
            case R.id.btn_pwd:
                type = 1;
                ly_password.setVisibility(View.VISIBLE);
                ly_phone.setVisibility(View.GONE);
                ed_phone.setText("");
                ed_msg_code.setText("");

                btn_pwd.setVisibility(View.GONE);
                btn_message.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_message:
                type = 2;
                ly_password.setVisibility(View.GONE);
                ly_phone.setVisibility(View.VISIBLE);
                mEdUserName.setText("");
                mEdPwd.setText("");

                btn_pwd.setVisibility(View.VISIBLE);
                btn_message.setVisibility(View.GONE);
                break;
            case R.id.btn_hide:
                Intent intent = new Intent(LoginActivity.this, WebMainActivity.class);
                intent.putExtra("url", "http://app.example/api/?a=ios&m=ios_update_privacy");
                intent.putExtra("name", "隐私协议");
                startActivity(intent);
                break;
            case R.id.btn_login:

                if (type==2) {
                    usernameStr = ed_phone.getText().toString().trim();
                    password = ed_msg_code.getText().toString().trim();
                    type = 2;
                } else if (type==1) {
                    usernameStr  = mEdUserName.getText().toString().trim();
                    password = mEdPwd.getText().toString().trim();
                    type = 1;
                }
                // Only the secret field is checked: an empty password in mode 1, or an empty code
                // in mode 2, stops here with a toast.
                if (type == 1 && TextUtils.isEmpty(password)) {
                    ToastUtil.showToast(this, "密码不能为空");
                    return;
                }
                if (type == 2 && TextUtils.isEmpty(ed_msg_code.getText().toString().trim())) {
                    ToastUtil.showToast(this, "验证码不能为空");
                    return;
                }
                // Login takes two requests: center() goes first, and login() is called only from
                // centerSuccess.
                center();
                break;
        }
    }

    private void center(){
        // type is sent as "1" or "2"; in code mode, password still holds the SMS code at this
        // point.
        mCPresenter.userCenter("app", "login",usernameStr, password, String.valueOf(type));
    }

    private void login(){
        // This runs after centerSuccess, so password is by then the server-returned value, not
        // what was typed.
        mPresenter.userLogin(usernameStr, password);
    }

    @Override
    protected void onResume(){
        super.onResume();
    }


    /***
     * 登录成功
     * @param info
     */
    @Override
    public void loginSuccessInfo(BaseList info) {
        // userId is not taken from this response; the value that gets saved came from
        // centerSuccess.
        userName = info.getUserName();
        realName = info.getRealName();
        userThumb = info.getUserThumb();
        weixin  = info.getWeixin();
        mobile = info.getMobile();
        // Kept as text so that every value saveInfo puts into the row map is a string.
        userType = String.valueOf(info.getUserType());
        AppContext.user_first = true;
        saveInfo();
        // Calling finish after opening the main screen takes the login screen off the back stack.
        UIHelper.showMain(this);
        this.finish();
    }

    /***
     * 获取数据中心地址
     * @param info
     */
    @Override
    public void centerSuccess(BaseList info) {
        Log.e("数据中心===", info.getInterfaceUrl() + "=");
        // Both the stored URL and the Retrofit global domain get a trailing slash; for example, a
        // returned "api.host" becomes "api.host/". setGlobalDomain makes later requests use this
        // base, which is why login() is called last.
        AppContext.interfaceUrl = info.getInterfaceUrl() + "/";
        RetrofitUrlManager.getInstance().setGlobalDomain(info.getInterfaceUrl() + "/");
        userId = String.valueOf(info.getUserId());
        // From here on, the server's password replaces the typed password or the SMS code.
        password = info.getPassword();
        Log.e("数据===", info.getUserId() + "=");
        login();
    }

    private void saveInfo(){
        // autoLogin is always written as "1".
        Map map = new HashMap();
        map.put("userId", userId);
        map.put("userName", userName);
        map.put("realName", realName);
        map.put("userThumb", userThumb);
        map.put("weixin", weixin);
        map.put("mobile", mobile);
        map.put("userType", userType);
        map.put("autoLogin", "1");

        DatabaseHelper mOpenHelper = new DatabaseHelper(LoginActivity.this, "chidao");
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        // The screens take the row with the highest userId as the current user, so only this account's row is kept.
        db.delete("user", "userId<>?", new String[]{userId});

        // This is an upsert: if a row with this userId exists, its columns are updated, otherwise
        // a new row is inserted. After the delete above, only rows for this userId remain.
        Cursor cursor = db.query("user", new String[]{"userId"}, "userId=?", new String[]{userId}, null, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            if (cursor.getString(cursor.getColumnIndex("userId")) != null) {
                DbHelper.update(LoginActivity.this, "user", map, "userId=?", new String[]{userId});
            } else {
                DbHelper.insert(LoginActivity.this, "user", map);
            }
        } else {
            DbHelper.insert(LoginActivity.this, "user", map);
        }
        // The cursor and the database are closed after the writes, which go through DbHelper
        // rather than through this db handle.
        if (!cursor.isClosed()) {
            cursor.close();
        }
        db.close();
    }

    //获取验证码成功
    @Override
    public void smsTokenSuccess(BaseList info) {
        // The resend countdown starts only after the server accepts the code request.
        view_sms_code.startTime();
    }
}
