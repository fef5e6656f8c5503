package rx.com.chidao.presentation.ui.Find;

import android.content.Intent;
import android.widget.MediaController;
import android.widget.VideoView;

import rx.com.chidao.R;
import rx.com.chidao.presentation.ui.Base.BaseTitelActivity;

/**
 * Plays the video in the "url" extra (a web address or a local file). It always returns result
 * 104 with "url" and "path". Opened from ReleaseActivity it offers "删除", which returns both
 * empty so the post drops its video.
 */
public class SimplePlayer extends BaseTitelActivity {
    private static final int RESULT_PLAYER = 104;

    private VideoView mVideoView;
    private String url;
    private String path;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_simple_player;
    }

    @Override
    protected void setUpView() {
        initTitle();
        setTitleLeftBg(false);
        showTitleLeft(true);
        setTitleContent("视频");
        titleLeftFl.setOnClickListener(v -> {
            onBackPressed();
        });
        // Only the post being written may lose its video; the other callers just watch.
        if (getCallingActivity() != null
                && ReleaseActivity.class.getName().equals(getCallingActivity().getClassName())) {
            setTitleRightName("删除");
            titleRightFl.setOnClickListener(v -> {
                url = "";
                path = "";
                onBackPressed();
            });
        }
        mVideoView = findViewById(R.id.simple_player_video);
    }

    @Override
    protected void setUpData() {
        url = getIntent().getStringExtra("url");
        path = getIntent().getStringExtra("path");
        mVideoView.setMediaController(new MediaController(this));
        mVideoView.setVideoPath(url);
        mVideoView.start();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("url", url);
        intent.putExtra("path", path);
        setResult(RESULT_PLAYER, intent);
        super.onBackPressed();
    }
}
