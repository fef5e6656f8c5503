package rx.com.chidao.presentation.ui.message;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import rx.com.chidao.R;
import rx.com.chidao.Util.NotificationUtil;
import rx.com.chidao.presentation.ui.Base.BaseTitelActivity;

/**
 * Messages screen. Its tip shows while the app's notifications are switched off and opens the
 * app's system settings page when tapped.
 */
public class MessageActivity extends BaseTitelActivity {

    @BindView(R.id.message_btn_tip)
    TextView mTip;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_message;
    }

    @Override
    protected void setUpView() {
        initTitle();
        setTitleLeftBg(false);
        showTitleLeft(true);
        setTitleContent("消息");
        titleLeftFl.setOnClickListener(v -> {
            onBackPressed();
        });
        mTip.setOnClickListener(v -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
        });
    }

    @Override
    protected void setUpData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so the tip goes away after the user turns notifications on.
        mTip.setVisibility(NotificationUtil.isNotificationEnabled(this) ? View.GONE : View.VISIBLE);
    }
}
