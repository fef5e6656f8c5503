/*
 * Edits the user's nickname. The text field is watched with a limit of 10 plus a counter view, and
 * the right title button saves after a confirm dialog. A save sends the trimmed text through
 * EditUserInfoPresenter, and its success callback shows a toast and closes the screen.
 */
package rx.com.chidao.presentation.ui.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cd.openlib.common.utils.ToastUtil;
import com.cd.openlib.common.view.dialog.HintDialog;
import com.cd.openlib.common.view.dialog.Interface.OnEnterClickListener;
import com.cd.openlib.common.view.widget.ClearEditText;

import rx.com.chidao.ListenerUtils.MyTextWatcher;
import rx.com.chidao.R;
import rx.com.chidao.model.BaseList;
import rx.com.chidao.presentation.presenter.my.EditUserInfoPresenter;
import rx.com.chidao.presentation.presenter.my.EditUserInfoPresenterImpl;
import rx.com.chidao.presentation.ui.Base.BaseTitelActivity;

public class NickNameActivity extends BaseTitelActivity implements EditUserInfoPresenter.EditUserInfoView {
    @BindView(R.id.et_nick_name)
    ClearEditText mEdNick;
    @BindView(R.id.tv_input_num)
    TextView mTvInputNum;
    private EditUserInfoPresenter mPresenter;

    @Override
    protected void setUpView() {
        initTitleView();
        mEdNick.addTextChangedListener(new MyTextWatcher(mEdNick,mTvInputNum,10));
        // Puts the cursor after any text already in the field, so typing continues at the end.
        mEdNick.setSelection(mEdNick.length());
    }

    @Override
    protected void setUpData() {
        mPresenter = new EditUserInfoPresenterImpl(this, this);
    }

    private void initTitleView() {
        initTitle();
        setTitleLeftBg(false);
        setTitleRightName("保存");
        showTitleLeft(true);
        setTitleContent("昵称");
        titleLeftFl.setOnClickListener(v -> onBackPressed());
        titleRightFl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent until the dialog's enter callback runs.
                HintDialog dialog = showMessageDialog(NickNameActivity.this, "是否保存修改？", true);
                dialog.setDialogTitle("提示");
                dialog.setOnEnterClickListener(new OnEnterClickListener() {
                    @Override
                    public void onEnter() {
                        // Text is trimmed before the check, so input of only spaces counts as
                        // empty and is not sent; for example, "  ab " is sent as "ab".
                        if(!TextUtils.isEmpty(mEdNick.getText().toString().trim())){
                            mPresenter.getEditUserInfo(String.valueOf(1),mEdNick.getText().toString().trim());
                        }else {
                            ToastUtil.showToast(NickNameActivity.this,"内容不能为空");
                        }
                    }
                });
            }
        });
    }


    @Override
    public void onEditUserInfoSuccess(BaseList result) {
        ToastUtil.showToast(this,"修改成功");
        // The screen closes only here, after the presenter reports success.
        finish();
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_edit_nickname;
    }

}
