/*
 * Lists exams that have been taken, one KaoshiList per row, showing the name, how many have taken
 * it, the average score, the time and the score. getView inflates a row only when no recycled view
 * is supplied, keeps its five TextViews in a ViewHolder set as the view tag, and then fills every
 * field from the item at that position. Rows are for display only; the adapter registers no click
 * handling.
 */
package rx.com.chidao.presentation.ui.ExamArrange.Binder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import rx.com.chidao.R;
import rx.com.chidao.model.KaoshiList;

public class YesExamAdapter extends BaseAdapter {
    private Context mContext;
    private List<KaoshiList> item;

    public YesExamAdapter(Context mContext, List<KaoshiList> item) {
        this.mContext = mContext;
        this.item = item;
    }

    @Override
    public int getCount() {
        return item.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public Object getItem(int i) {
        return item.get(i);
    }


    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final ViewHolder mViewHolder;
        final KaoshiList kaoshi = item.get(i);
        LayoutInflater mInflater = LayoutInflater.from(mContext);

        // A null view means nothing to recycle; otherwise the cached holder is taken from the tag.
        if (view == null) {
            view = mInflater.inflate(
                    R.layout.item_exam_arrange_yes_exam, null);
            mViewHolder = new ViewHolder();
            mViewHolder.mName = (TextView) view.findViewById(R.id.yes_exam_tv_name);
            mViewHolder.mBrowseSum = (TextView) view.findViewById(R.id.yes_exam_tv_browseSum);
            mViewHolder.mAvgScire = (TextView) view.findViewById(R.id.yes_exam_tv_avgScore);
            mViewHolder.mAddTime = (TextView) view.findViewById(R.id.yes_exam_tv_addTime);
            mViewHolder.mScore = (TextView) view.findViewById(R.id.yes_exam_tv_score);
            view.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) view.getTag();
        }
        // Every field is set on each bind so a recycled row never keeps text from its previous
        // exam.
        mViewHolder.mName.setText(kaoshi.getName());
        // Counts and averages are wrapped in fixed labels; for example, browseSum 12 and avgScore
        // 80 give "已考：12人" and "平均得分：80分".
        mViewHolder.mBrowseSum.setText("已考：" + kaoshi.getBrowseSum() + "人");
        mViewHolder.mAvgScire.setText("平均得分：" + kaoshi.getAvgScore() + "分");
        mViewHolder.mAddTime.setText(kaoshi.getAddTime());
        // The score is passed to setText as returned, with no label or unit added.
        mViewHolder.mScore.setText(kaoshi.getScore());
        return view;
    }

    class ViewHolder {
        private TextView mName;         // 考试名字
        private TextView mBrowseSum;    // 已考人数
        private TextView mAvgScire;     // 平均得分
        private TextView mAddTime;      // 时间
        private TextView mScore;        // 得分分数
    }
}
