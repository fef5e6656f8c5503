/*
 * Backs the hot-keyword grid, putting each KeywordList's name into one item_search_hot cell. Cells
 * are recycled through a ViewHolder stored in the view tag. Each bind reads the caller's list
 * directly, so the caller must call notifyDataSetChanged after replacing its contents.
 */
package rx.com.chidao.presentation.ui.Search.Binder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import rx.com.chidao.R;
import rx.com.chidao.model.KeywordList;

/**
 * 热门搜索关键词网格适配器。格子点击由 SearchActivity 的 OnItemClickListener 处理。
 */
public class HotAdapter extends BaseAdapter {
    private List<KeywordList> item;
    private Context mContext;

    public HotAdapter(Context context, List<KeywordList> item) {
        this.mContext = context;
        this.item = item;
    }

    @Override
    public int getCount() {
        // Grid size equals list size, and a null list throws here.
        return item.size();
    }

    @Override
    public Object getItem(int position) {
        return item.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so they shift when keywords are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // A null parent means the cell root's layout_width and layout_height attributes are
            // ignored.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_search_hot, null);
            viewHolder = new ViewHolder();
            viewHolder.mTvName = (TextView) convertView.findViewById(R.id.item_search_hot_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The text is set on every call, not only on inflate, so a recycled cell drops its old
        // keyword.
        viewHolder.mTvName.setText(item.get(position).getName());
        return convertView;
    }

    class ViewHolder {
        private TextView mTvName;
    }
}
