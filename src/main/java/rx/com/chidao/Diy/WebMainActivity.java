package rx.com.chidao.Diy;

import rx.com.chidao.presentation.ui.WebViewActivity;

/**
 * Shows the page given in the "url" extra (user agreement, privacy policy), with the "name" extra
 * as the title.
 */
public class WebMainActivity extends WebViewActivity {

    @Override
    protected void setUpData() {
        super.setUpData();
        setTitleContent(getIntent().getStringExtra("name"));
    }
}
