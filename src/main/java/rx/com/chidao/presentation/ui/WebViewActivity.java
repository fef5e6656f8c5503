/*
 * Shows a web page in a WebView under the shared title bar; its address and title come from the
 * intent extras "url" and "title". Links followed inside the page load in the same WebView. The
 * back key steps back through that history before it closes the activity.
 */
package rx.com.chidao.presentation.ui;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import rx.com.chidao.R;
import rx.com.chidao.presentation.ui.Base.BaseTitelActivity;

public class WebViewActivity extends BaseTitelActivity {

    @BindView(R.id.webView)
    WebView webView;
    private String url;
    private String urlTitle;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_webview;
    }

    @Override
    protected void setUpView() {
        initTitleView();
    }

    /**
     * initTitle has to come first, because the calls after it use the fields it fills.
     */
    private void initTitleView() {
        initTitle();
        setTitleLeftBg(false);
        showTitleLeft(true);
        setTitleContent("XXX");
        // Taps are handled by the whole left container, not only the icon.
        titleLeftFl.setOnClickListener(v -> {
            onBackPressed();
        });
    }
    @Override
    protected void setUpData() {
        Intent intent=getIntent();
        url = intent.getStringExtra("url");
        urlTitle = intent.getStringExtra("title");
        setTitleContent(urlTitle);
        initWebView();
    }

    private void initWebView() {
        //设置webview 支持Js
        webView.getSettings().setJavaScriptEnabled(true);
        //设置webview加载URL
        webView.loadUrl(url);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the url here and returning true keeps navigation inside this WebView
                // instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });

        //对于JavaScript弹出的对话框，我们需要通过WebChromeClient来处理
        //WebChromeClient主要辅助WebView处理Javascript的对话框，网站图标，网站title，加载进度等。
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }

        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When there is history, goBack consumes the key. Without history the activity finishes,
        // and the event still reaches super.onKeyDown.
        if (keyCode==KeyEvent.KEYCODE_BACK){
            if (webView.canGoBack()){//能后退时返回上一个页面
                webView.goBack();
                return true;
            }else{
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
