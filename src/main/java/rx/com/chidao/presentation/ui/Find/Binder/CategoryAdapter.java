/*
 * Feeds a list of CategoryList entries to a grid or list as rows that show each name. A row is
 * drawn blue with a visible check image when its entry reports itself chosen, and gray without the
 * check otherwise. Row views are recycled through a ViewHolder kept in the view's tag. Separately,
 * every construction rebuilds a static position-to-Boolean map with all values false, and static
 * accessors read and replace that map.
 */
package rx.com.chidao.presentation.ui.Find.Binder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import rx.com.chidao.R;
import rx.com.chidao.model.CategoryList;

public class CategoryAdapter extends BaseAdapter {
    private List<CategoryList> item;
    private Context mContext;
    /**
     * Static, so all CategoryAdapter instances share one map, and the latest constructor call
     * replaces it with a fresh one.
     */
    private static HashMap<Integer, Boolean> isSelected;


    public CategoryAdapter(Context context, List<CategoryList> item) {
        this.mContext = context;
        this.item = item;
        isSelected = new HashMap<Integer, Boolean>();
        // Must run after item is assigned, because it walks item to fill the map.
        initDate();

    }

    /**
     * Seeds one false per position; three entries give {0=false, 1=false, 2=false}, and an empty
     * list leaves the map empty.
     */
    private void initDate() {
        for (int i = 0; i < item.size(); i++) {
            getIsSelected().put(i, false);
        }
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
        CategoryList list = item.get(position);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        ViewHolder viewHolder;
        // Only a fresh inflation looks up the child views; a recycled view already carries its
        // holder in its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_category, null);
            viewHolder = new ViewHolder();
            viewHolder.mFy = (FrameLayout) convertView.findViewById(R.id.category_fy);
            viewHolder.mTvName = (TextView) convertView.findViewById(R.id.category_tv_name);
            viewHolder.mImgChoose = (ImageView) convertView.findViewById(R.id.category_img_choose);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Both branches set the background, the check visibility and the text color, so a recycled
        // row never keeps the look of the entry it showed before.
        if (list.isChoose()) {
            viewHolder.mFy.setBackground(convertView.getResources().getDrawable(R.drawable.gridview_bg_blue));
            viewHolder.mImgChoose.setVisibility(View.VISIBLE);
            viewHolder.mTvName.setTextColor(convertView.getResources().getColor(R.color.blue_2));
        } else {
            viewHolder.mFy.setBackground(convertView.getResources().getDrawable(R.drawable.gridview_bg_gray));
            viewHolder.mImgChoose.setVisibility(View.GONE);
            viewHolder.mTvName.setTextColor(convertView.getResources().getColor(R.color.gray_33));
        }
        viewHolder.mTvName.setText(list.getName());
        return convertView;
    }
    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    /**
     * Replaces the shared map for every instance, and the map is not re-seeded here.
     */
    public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        CategoryAdapter.isSelected = isSelected;
    }

    class ViewHolder {
        private FrameLayout mFy;
        private TextView mTvName;
        private ImageView mImgChoose;
    }

}
