/*
 * Gives map-based activities a shared title bar. initTitle looks up the bar's views by id and
 * stores them in fields, and the helpers then change the left icon's visibility, the title text
 * and the right-side text and color. initTitle must run first, after a layout holding these ids is
 * set, because every helper uses a field it fills.
 */
package rx.com.chidao.presentation.ui.Base;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cd.openlib.common.base.activitys.BaseAmapActivity;

import rx.com.chidao.R;

public abstract class BaseAmapTitelActivity extends BaseAmapActivity {

    protected LinearLayout titleRootLl;

    protected FrameLayout titleLeftFl;

    protected ImageView titleleftIv;

    protected TextView titleTv;

    protected FrameLayout titleRightFl;

    protected TextView titleRightTv;

    protected void initTitle() {
        titleRootLl = (LinearLayout) findViewById(R.id.ll_title_root);
        titleLeftFl = (FrameLayout) findViewById(R.id.fl_left);
        titleleftIv = (ImageView) findViewById(R.id.iv_left);
        titleTv = (TextView) findViewById(R.id.tv_title);
        titleRightFl = (FrameLayout) findViewById(R.id.fl_right);
        titleRightTv = (TextView) findViewById(R.id.tv_right);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden icon gives up its space; only the icon changes,
     * while the titleLeftFl container stays as it is.
     */
    protected void showTitleLeft(boolean isShow) {
        if (isShow) {
            titleleftIv.setVisibility(View.VISIBLE);
        } else {
            titleleftIv.setVisibility(View.GONE);
        }

    }

    protected  void setTitleContent(String str){
        titleTv.setText(str);
    }

    protected  void setTitleRightTextColor(String color){
        // Color.parseColor needs a form such as "#FF0000" and throws IllegalArgumentException on a
        // string it does not recognize.
        titleRightTv.setTextColor(Color.parseColor(color));
    }

    protected void setTitleRightName(String name){
        titleRightTv.setText(name);
    }
}
