/*
 * Renders the review of a finished paper. For each TopicList it shows the sort number and score
 * tinted by correctness, a type icon, the title, a right or wrong icon, the full option list, and
 * two grids holding the user's answer and the correct answer. The two answer strings are split on
 * commas into token lists that back AnswerMyItemAdapter and AnswerTrueItemAdapter. The nested
 * option list gets no click listener here. The static isSelected map is refilled by each
 * constructor call with one false entry per question.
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
import rx.com.chidao.Diy.MyGridView;
import rx.com.chidao.R;
import rx.com.chidao.model.AnswerList;
import rx.com.chidao.model.TopicList;

public class AnswerDetailsAdapter extends BaseAdapter {

    private Context mContext;
    private List<TopicList> item;
    /**
     * Static, so every new instance replaces the map that all instances and getIsSelected share.
     */
    private static HashMap<Integer, Boolean> isSelected;
    private List<AnswerList> answerItem;//用于选项
    private AnswerItemAdapter answerItemAdapter;
    private List<String> myItem;//我的选择
    private AnswerMyItemAdapter answerMyItemAdapter;
    private List<String> TrueItem;//正确选项
    private AnswerTrueItemAdapter answerTrueItemAdapter;

    public AnswerDetailsAdapter(Context context, List<TopicList> item) {
        mContext = context;
        this.item = item;
        isSelected = new HashMap<Integer, Boolean>();
        initDate();
    }

    /**
     * Fills keys 0 to size-1 with false; an empty question list leaves the map empty.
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
        // Recycled rows reuse the ViewHolder from the tag, and every view is rewritten below,
        // including the text colors, so no red or green is left over from an earlier question.
        TopicList topicList = item.get(position);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_answer_details, null);
            viewHolder = new ViewHolder();
            viewHolder.mTvId = (TextView) convertView.findViewById(R.id.item_answer_tv_id);
            viewHolder.mTvScore = (TextView) convertView.findViewById(R.id.item_answer_tv_score);
            viewHolder.mImgType = (ImageView) convertView.findViewById(R.id.item_answer_img_type);
            viewHolder.mTvTitle = (TextView) convertView.findViewById(R.id.item_answer_tv_title);
            viewHolder.mList = (ListView4ScrollView) convertView.findViewById(R.id.item_answer_list);
            viewHolder.mMyGv = (MyGridView) convertView.findViewById(R.id.answer_card_gv_my);
            viewHolder.mIsRight = (ImageView) convertView.findViewById(R.id.item_answer_img_isRight);
            viewHolder.mTrueGv = (MyGridView) convertView.findViewById(R.id.answer_card_gv_true);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The number comes from getSort here, where AnswerAdapter uses getCount.
        viewHolder.mTvId.setText("第" + topicList.getSort() + "题");
        viewHolder.mTvScore.setText("(" + topicList.getScore() + "分)：");
        // Only isRight 0 (wrong) colors the number and score red. Every other value makes them green.
        if (topicList.getIsRight() == 0) {
            viewHolder.mTvId.setTextColor(convertView.getResources().getColor(R.color.red_e60));
            viewHolder.mTvScore.setTextColor(convertView.getResources().getColor(R.color.red_e60));
        } else {
            viewHolder.mTvId.setTextColor(convertView.getResources().getColor(R.color.green_1));
            viewHolder.mTvScore.setTextColor(convertView.getResources().getColor(R.color.green_1));
        }
        if (topicList.getType() == 1) {
            viewHolder.mImgType.setImageDrawable(convertView.getResources().getDrawable(R.mipmap.danxuan));
        } else {
            viewHolder.mImgType.setImageDrawable(convertView.getResources().getDrawable(R.mipmap.duoxuan));
        }
        viewHolder.mTvTitle.setText(topicList.getTitle());
        // Same rule as the colors: isRight 0 shows err, and any other value shows img_true.
        if (topicList.getIsRight() == 0) {
            viewHolder.mIsRight.setImageDrawable(convertView.getResources().getDrawable(R.mipmap.err));
        } else {
            viewHolder.mIsRight.setImageDrawable(convertView.getResources().getDrawable(R.mipmap.img_true));
        }
        // A new option list and adapter are built on every bind, so these fields only point at the
        // last bound row.
        answerItem = new ArrayList<>();
        answerItemAdapter = new AnswerItemAdapter(mContext, answerItem);
        if (answerItem != null) {
            answerItem.clear();
        }
        answerItem.addAll(topicList.getAnswerList());
        viewHolder.mList.setAdapter(answerItemAdapter);
        answerItemAdapter.notifyDataSetChanged();

        myItem = new ArrayList<>();
        answerMyItemAdapter = new AnswerMyItemAdapter(mContext, myItem);
        // split(",") drops trailing empty tokens, so "A,C" gives two cells, A and C, and "A,B,"
        // gives just A and B.
        String[] myAnswers = topicList.getWoAnswer().split(",");
        for (int i = 0; i < myAnswers.length; i++) {
            myItem.add(myAnswers[i]);
        }
        viewHolder.mMyGv.setAdapter(answerMyItemAdapter);
        answerMyItemAdapter.notifyDataSetChanged();

        TrueItem = new ArrayList<>();
        answerTrueItemAdapter = new AnswerTrueItemAdapter(mContext, TrueItem);
        // Built the same way from getAnswer, so a key of "B,D" fills two cells in the
        // correct-answer grid.
        String[] trueAnswers = topicList.getAnswer().split(",");
        for (int j = 0; j < trueAnswers.length; j++) {
            TrueItem.add(trueAnswers[j]);
        }
        viewHolder.mTrueGv.setAdapter(answerTrueItemAdapter);
        answerTrueItemAdapter.notifyDataSetChanged();
        return convertView;
    }

    /**
     * Caches the row's eight views so that recycled rows skip findViewById.
     */
    class ViewHolder {
        private TextView mTvId;
        private TextView mTvScore;
        private ImageView mImgType;
        private TextView mTvTitle;
        private ListView4ScrollView mList;
        private MyGridView mMyGv;
        private ImageView mIsRight;
        private MyGridView mTrueGv;
    }

    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        AnswerDetailsAdapter.isSelected = isSelected;
    }
}
