/*
 * Backs the answer-analysis question list. Each TopicList row shows its question number, title,
 * correct answer and correct rate in item_fenxi_details. The adapter keeps the list in the order
 * it was given and never sorts it. A new sort order only shows after the caller refills the list
 * and calls notifyDataSetChanged.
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
import rx.com.chidao.model.TopicList;

/**
 * 答题分析的题目列表：题号、题目、正确答案和正确率。顺序由服务器按所选排序方式给出。
 */
public class FragmentFenXiDetailsAdapter extends BaseAdapter {
    private Context mContext;
    private List<TopicList> item;

    public FragmentFenXiDetailsAdapter(Context mContext, List<TopicList> item) {
        this.mContext = mContext;
        this.item = item;
    }

    @Override
    public int getCount() {
        // An empty list shows no questions.
        return item.size();
    }

    @Override
    public Object getItem(int position) {
        return item.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions in the current order, so the same question gets a different id after a
        // re-sort.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        TopicList bean = item.get(position);
        if (convertView == null) {
            // A null parent means the row root's own layout_width and layout_height attributes are
            // ignored.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_fenxi_details, null);
            viewHolder = new ViewHolder();
            viewHolder.mSort = (TextView) convertView.findViewById(R.id.item_fenxi_details_sort);
            viewHolder.mTitle = (TextView) convertView.findViewById(R.id.item_fenxi_details_title);
            viewHolder.mAnswer = (TextView) convertView.findViewById(R.id.item_fenxi_details_answer);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Builds the number label; for example, sort 3 gives "第3题".
        viewHolder.mSort.setText("第" + bean.getSort() + "题");
        viewHolder.mTitle.setText(bean.getTitle());
        // Answer and rate are shown exactly as given, with no formatting. For example, B and 80%
        // give "正确答案：B    正确率：80%". A null value shows as the text null, because string
        // concatenation does that.
        viewHolder.mAnswer.setText("正确答案：" + bean.getAnswer() + "    正确率：" + bean.getRightRate());
        return convertView;
    }

    class ViewHolder {
        private TextView mSort;
        private TextView mTitle;
        private TextView mAnswer;
    }
}
