/*
 * Screen for changing the account's mobile number by submitting the new number, an SMS code and
 * the login password. setUpData creates the edit presenter and wires the code button so that an
 * SMS code request goes out once the phone field is filled in. A successful request starts the
 * button's countdown through smsTokenSuccess. Submitting checks that number, password and code are
 * all non-empty, then hands the three trimmed values to the presenter. A successful edit opens the
 * login screen and closes this one.
 */
package rx.com.chidao.presentation.ui.my.set;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.cd.openlib.common.utils.ToastUtil;
import com.cd.openlib.common.view.widget.ClearEditText;

import rx.com.chidao.R;
import rx.com.chidao.Util.UIHelper;
import rx.com.chidao.Util.VerificationCodeView;
import rx.com.chidao.model.BaseList;
import rx.com.chidao.presentation.presenter.Token.TokenPresenter;
import rx.com.chidao.presentation.presenter.Token.TokenPresenterImpl;
import rx.com.chidao.presentation.presenter.my.Mobile2Presenter;
import rx.com.chidao.presentation.presenter.my.Mobile2PresenterImpl;
import rx.com.chidao.presentation.ui.Base.BaseTitelActivity;

public class EdPwdPhoneActivity extends BaseTitelActivity implements TokenPresenter.SMSTokenView, Mobile2Presenter.EditMobile2View {

    private String phone = "";

    @BindView(R.id.tv_code)
    EditText mEdCode;
    @BindView(R.id.view_sms_code)
    VerificationCodeView mCode;
    @BindView(R.id.ed_phone)
    ClearEditText mEdPhone;
    @BindView(R.id.ed_pwd)
    ClearEditText mEdPwd;

    private Mobile2Presenter mobile2Presenter;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.phone_pwd_edit;
    }

    @Override
    protected void setUpView() {
        initTitleView();
    }

    @Override
    protected void setUpData() {
        mobile2Presenter = new Mobile2PresenterImpl(this, this);

        // The listener reads the phone field at click time, so an empty field shows a toast and no
        // request is made.
        mCode.setVerificationCodeClick(new VerificationCodeView.VerificationCodeClick() {
            @Override
            public void onVerCodeClick() {
                String s = mEdPhone.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    ToastUtil.showToast(EdPwdPhoneActivity.this, "手机号码不能为空");
                } else {
                    getSMS();
                }
            }
        });
    }

    private void initTitleView() {
        initTitle();
        setTitleLeftBg(false);
        showTitleLeft(true);
        setTitleContent("修改手机号码");
        titleLeftFl.setOnClickListener((View v) -> this.onBackPressed());
    }


    @OnClick(R.id.btn_ok)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // Checks run in the order phone, password, code and stop at the first empty one,
                // so each tap shows at most one toast.
                if (TextUtils.isEmpty(mEdPhone.getText().toString().trim())) {
                    ToastUtil.showToast(this, "手机号码不能为空");
                } else if (TextUtils.isEmpty(mEdPwd.getText().toString().trim())) {
                    ToastUtil.showToast(this, "登录密码不能为空");
                } else if (TextUtils.isEmpty(mEdCode.getText().toString().trim())) {
                    ToastUtil.showToast(this, "验证不能为空");
                } else {
                    // Arguments go to the presenter as phone, code, password, which is not the
                    // order the fields are checked in.
                    mobile2Presenter.getEditMobile2(mEdPhone.getText().toString().trim(), mEdCode.getText().toString().trim(), mEdPwd.getText().toString().trim());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取短信
     */
    public void getSMS() {
        String phoneNum = mEdPhone.getText().toString().trim();
        // A new token presenter is built on every request, with this activity passed as both
        // arguments.
        TokenPresenterImpl smsTokenPresenter = new TokenPresenterImpl(this, this);
        // The first argument is the string "2"; the number is read again here from the same
        // trimmed field the click listener checked.
        smsTokenPresenter.smsToken(String.valueOf(2), phoneNum);
    }

    @Override
    public void smsTokenSuccess(BaseList baseList) {
        // The countdown starts only in the success callback, not when the button is tapped.
        mCode.startTime();
    }

    @Override
    public void onEditMobile2Success(BaseList baseList) {
        ToastUtil.showToast(this, "修改成功");
        // Passes "1" as the second argument to the login helper, while SetActivity's logout passes
        // "0" to the same helper.
        UIHelper.showLogin(this,String.valueOf(1));
        // finish removes this screen, so Back from the login screen does not return to the edit
        // form.
        finish();

    }

}
