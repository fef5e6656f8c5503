/*
 * Backs a list of answer records. Each RecordList row shows its add time and score in
 * item_kaoshi_record. RecordAdapter extends this class unchanged, so any change to the row layout
 * or binding also changes KaoShiAdapter's nested record list. The caller's list is held by
 * reference and needs notifyDataSetChanged after edits.
 */
package rx.com.chidao.presentation.ui.ShiJuan.Binder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import rx.com.chidao.R;
import rx.com.chidao.model.RecordList;

/**
 * Description: 我的答题记录列表（时间、分数）。行点击由调用方的 OnItemClickListener 处理，
 * 行内没有可点击的子控件。
 */
public class MyRecordAdapter extends BaseAdapter {

    private Context mContext;
    private List<RecordList> item;

    public MyRecordAdapter(Context mContext, List<RecordList> item) {
        this.mContext = mContext;
        this.item = item;
    }

    @Override
    public int getCount() {
        // An empty list shows no records, and a null list throws here.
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
        ViewHolder holder;
        RecordList bean = item.get(position);
        if (convertView == null) {
            // A null parent means the row root's own layout_width and layout_height attributes are
            // ignored.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_kaoshi_record, null);
            holder = new ViewHolder();
            holder.mTime = (TextView) convertView.findViewById(R.id.item_jiaocai_kaoshi_record_time);
            holder.mScore = (TextView) convertView.findViewById(R.id.item_jiaocai_kaoshi_record_score);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null time leaves the field blank, since TextView treats null text as empty.
        holder.mTime.setText(bean.getAddTime());
        // Both fields are rebound on every call, so a recycled row never shows another record's
        // score.
        holder.mScore.setText(bean.getScore());
        return convertView;
    }

    class ViewHolder {
        private TextView mTime;
        private TextView mScore;
    }
}
