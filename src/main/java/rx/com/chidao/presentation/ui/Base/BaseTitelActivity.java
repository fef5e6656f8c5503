/*
 * Gives ordinary activities the same shared title bar. initTitle caches the bar's views from the
 * current layout, and the setters then change the left icon's image and visibility, the title text
 * and the right-side text and color. Call initTitle first, because every other method uses a field
 * that it fills.
 */
package rx.com.chidao.presentation.ui.Base;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cd.openlib.common.base.activitys.BaseActivity;

import rx.com.chidao.R;

public abstract class BaseTitelActivity extends BaseActivity {

    protected LinearLayout titleRootLl;

    protected FrameLayout titleLeftFl;

    protected ImageView titleLeftIv;

    protected TextView titleTv;

    protected FrameLayout titleRightFl;

    protected TextView titleRightTv;

    /**
     * findViewById returns null when the layout lacks an id, and the cast passes that null
     * through, so a missing view only fails later inside a setter.
     */
    protected void initTitle() {
        titleRootLl = (LinearLayout) findViewById(R.id.ll_title_root);
        titleLeftFl = (FrameLayout) findViewById(R.id.fl_left);
        titleLeftIv = (ImageView) findViewById(R.id.iv_left);
        titleTv = (TextView) findViewById(R.id.tv_title);
        titleRightFl = (FrameLayout) findViewById(R.id.fl_right);
        titleRightTv = (TextView) findViewById(R.id.tv_right);
    }

    protected void showTitleLeft(boolean isShow) {
        if (isShow) {
            titleLeftIv.setVisibility(View.VISIBLE);
        } else {
            titleLeftIv.setVisibility(View.GONE);
        }

    }

    protected  void setTitleContent(String str){
        titleTv.setText(str);
    }

    protected  void setTitleRightTextColor(String color){
        // Accepts strings such as "#3F51B5"; an unrecognized one makes Color.parseColor throw
        // IllegalArgumentException.
        titleRightTv.setTextColor(Color.parseColor(color));
    }

    protected void setTitleRightName(String name){
        titleRightTv.setText(name);
    }

    /**
     * true shows the quxiao image and false shows the fanhui image; WebViewActivity passes false.
     */
    protected void setTitleLeftBg(boolean isCancel){
        if(isCancel){
            titleLeftIv.setImageDrawable(getResources().getDrawable(R.mipmap.quxiao));
        }else {
            titleLeftIv.setImageDrawable(getResources().getDrawable(R.mipmap.fanhui));
        }
    }
}
