// Stand-in for the com.youth.banner library (BannerConfig), written for this project from its callers' use
// (FragmentOne passes CENTER to Banner.setIndicatorGravity).
package com.youth.banner;

import android.view.Gravity;

public class BannerConfig {
    /** Indicator dots centred along the bottom edge. */
    public static final int CENTER = Gravity.CENTER_HORIZONTAL;
}
