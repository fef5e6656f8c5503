/*
 * Entry screen for changing the mobile number. On setup it asks the user-info presenter for the
 * account and shows the current number masked. Two buttons lead on: one passes the loaded number
 * to the next screen, and the other opens the password-based path. Until the query succeeds, the
 * stored number is the empty string.
 */
package rx.com.chidao.presentation.ui.my.set;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import rx.com.chidao.R;
import rx.com.chidao.Util.UIHelper;
import rx.com.chidao.model.BaseList;
import rx.com.chidao.presentation.presenter.my.UserInfoPresenter;
import rx.com.chidao.presentation.presenter.my.UserInfoPresenterImpl;
import rx.com.chidao.presentation.ui.Base.BaseTitelActivity;

public class PhoneActivity extends BaseTitelActivity implements UserInfoPresenter.QueryUserInfoView {

    private String phone = "";

    @BindView(R.id.tv_phone)
    TextView mPhone;


    private UserInfoPresenter mPresenter;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_phone_index;
    }

    @Override
    protected void setUpView() {
        initTitleView();
    }

    @Override
    protected void setUpData() {
        mPresenter = new UserInfoPresenterImpl(this, this);
        mPresenter.getQueryUserInfo();
    }

    private void initTitleView() {
        initTitle();
        setTitleLeftBg(false);
        showTitleLeft(true);
        setTitleContent("修改手机号码");
        titleLeftFl.setOnClickListener((View v) -> this.onBackPressed());
    }


    @OnClick({R.id.btn_message, R.id.btn_pwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_message:  //原手机验证
                // If this is tapped before onQueryUserInfoSuccess has run, the empty string is
                // passed on.
                UIHelper.showPhone(this, phone);
                break;
            case R.id.btn_pwd:      //登录密码验证
                UIHelper.showPWDPhone(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onQueryUserInfoSuccess(BaseList baseList) {
        phone = baseList.getMobile();
        // Keeps characters 0 to 2 and everything from index 7, masking indices 3 to 6 with four
        // asterisks; for 13812345678 this shows 138****5678.
        mPhone.setText(phone.substring(0, 3) + "****" + phone.substring(7, phone.length()));
    }

}
