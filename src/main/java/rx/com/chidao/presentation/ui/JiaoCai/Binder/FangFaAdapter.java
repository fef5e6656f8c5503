/*
 * Backs a ListView of teaching methods, showing each FangfaList's name as one row of
 * item_jiaocai_name. getView reuses recycled rows through the ViewHolder kept in each row's tag.
 * The adapter keeps a reference to the caller's list rather than a copy, so the caller must call
 * notifyDataSetChanged after changing that list.
 */
package rx.com.chidao.presentation.ui.JiaoCai.Binder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import rx.com.chidao.R;
import rx.com.chidao.model.FangfaList;

/**
 * Description: 教学方法列表适配器。行点击由 Activity 的 OnItemClickListener 处理。
 */
public class FangFaAdapter extends BaseAdapter {

    private Context mContext;
    private List<FangfaList> item;

    public FangFaAdapter(Context mContext, List<FangfaList> item) {
        this.mContext = mContext;
        this.item = item;
    }

    @Override
    public int getCount() {
        // Counts straight from the shared list, so an empty list gives an empty ListView and a
        // null list throws here.
        return item.size();
    }

    @Override
    public Object getItem(int position) {
        return item.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an entry's id changes when entries before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        FangfaList bean = item.get(position);
        if (convertView == null) {
            // Inflated with a null parent, so the row root's layout_width and layout_height
            // attributes are ignored.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_jiaocai_name, null);
            holder = new ViewHolder();
            holder.mName = (TextView) convertView.findViewById(R.id.item_jiaocai_name_tv);
            // Stored in the tag so the else branch finds the TextView again without another
            // findViewById.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mName.setText(bean.getName());
        return convertView;
    }

    class ViewHolder {
        private TextView mName;// 名字
    }
}
