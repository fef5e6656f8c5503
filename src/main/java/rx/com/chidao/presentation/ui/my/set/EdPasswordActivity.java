package rx.com.chidao.presentation.ui.my.set;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cd.openlib.common.utils.ToastUtil;
import com.cd.openlib.common.view.widget.ClearEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.com.chidao.R;
import rx.com.chidao.Util.LoginDBUtils;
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
    List<Map<String, Object>> values = new ArrayList<>();
    private String password = "";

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
        values = LoginDBUtils.getLoginInfo(this);
        password = String.valueOf(values.get(0).get("password"));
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

    @OnClick(R.id.btn_save)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                RequestData();
                break;
        }
    }

    private boolean RequestData(){
        if (!TextUtils.equals(mOldPWD.getText().toString().trim(), password)){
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
            mPresenter.getEditPassword(mOldPWD.getText().toString().trim(), mNewPWD.getText().toString().trim());
        }
        return false;
    }

}
