// Stand-in for the com.youth.banner library (listener.OnBannerListener), written for this project from its
// callers' use (FragmentOne implements it).
package com.youth.banner.listener;

public interface OnBannerListener {

    /** position is the 0-based index into the list given to Banner.setImages. */
    void OnBannerClick(int position);
}
