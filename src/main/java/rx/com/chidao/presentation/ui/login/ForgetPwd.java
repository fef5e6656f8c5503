/*
 * Password reset screen. The user enters a phone number, an SMS code and a new password. The code
 * button requests an SMS through TokenPresenterImpl, and its countdown starts only when
 * smsTokenSuccess is called. The confirm button checks that the phone, password and code are not
 * empty, in that order, then calls forgetPassword. Success shows a toast and closes the screen.
 * The eye icon switches the password field between masked and plain text.
 */
package rx.com.chidao.presentation.ui.login;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cd.openlib.common.utils.ToastUtil;
import com.cd.openlib.common.view.widget.ClearEditText;

import rx.com.chidao.R;
import rx.com.chidao.Util.VerificationCodeView;
import rx.com.chidao.model.BaseList;
import rx.com.chidao.presentation.presenter.Token.TokenPresenter;
import rx.com.chidao.presentation.presenter.Token.TokenPresenterImpl;
import rx.com.chidao.presentation.presenter.login.ForgetPresenter;
import rx.com.chidao.presentation.presenter.login.ForgetPresenterImpl;
import rx.com.chidao.presentation.ui.Base.BaseTitelActivity;

/**
 * 忘记密码
 */

public class ForgetPwd extends BaseTitelActivity implements TokenPresenter.SMSTokenView, ForgetPresenter.forgetPasswordView{
    @BindView(R.id.forget_ed_phone)
    ClearEditText mPhone;

    @BindView(R.id.forget_ed_msg_code)
    ClearEditText mMsgCode;

    @BindView(R.id.forget_view_sms_code)
    VerificationCodeView btnSmsCode;

    @BindView(R.id.forget_set_ed_pwd)
    ClearEditText mPwd;

    @BindView(R.id.forget_btn_pwd_status)
    ImageView mShow;

    @BindView(R.id.forget_btn_sure)
    Button mBtn;

    private ForgetPresenter mPresenter;

    /**
     * True while the password is shown as plain text; it starts false to match the masked field.
     */
    private boolean isShowPwd = false;

    @Override
    protected void setUpView() {
        initTitle();
        setTitleLeftBg(false);
        showTitleLeft(true);
        setTitleContent("忘记密码");
        titleLeftFl.setOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void setUpData() {
        mPresenter = new ForgetPresenterImpl(this, this);

        btnSmsCode.setVerificationCodeClick(new VerificationCodeView.VerificationCodeClick() {
            @Override
            public void onVerCodeClick() {
                // A blank or whitespace-only phone number stops the SMS request before any network
                // call.
                if (TextUtils.isEmpty(mPhone.getText().toString().trim())) {
                    ToastUtil.showToast(ForgetPwd.this, "手机号码不能为空");
                    return;
                } else {
                    getSMS();
                }
            }
        });
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_forget_pwd;
    }

    @OnClick({R.id.forget_btn_sure, R.id.forget_btn_pwd_status})
    public void onLoginClick(View view) {
        switch (view.getId()) {
            case R.id.forget_btn_pwd_status:
                if (!isShowPwd) {
                    mShow.setImageDrawable(getResources().getDrawable(R.mipmap.login_pwd_v));
                    mPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Changing the transformation can move the cursor, so it is put back at the
                    // end of the text.
                    mPwd.setSelection(mPwd.getText().length());
                    isShowPwd = true;
                } else {
                    mShow.setImageDrawable(getResources().getDrawable(R.mipmap.login_pwd_g));
                    mPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mPwd.setSelection(mPwd.getText().length());
                    isShowPwd = false;
                }
                break;

            case R.id.forget_btn_sure:
                // Checks stop at the first empty field with a toast. All three values are trimmed
                // both here and when sent.
                if (TextUtils.isEmpty(mPhone.getText().toString().trim())) {
                    ToastUtil.showToast(this, "手机号码不能为空");
                    return;
                }

                if (TextUtils.isEmpty(mPwd.getText().toString().trim())) {
                    ToastUtil.showToast(this, "登录密码不能为空");
                    return;
                }

                if (TextUtils.isEmpty(mMsgCode.getText().toString().trim())) {
                    ToastUtil.showToast(this, "验证不能为空");
                    return;
                }

                mPresenter.forgetPassword(mPhone.getText().toString().trim(), mMsgCode.getText().toString().trim(), mPwd.getText().toString().trim());
                break;
        }
    }

    /**
     * 获取验证码
     */
    public void getSMS() {
        String phone = mPhone.getText().toString().trim();

        // A new presenter is made for each request.
        TokenPresenterImpl smsPresenter = new TokenPresenterImpl(this, this);

        smsPresenter.smsToken(String.valueOf(1), phone);
    }

    @Override
    public void smsTokenSuccess(BaseList responseInfo) {
        // The countdown starts only on success, so a failed request leaves the code button as it
        // was.
        btnSmsCode.startTime();
    }

    @Override
    public void forgetPasswordSuccessInfo(BaseList responseInfo) {
        ToastUtil.showToast(this, "修改成功");
        finish();
    }
}
