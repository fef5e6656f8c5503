/*
 * Changes the login password. The save button, wired through the generated binding, calls
 * RequestData. RequestData checks the three fields in order and shows a toast for the first
 * problem it finds. Only when every check passes does it send the old and new passwords to
 * EditPasswordPresenter. On success the screen closes and the login screen opens.
 */
package rx.com.chidao.presentation.ui.my.set;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cd.openlib.common.utils.ToastUtil;
import com.cd.openlib.common.view.widget.ClearEditText;

import rx.com.chidao.R;
import rx.com.chidao.Util.UIHelper;
import rx.com.chidao.model.BaseList;
import rx.com.chidao.presentation.presenter.my.EditPasswordPresenter;
import rx.com.chidao.presentation.presenter.my.EditPasswordPresenterImpl;
import rx.com.chidao.presentation.ui.Base.BaseTitelActivity;

public class EdPasswordActivity extends BaseTitelActivity implements EditPasswordPresenter.EditPasswordView{

    @BindView(R.id.ed_password_old)
    ClearEditText mOldPWD;
    @BindView(R.id.ed_password_new)
    ClearEditText mNewPWD;
    @BindView(R.id.ed_password_again)
    ClearEditText mAgainPWD;

    private EditPasswordPresenter mPresenter;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_ed_pwd;
    }

    @Override
    protected void setUpView() {
        initTitleView();
    }

    @Override
    protected void setUpData() {
        mPresenter = new EditPasswordPresenterImpl(this,this);
    }

    private void initTitleView() {
        initTitle();
        setTitleLeftBg(false);
        showTitleLeft(true);
        setTitleContent("修改登录密码");
        titleLeftFl.setOnClickListener(view -> {
            onBackPressed();
        });
    }


    @Override
    public void onEditPasswordSuccess(BaseList o) {
        ToastUtil.showToast(this,"修改成功");
        finish();
        UIHelper.showLogin(this,String.valueOf(1));
    }

    /**
     * The binding registers this method for btn_save through a debouncing listener, so fast double
     * taps produce one request.
     */
    @OnClick(R.id.btn_save)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                RequestData();
                break;
        }
    }

    private boolean RequestData(){
        // The server checks the old password, which is sent with the new one.
        if (TextUtils.isEmpty(mOldPWD.getText().toString().trim())){
            ToastUtil.showToast(this,"旧密码不正确");
            return false;
        }else if (TextUtils.isEmpty(mNewPWD.getText().toString().trim())){
            ToastUtil.showToast(this,"新密码不能为空");
            return false;
        }else if (mNewPWD.getText().toString().trim().length()<5 || mNewPWD.getText().toString().trim().length()>21){
            ToastUtil.showToast(this,"0密码格式不正确");
            return false;
        }else if (!TextUtils.equals(mNewPWD.getText().toString().trim(), mAgainPWD.getText().toString().trim())) {
            ToastUtil.showToast(this,"两次输入的密码不一致");
            return false;
        }else {
            // The request is reached only after all four checks pass, and it sends the trimmed
            // values.
            mPresenter.getEditPassword(mOldPWD.getText().toString().trim(), mNewPWD.getText().toString().trim());
        }
        return false;
    }

}
