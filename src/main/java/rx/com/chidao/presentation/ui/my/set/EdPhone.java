/*
 * Changes the account's phone number in two steps on one screen. Step one verifies the current
 * number, passed in the "phone" extra, with an SMS code. Step two takes a new number and its code.
 * The fields type and phoneStr hold the step and number of the last SMS request. getSMS,
 * smsTokenSuccess and onEditMobile1Success all read them. The next button's label chooses which
 * step's fields are validated and sent.
 */
package rx.com.chidao.presentation.ui.my.set;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cd.openlib.common.utils.ToastUtil;
import com.cd.openlib.common.view.widget.ClearEditText;

import rx.com.chidao.R;
import rx.com.chidao.Util.UIHelper;
import rx.com.chidao.Util.VerificationCodeView;
import rx.com.chidao.model.BaseList;
import rx.com.chidao.presentation.presenter.Token.TokenPresenter;
import rx.com.chidao.presentation.presenter.Token.TokenPresenterImpl;
import rx.com.chidao.presentation.presenter.my.Mobile1Presenter;
import rx.com.chidao.presentation.presenter.my.Mobile1PresenterImpl;
import rx.com.chidao.presentation.ui.Base.BaseTitelActivity;

public class EdPhone extends BaseTitelActivity implements TokenPresenter.SMSTokenView,Mobile1Presenter.EditMobile1View{

    @BindView(R.id.tv_title)
    TextView    mTitle;
    @BindView(R.id.ly_step1)
    LinearLayout lyStep1;
    @BindView(R.id.btn_next)
    Button  mBtn;
    @BindView(R.id.tv_phone)
    TextView  mPhone;
    @BindView(R.id.ed_code_1)
    ClearEditText mEdCode1;
    @BindView(R.id.view_sms_code)
    VerificationCodeView mSmsCode;

    @BindView(R.id.ly_step2)
    LinearLayout lyStep2;
    @BindView(R.id.ed_phone)
    TextView mEdPhone;
    @BindView(R.id.ed_code_2)
    ClearEditText mEdCode2;
    @BindView(R.id.view_sms_code2)
    VerificationCodeView mSmsCode2;

    private Mobile1Presenter mobile1Presenter;
    /**
     * type is 1 for the current number and 2 for the new one. Only the code buttons change it, and
     * it decides which countdown starts and how a success is handled.
     */
    private int type = 1;
    private String mobile = "";
    /**
     * phoneStr is the number that getSMS sends the code to, so callers set it before calling
     * getSMS.
     */
    private String phoneStr = "";

    @Override
    protected void setUpView() {
        initTitleView();
    }

    @Override
    protected void setUpData() {
        mobile1Presenter = new Mobile1PresenterImpl(this,this);
        mobile = getIntent().getStringExtra("phone");
        // The number is masked by keeping its first 3 characters and everything from index 7 on,
        // so "13812345678" becomes "138****5678". The extra must be non-null and at least 7
        // characters long.
        mPhone.setText(mobile.substring(0,3) + "****" + mobile.substring(7,mobile.length()));

        mSmsCode.setVerificationCodeClick(new VerificationCodeView.VerificationCodeClick() {
            @Override
            public void onVerCodeClick() {
                type = 1;
                // Step one always requests the code for the original number from the intent.
                phoneStr = mobile;
                getSMS();
            }
        });
        mSmsCode2.setVerificationCodeClick(new VerificationCodeView.VerificationCodeClick() {
            @Override
            public void onVerCodeClick() {
                type = 2;
                phoneStr = mEdPhone.getText().toString().trim();
                // An empty new number is refused before any request. phoneStr and type are still
                // updated first.
                if (TextUtils.isEmpty(mEdPhone.getText().toString().trim())){
                    ToastUtil.showToast(EdPhone.this,"手机号码不能为空");
                }else {
                    getSMS();
                }
            }
        });

        mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The label is "下一步" in step one and becomes "确定" after step one succeeds, so it
                // tells the handler which step is active.
                String s = mBtn.getText().toString();

                // The step-one code field is checked in both steps. In step two, its earlier
                // content satisfies this check.
                if (TextUtils.isEmpty(mEdCode1.getText().toString().trim())){
                    ToastUtil.showToast(EdPhone.this,"验证码不能为空");
                    return;
                }

                if (s.equals("下一步")){
                    String    code1 = mEdCode1.getText().toString().trim();
                    mobile1Presenter.getEditMobile1(String.valueOf(type),mobile,code1);

                }else {
                    if (TextUtils.isEmpty(mEdPhone.getText().toString().trim())){
                        ToastUtil.showToast(EdPhone.this,"手机号码不能为空");
                        return;
                    }else if (TextUtils.isEmpty(mEdCode2.getText().toString().trim())){
                        ToastUtil.showToast(EdPhone.this,"验证码不能为空");
                        return;
                    }else {
                        String mobile2 = mEdPhone.getText().toString().trim();
                        String code2 = mEdCode2.getText().toString().trim();
                        // Step two sends the current value of type, which is 2 only after the
                        // second code button has been tapped.
                        mobile1Presenter.getEditMobile1(String.valueOf(type),mobile2,code2);
                    }

                }
            }
        });
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_ed_phone;
    }

    private void initTitleView() {
        initTitle();
        setTitleLeftBg(false);
        showTitleLeft(true);
        setTitleContent("修改手机号码");
        titleLeftFl.setOnClickListener(view -> {
            onBackPressed();
        });
    }

    public void getSMS(){
        // A new token presenter is built for each request, with "2" as the first argument and
        // phoneStr as the number.
        TokenPresenterImpl presenter = new TokenPresenterImpl(this,this);
        presenter.smsToken(String.valueOf(2), phoneStr);
    }

    @Override
    public void smsTokenSuccess(BaseList o) {
        // The countdown is chosen by type when the response arrives, so it runs on the code view
        // that made the request.
        if (type == 1){
            mSmsCode.startTime();
        }else if(type == 2 ){
            mSmsCode2.startTime();
        }
    }

    @Override
    public void onEditMobile1Success(BaseList o) {
        // A type-1 success switches the layout to step two and relabels the button. Any other
        // success toasts, opens login with "1" and closes the screen.
        if (type == 1){
            mTitle.setText("绑定新手机");
            lyStep1.setVisibility(View.GONE);
            lyStep2.setVisibility(View.VISIBLE);
            mBtn.setText("确定");
        }else {
            ToastUtil.showToast(this,"修改成功");
            UIHelper.showLogin(this,String.valueOf(1));
            finish();
        }
    }
}
