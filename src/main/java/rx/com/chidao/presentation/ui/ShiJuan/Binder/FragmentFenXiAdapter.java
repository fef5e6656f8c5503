/*
 * Backs the pie chart's legend list. Each FenxiList row shows a colour swatch, a name and a count
 * in item_fenxi. The swatch colour comes from the same colour string as its slice, so the legend
 * and slices match only while both read the same list in the same order. Rows are recycled through
 * a ViewHolder kept in the tag.
 */
package rx.com.chidao.presentation.ui.ShiJuan.Binder;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import rx.com.chidao.R;
import rx.com.chidao.model.FenxiList;

/**
 * 饼图的图例列表（饼图自带的图例已关闭）：每行一个色块、名称和数量，色块颜色与饼块相同。
 */
public class FragmentFenXiAdapter extends BaseAdapter {
    private Context mContext;
    private List<FenxiList> item;

    public FragmentFenXiAdapter(Context mContext, List<FenxiList> item) {
        this.mContext = mContext;
        this.item = item;
    }

    @Override
    public int getCount() {
        // One legend row per slice entry; an empty list shows an empty legend.
        return item.size();
    }

    @Override
    public Object getItem(int position) {
        return item.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        FenxiList bean = item.get(position);
        if (convertView == null) {
            // A null parent means the row root's own layout_width and layout_height attributes are
            // ignored.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_fenxi, null);
            viewHolder = new ViewHolder();
            // Kept as a plain View, not a TextView, since it only needs a background colour.
            viewHolder.mColor = convertView.findViewById(R.id.item_fenxi_color);
            viewHolder.mName = (TextView) convertView.findViewById(R.id.item_fenxi_name);
            viewHolder.mCount = (TextView) convertView.findViewById(R.id.item_fenxi_count);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Parsed the same way as the pie slices, so a bad colour string fails here as well.
        viewHolder.mColor.setBackgroundColor(Color.parseColor(bean.getColorValue()));
        // The name is set on every bind, so a recycled row never keeps an old slice's text.
        viewHolder.mName.setText(bean.getName());
        // String.valueOf turns the count into text; an int passed straight to setText would be
        // read as a string resource id instead.
        viewHolder.mCount.setText(String.valueOf(bean.getCount()));
        return convertView;
    }

    class ViewHolder {
        private View mColor;
        private TextView mName;
        private TextView mCount;
    }
}
