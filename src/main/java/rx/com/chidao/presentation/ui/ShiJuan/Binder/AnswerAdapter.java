/*
 * Binds a list of TopicList questions to item_answer rows. Each row shows the question's count,
 * its score, a type icon and its title, above a nested ListView4ScrollView of answer options
 * backed by a new AnswerItemAdapter. A click on an option goes up from that inner adapter through
 * this adapter's OperClickListener to whatever the host registered, so the host must call
 * setOperClickListener for clicks to have any effect. The static isSelected map is rebuilt by each
 * constructor call with one false entry per question, so every instance sees the map of the
 * instance built last.
 */
package rx.com.chidao.presentation.ui.ShiJuan.Binder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.com.chidao.Diy.ListView4ScrollView;
import rx.com.chidao.R;
import rx.com.chidao.model.AnswerList;
import rx.com.chidao.model.TopicList;

public class AnswerAdapter extends BaseAdapter {

    private Context mContext;
    private List<TopicList> item;
    /**
     * Static, so each new AnswerAdapter replaces the map that all instances and getIsSelected
     * return.
     */
    private static HashMap<Integer, Boolean> isSelected;
    private List<AnswerList> answerItem;
    private AnswerItemAdapter answerItemAdapter;

    public AnswerAdapter(Context context, List<TopicList> item) {
        mContext = context;
        this.item = item;
        isSelected = new HashMap<Integer, Boolean>();
        initDate();
    }

    /**
     * Puts i -> false for each index from 0 to size-1; an empty list leaves the map empty. It goes
     * through the static getter, so it fills the map the constructor has just assigned.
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are recycled through the ViewHolder kept as the view's tag. Every view is rewritten
        // below, so a reused row shows nothing from the question it held before.
        final TopicList topicList = item.get(position);
        final LayoutInflater inflater = LayoutInflater.from(mContext);
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_answer, null);
            viewHolder = new ViewHolder();
            viewHolder.mTvId = (TextView) convertView.findViewById(R.id.item_answer_tv_id);
            viewHolder.mTvScore = (TextView) convertView.findViewById(R.id.item_answer_tv_score);
            viewHolder.mImgType = (ImageView) convertView.findViewById(R.id.item_answer_img_type);
            viewHolder.mTvTitle = (TextView) convertView.findViewById(R.id.item_answer_tv_title);
            viewHolder.mList = (ListView4ScrollView) convertView.findViewById(R.id.item_answer_list);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.mTvId.setText("第" + topicList.getCount() + "题");
        viewHolder.mTvScore.setText("(" + topicList.getScore() + "分)：");
        // Type 1 picks danxuan; any other value, including 0, picks duoxuan.
        if (topicList.getType() == 1) {
            viewHolder.mImgType.setImageDrawable(convertView.getResources().getDrawable(R.mipmap.danxuan));
        } else {
            viewHolder.mImgType.setImageDrawable(convertView.getResources().getDrawable(R.mipmap.duoxuan));
        }
        viewHolder.mTvTitle.setText(topicList.getTitle());

        // A new option list and a new AnswerItemAdapter are built on every bind, so these two
        // fields only point at the row bound last. The options are copied out of
        // topicList.getAnswerList(), so options later added to or removed from that list appear
        // only when the row is bound again.
        answerItem = new ArrayList<>();
        answerItemAdapter = new AnswerItemAdapter(mContext, answerItem);
        if (answerItem != null) {
            answerItem.clear();
        }
        answerItem.addAll(topicList.getAnswerList());
        viewHolder.mList.setAdapter(answerItemAdapter);
        answerItemAdapter.notifyDataSetChanged();
        // The inner callback reads operClickListener when the click happens, so a listener set
        // after the rows were built still receives clicks.
        answerItemAdapter.setOperClickListener(new AnswerItemAdapter.OperItemClickListener() {
            @Override
            public void DoClick(final View view, AnswerList bean) {
                if (operClickListener != null) {
                    operClickListener.DoClick(view, bean);
                }
            }
        });
        return convertView;
    }

    /**
     * Null until setOperClickListener is called; option clicks are dropped while it is null.
     */
    private OperClickListener operClickListener;

    public interface OperClickListener {
        public void DoClick(final View view, final AnswerList bean);
    }

    public void setOperClickListener(OperClickListener operClickListener) {
        this.operClickListener = operClickListener;
    }

    class ViewHolder {
        private TextView mTvId;
        private TextView mTvScore;
        private ImageView mImgType;
        private TextView mTvTitle;
        private ListView4ScrollView mList;
    }

    /**
     * Returns the static map itself, so a caller that changes it changes the state all instances
     * share.
     */
    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        AnswerAdapter.isSelected = isSelected;
    }
}
