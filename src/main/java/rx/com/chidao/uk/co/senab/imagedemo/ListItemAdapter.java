/*
 * Renders each ItemEntity as a vertical LinearLayout that holds its image URLs in horizontal rows
 * of getNumColumns() square ImageViews, with Glide loading each image. getView reuses a passed-in
 * row but empties it first, so each call rebuilds the grid from the entity alone. When the
 * entity's width is not positive, the screen width is used instead. Spacing separates rows and
 * neighbouring images, never the outer edges.
 */
package rx.com.chidao.uk.co.senab.imagedemo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import rx.com.chidao.R;

/**
 * One row per ItemEntity: its images in rows of getNumColumns(), each a square of
 * getImageWidth() px, loaded with Glide.
 */
public class ListItemAdapter extends BaseAdapter {
    /**
     * Used to build every view in getView and as Glide's context.
     */
    private Context mContext;
    /**
     * The list is kept by reference, so getCount and getView follow later changes to it.
     */
    private ArrayList<ItemEntity> item;

    public ListItemAdapter(Context context, ArrayList<ItemEntity> item) {
        this.mContext = context;
        this.item = item;
    }

    @Override
    public int getCount() {
        return item.size();
    }

    @Override
    public Object getItem(int position) {
        return item.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemEntity entity = item.get(position);
        LinearLayout root;
        // A recycled row still holds the previous entity's image lines; removeAllViews clears them
        // before this entity's lines are added.
        if (convertView == null) {
            root = new LinearLayout(mContext);
            root.setOrientation(LinearLayout.VERTICAL);
        } else {
            root = (LinearLayout) convertView;
            root.removeAllViews();
        }
        int columns = entity.getNumColumns();
        int width = entity.getImageWidth();
        // The width may have been computed before the list was laid out (0 or negative); the
        // screen width then stands in for the list width.
        if (width <= 0) {
            // For example, a 1080 px wide screen with 3 columns gives (1080 - 100) / 3 = 326 px
            // per image.
            width = (mContext.getResources().getDisplayMetrics().widthPixels - 100) / columns;
        }
        int spacing = entity.getSpacing();
        List<String> urls = entity.getImageUrls();
        LinearLayout line = null;
        for (int i = 0; i < urls.size(); i++) {
            // A new horizontal line starts at every multiple of columns. With 5 URLs and 3
            // columns, indices 0 and 3 open lines, giving lines of 3 and 2 images.
            if (i % columns == 0) {
                line = new LinearLayout(mContext);
                line.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Only lines after the first get a top margin, so spacing appears between lines
                // and never above the grid.
                lineParams.topMargin = i == 0 ? 0 : spacing;
                root.addView(line, lineParams);
            }
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
            // The first image of each line gets no left margin, so spacing only separates images
            // within a line.
            params.leftMargin = i % columns == 0 ? 0 : spacing;
            line.addView(imageView, params);
            // Both the placeholder and the error image are default_error, so a slow load and a
            // failed load look alike.
            Glide.with(mContext).load(urls.get(i)).placeholder(R.mipmap.default_error).error(R.mipmap.default_error).centerCrop().into(imageView);
        }
        return root;
    }
}
