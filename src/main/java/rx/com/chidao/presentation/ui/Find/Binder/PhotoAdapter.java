/*
 * Shows a grid of photo paths or URLs. An entry equal to "addPhoto" is drawn as a fixed add-photo
 * icon, and every other entry is loaded with Glide, center-cropped with a cross-fade, with a
 * default image shown while loading or on failure.
 */
package rx.com.chidao.presentation.ui.Find.Binder;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cd.openlib.common.base.adapter.CommonAdapter;
import com.cd.openlib.common.base.adapter.ViewHolder;

import java.util.List;

import rx.com.chidao.R;

public class PhotoAdapter extends CommonAdapter<String> {

    public PhotoAdapter(Context context, List<String> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, String s, int position) {
        ImageView imageView = (ImageView) holder.getView(R.id.imageView);
        // s must be non-null, because equals is called on it.
        if (s.equals("addPhoto")) {
            imageView.setImageResource(R.mipmap.tjtp);
        } else {
            Glide.with(context)
                    .load(s)
                    .placeholder(R.mipmap.default_error)
                    .error(R.mipmap.default_error)
                    .centerCrop()
                    .crossFade()
                    .into(imageView);
        }
    }

    /**
     * When the list holds exactly max + 1 entries, the last one is removed; for max 9 and 10
     * entries this leaves 9. At any other size nothing is removed, but the grid is refreshed
     * either way.
     */
    public void setMaxTotal(int max) {
        // 去掉最后一个model
        if (datas.size() == max + 1) {
            datas.remove(datas.size() - 1);
        }
        notifyDataSetChanged();
    }

}
