/*
 * A custom view holding a verification-code button: it passes taps to a registered listener and
 * can show a 60-second countdown. The caller sets a VerificationCodeClick and calls startTime when
 * it wants the countdown. While the countdown runs, each tick disables the button and shows the
 * seconds left. When it finishes, the button is enabled again and the prompt text comes back.
 */
package rx.com.chidao.Util;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cd.openlib.common.view.widget.BaseView;

import rx.com.chidao.R;

public class VerificationCodeView extends BaseView {
    @BindView(R.id.tv_ver_code)
    TextView mTvVerCode;
    @BindView(R.id.fl_ver_code)
    FrameLayout mFlVerCode;
    //验证码按钮时间
    private TimeCount time = null;
    /**
     * Stays null until setVerificationCodeClick is called, and taps are dropped until then.
     */
    private VerificationCodeClick mVerificationCodeClick;


    public VerificationCodeView(Context context) {
        super(context);
        init();
    }

    public VerificationCodeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VerificationCodeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The layout must be set before ButterKnife.bind so the two views exist to be looked up. The
     * timer is only created here and does not run until startTime.
     */
    private void init() {
        setContentView(R.layout.view_verification_code);
        ButterKnife.bind(this);
        time = new TimeCount(60000, 1000);
    }

    @OnClick(R.id.fl_ver_code)
    public void onVerCodeClick() {
        // The view never starts the countdown itself, so the listener or the caller must call
        // startTime.
        if (mVerificationCodeClick != null) {
            mVerificationCodeClick.onVerCodeClick();
        }
    }

    public void setVerificationCodeClick(VerificationCodeClick verificationCodeClick) {
        this.mVerificationCodeClick = verificationCodeClick;
    }

    public void startTime(){
        if(time!=null){
            time.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The screen is gone, so the countdown stops updating it.
        time.cancel();
    }

    /**
     * 时间计数器
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Re-enables the clicks that onTick turned off.
            mFlVerCode.setClickable(true);
            mTvVerCode.setText("获取验证码");
            mTvVerCode.setTextColor(Color.parseColor("#66BAFF"));
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            mFlVerCode.setClickable(false);
            // Integer division truncates the remaining time, so 42700 ms left shows as 42s.
            mTvVerCode.setText("重获验证码(" + millisUntilFinished / 1000 + "s)");
            mTvVerCode.setTextColor(Color.parseColor("#b2b2b2"));
        }
    }

    public interface VerificationCodeClick {
        void onVerCodeClick();
    }
}
