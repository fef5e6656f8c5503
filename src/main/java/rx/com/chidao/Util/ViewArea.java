package rx.com.chidao.Util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Container for an image viewing area. DongtaiDetailsActivity only declares a field of this type.
 */
public class ViewArea extends FrameLayout {

    public ViewArea(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
