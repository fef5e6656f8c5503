package rx.com.chidao.Diy;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import rx.com.chidao.R;
import rx.com.chidao.presentation.ui.Base.BaseTitelActivity;

/**
 * Shows the page given in the "url" extra (user agreement, privacy policy), with the "name" extra
 * as the title.
 */
public class WebMainActivity extends BaseTitelActivity {

    private WebView webView;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_web_main;
    }

    @Override
    protected void setUpView() {
        initTitle();
        setTitleLeftBg(false);
        showTitleLeft(true);
        titleLeftFl.setOnClickListener(v -> {
            onBackPressed();
        });
        webView = (WebView) findViewById(R.id.web_main_webview);
    }

    @Override
    protected void setUpData() {
        Intent intent = getIntent();
        setTitleContent(intent.getStringExtra("name"));
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this WebView rather than in another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.loadUrl(intent.getStringExtra("url"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the page history first.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
