/*
 * Adapts the banner library's image loading to Glide: each displayImage call passes its path
 * unchanged to Glide, which loads it into the given ImageView.
 */
package rx.com.chidao.presentation.ui.Banner;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context)
                .load(path)
                .into(imageView);
    }
}
