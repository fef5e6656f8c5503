/*
 * Lets the user edit their signature and save it through EditUserInfoPresenter. setUpView wires
 * the title bar and the field's counter. setUpData creates the presenter that the save path needs.
 * Tapping the right title button opens a confirmation dialog. Confirming sends the trimmed text,
 * and onEditUserInfoSuccess shows a toast and closes the screen.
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

public class SignatureActivity extends BaseTitelActivity implements EditUserInfoPresenter.EditUserInfoView{

    @BindView(R.id.et_nick_name)
    ClearEditText mEdNick;
    @BindView(R.id.tv_input_num)
    TextView mTvInputNum;

    private EditUserInfoPresenter mPresenter;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_edit_signature;
    }

    @Override
    protected void setUpView() {
        initTitleView();
        // Attaches MyTextWatcher with the field, the counter view and the value 40, so the counter
        // follows every edit.
        mEdNick.addTextChangedListener(new MyTextWatcher(mEdNick, mTvInputNum, 40));
        // Moves the cursor to the end of any text already in the field.
        mEdNick.setSelection(mEdNick.length());
    }

    @Override
    protected void setUpData() {
        // The save dialog calls this presenter, so setUpData must have run before a save can be
        // confirmed.
        mPresenter = new EditUserInfoPresenterImpl(this,this);
    }


    private void initTitleView() {
        initTitle();
        setTitleLeftBg(false);
        setTitleRightName("保存");
        showTitleLeft(true);
        setTitleContent("个性签名");
        titleLeftFl.setOnClickListener(view -> {
            onBackPressed();
        });

        titleRightFl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request is sent only from the dialog's enter callback, never from the title
                // tap itself.
                HintDialog hintDialog = showMessageDialog(SignatureActivity.this,"是否保存修改？",true);
                hintDialog.setDialogTitle("提示");
                hintDialog.setOnEnterClickListener(new OnEnterClickListener() {
                    @Override
                    public void onEnter() {
                        // Whitespace-only input counts as empty and is refused with a toast.
                        // Otherwise the trimmed text is sent, with "3" as the first argument.
                        if (!TextUtils.isEmpty(mEdNick.getText().toString().trim())){
                            mPresenter.getEditUserInfo(String.valueOf(3),mEdNick.getText().toString().trim());
                        }else {
                            ToastUtil.showToast(SignatureActivity.this,"内容不能为空");
                        }
                    }
                });
            }
        });

    }

    @Override
    public void onEditUserInfoSuccess(BaseList o) {
        ToastUtil.showToast(this,"修改成功");
        finish();
    }
}
