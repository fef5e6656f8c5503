/*
 * Shows a list of option letters as a grid, one string per item_answer_letter cell. getView sets
 * both the text and the colour on every bind, taking the colour from the textColor() hook.
 * AnswerTrueItemAdapter overrides only that hook. The caller must split the answer string before
 * passing the list in.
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

/**
 * 答题详情里“我的选择”的网格：每个选项字母一格（"A,C" 拆分后为 A 和 C）。
 */
public class AnswerMyItemAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> item;

    public AnswerMyItemAdapter(Context mContext, List<String> item) {
        this.mContext = mContext;
        this.item = item;
    }

    /**
     * 字母颜色；AnswerTrueItemAdapter 用绿色显示正确选项。
     */
    protected int textColor() {
        // Returns a colour resource id, not a colour value; getView resolves it through the cell's
        // Resources.
        return R.color.blue_2;
    }

    @Override
    public int getCount() {
        // One cell per letter, so "A,C" split into two strings gives two cells.
        return item.size();
    }

    @Override
    public Object getItem(int position) {
        return item.get(position);
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_answer_letter, null);
            viewHolder = new ViewHolder();
            viewHolder.mZimu = (TextView) convertView.findViewById(R.id.item_answer_letter_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.mZimu.setText(item.get(position));
        // Resolved on each bind through textColor(), so a subclass override takes effect without
        // changing getView.
        viewHolder.mZimu.setTextColor(convertView.getResources().getColor(textColor()));
        return convertView;
    }

    class ViewHolder {
        private TextView mZimu;
    }
}
