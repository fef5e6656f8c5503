/*
 * Registers a new personal or company account with a phone number, an SMS code and a password.
 * Tapping the personal or company row sets isChoose to 1 or 2, restyles both rows, and shows the
 * company-name input only for company. The code button asks TokenPresenter for an SMS and starts
 * its countdown when smsTokenSuccess arrives. The submit button checks the inputs in order and
 * passes them to RegisterPresenter; registerSuccessInfo then sets the shared first-user flag,
 * shows a toast and closes the screen. A help overlay is visible on start and can be reopened from
 * the title bar.
 */
package rx.com.chidao.presentation.ui.login;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cd.openlib.common.utils.ToastUtil;
import com.cd.openlib.common.view.widget.ClearEditText;

import rx.com.chidao.R;
import rx.com.chidao.Util.VerificationCodeView;
import rx.com.chidao.application.AppContext;
import rx.com.chidao.model.BaseList;
import rx.com.chidao.presentation.presenter.Token.TokenPresenter;
import rx.com.chidao.presentation.presenter.Token.TokenPresenterImpl;
import rx.com.chidao.presentation.presenter.login.RegisterPresenter;
import rx.com.chidao.presentation.presenter.login.RegisterPresenterImpl;
import rx.com.chidao.presentation.ui.Base.BaseTitelActivity;

/***
 * 注册
 */

public class RegisterActivity extends BaseTitelActivity implements TokenPresenter.SMSTokenView, RegisterPresenter.registerView{
    /**
     * Tapping one of these rows picks the account kind; the images and labels below show which one
     * is selected.
     */
    @BindView(R.id.ly_persion)
    LinearLayout ly_persion;
    @BindView(R.id.ly_company)
    LinearLayout ly_company;
    @BindView(R.id.img_persion)
    ImageView img_persion;
    @BindView(R.id.img_company)
    ImageView img_company;
    @BindView(R.id.tv_persion)
    TextView tv_persion;
    @BindView(R.id.tv_company)
    TextView tv_company;

    /**
     * Holds the company-name input, shown only while company is chosen.
     */
    @BindView(R.id.ly_ed_company)
    LinearLayout ly_ed_company;
    /**
     * Help overlay: visible when the screen opens, shown again by the title-bar button, and hidden
     * by tapping it or img_help.
     */
    @BindView(R.id.ly_help)
    LinearLayout ly_help;
    //手机号
    @BindView(R.id.register_ed_phone)
    ClearEditText register_ed_phone;
    //验证码
    @BindView(R.id.register_ed_msg_code)
    ClearEditText register_ed_msg_code;
    //设置密码
    @BindView(R.id.register_set_ed_pwd)
    ClearEditText register_set_ed_pwd;
    //公司名称
    @BindView(R.id.register_ed_company)
    ClearEditText register_ed_company;
    @BindView(R.id.register_btn_pwd_status)
    ImageView mpwd;
    @BindView(R.id.register_view_sms_code)
    VerificationCodeView SmsCode;

    /**
     * True while the password shows as plain text.
     */
    private boolean isShowPwd = false;
    /**
     * 1 means personal and 2 means company; it starts at 1 and is sent to register as "1" or "2".
     */
    private int isChoose = 1;
    private RegisterPresenter mPresenter;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_register;
    }

    @Override
    protected void setUpView(){
        initTitle();
        setTitleLeftBg(false);
        showTitleLeft(true);
        setTitleContent("注册新用户");

        // The right title slot shows the help icon as its background instead of text.
        titleRightTv.setBackground(getResources().getDrawable(R.mipmap.help));
        titleLeftFl.setOnClickListener(view -> onBackPressed());
        titleRightFl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ly_help.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void setUpData() {
        mPresenter = new RegisterPresenterImpl(this, this);
        // The overlay is shown on every start, before any tap.
        ly_help.setVisibility(View.VISIBLE);

        SmsCode.setVerificationCodeClick(new VerificationCodeView.VerificationCodeClick() {
            @Override
            public void onVerCodeClick() {
                // A blank phone number after trimming only shows a toast; no request is sent and
                // the countdown stays idle.
                if(TextUtils.isEmpty(register_ed_phone.getText().toString().trim()))
                    ToastUtil.showToast(RegisterActivity.this,"手机号码不能为空");
                else
                    getSMS();
            }
        });
    }

    @OnClick({R.id.ly_persion, R.id.ly_company, R.id.img_help, R.id.ly_help, R.id.register_btn_sure, R.id.register_btn_pwd_status})
    public void onLoginClick(View view) {
        switch (view.getId()) {
            case R.id.ly_persion:
                // 选择个人
                isChoose = 1;
                img_persion.setImageDrawable(getResources().getDrawable(R.mipmap.choose_y));
                img_company.setImageDrawable(getResources().getDrawable(R.mipmap.choose_n));
                tv_persion.setTextColor(getResources().getColor(R.color.blue_1));
                tv_company.setTextColor(getResources().getColor(R.color.gray_line2));
                // Hiding the company input does not clear it; the personal branch of the register
                // call ignores its text.
                ly_ed_company.setVisibility(View.GONE);
                break;
            case R.id.ly_company:
                // 选择企业
                isChoose = 2;
                img_persion.setImageDrawable(getResources().getDrawable(R.mipmap.choose_n));
                img_company.setImageDrawable(getResources().getDrawable(R.mipmap.choose_y));
                tv_persion.setTextColor(getResources().getColor(R.color.gray_line2));
                tv_company.setTextColor(getResources().getColor(R.color.blue_1));
                ly_ed_company.setVisibility(View.VISIBLE);
                break;
            case R.id.img_help:
                // 隐藏帮助页面
                ly_help.setVisibility(View.GONE);
                break;
            case R.id.ly_help:
                // 隐藏帮助页面
                ly_help.setVisibility(View.GONE);
                break;
            case R.id.register_btn_pwd_status:
                // 切换密码框状态
                if (!isShowPwd) {
                    mpwd.setImageDrawable(getResources().getDrawable(R.mipmap.login_pwd_v));
                    register_set_ed_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    //将光标移动到文字的最后
                    register_set_ed_pwd.setSelection(register_set_ed_pwd.getText().toString().length());
                    isShowPwd = true;
                } else {
                    mpwd.setImageDrawable(getResources().getDrawable(R.mipmap.login_pwd_g));
                    register_set_ed_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    //将光标移动到文字的最后
                    register_set_ed_pwd.setSelection(register_set_ed_pwd.getText().toString().length());
                    isShowPwd = false;
                }
                break;
            case R.id.register_btn_sure:
                // Checks run in this order: phone, code, password, then company name for company.
                // The first empty one shows its toast and nothing is sent.
                if(TextUtils.isEmpty(register_ed_phone.getText().toString().trim())){
                    ToastUtil.showToast(this,"手机号码不能为空");
                    return;
                }
                if(TextUtils.isEmpty(register_ed_msg_code.getText().toString().trim())){
                    ToastUtil.showToast(this,"验证码不能为空");
                    return;
                }
                if(TextUtils.isEmpty(register_set_ed_pwd.getText().toString().trim())){
                    ToastUtil.showToast(this,"登录密码不能为空");
                    return;
                }
                // Personal always sends an empty company name: for example, type "ABC", switch
                // back to personal, and register receives ("1", "", phone, code, password).
                if(isChoose==2) {
                    if (TextUtils.isEmpty(register_ed_company.getText().toString().trim())) {
                        ToastUtil.showToast(this, "企业名称不能为空");
                        return;
                    }
                    // All values are trimmed before sending, and the company case passes "2" as
                    // the type.
                    mPresenter.register(String.valueOf(isChoose), register_ed_company.getText().toString().trim(),register_ed_phone.getText().toString().trim(),
                            register_ed_msg_code.getText().toString().trim(),register_set_ed_pwd.getText().toString().trim());
                }else{
                    mPresenter.register(String.valueOf(isChoose), "",register_ed_phone.getText().toString().trim(),
                            register_ed_msg_code.getText().toString().trim(),register_set_ed_pwd.getText().toString().trim());
                }
                break;
        }
    }

    public void getSMS(){
        String mobile = register_ed_phone.getText().toString().trim();
        TokenPresenterImpl smsPresenter = new TokenPresenterImpl(this,this);
        // Makes the same request as the login screen, with "1" as the first argument and the
        // trimmed phone number.
        smsPresenter.smsToken(String.valueOf(1),mobile);
    }

    //验证码获取成功
    @Override
    public void smsTokenSuccess(BaseList info) {
        // The countdown starts only once the code request succeeds.
        SmsCode.startTime();
    }

    //注册成功
    @Override
    public void registerSuccessInfo(BaseList info) {
        // No account data is stored here; the screen just closes and returns to the previous one.
        AppContext.user_first = true;
        ToastUtil.showToast(this,"注册成功");
        this.finish();
    }
}
