// Stand-in for the com.youth.banner library (loader.ImageLoader), written for this project from its callers' use
// (GlideImageLoader extends it and overrides displayImage).
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Puts one element of the banner's image list into the ImageView the banner made for it. */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
