/*
 * Renders exam entries (KaoshiList) as rows showing a name, an exam count, an average score and a
 * nested list of RecordList entries. onBindViewHolder passes each item to bindData, which sets the
 * texts. It then gives the nested ListView4ScrollView a fresh RecordAdapter over a new list.
 * recordItem and recordAdapter are fields of the binder, shared by all rows, and each bind
 * replaces them with the current row's list and adapter.
 */
package rx.com.chidao.presentation.ui.MainFragment.binder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

import rx.com.chidao.Diy.ListView4ScrollView;
import rx.com.chidao.R;
import rx.com.chidao.model.KaoshiList;
import rx.com.chidao.model.RecordList;

public class ExamBinder extends ItemViewBinder<KaoshiList, ExamBinder.ViewHolder> {
    /**
     * Points at the list of the row bound most recently; the adapter of each row keeps its own
     * list.
     */
    private List<RecordList> recordItem;
    private RecordAdapter recordAdapter;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_fragment_exam, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull KaoshiList item) {
        holder.bindData(item);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private Context mContext;
        @BindView(R.id.fragment_exam_name)
        TextView mName;
        @BindView(R.id.fragment_exam_browseSum)
        TextView mBrowseSum;
        @BindView(R.id.fragment_exam_avgScore)
        TextView mAvgScore;
        @BindView(R.id.fragment_exam_lv_record)
        ListView4ScrollView mLvRecord;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            ButterKnife.bind(this, itemView);
        }

        public void bindData(KaoshiList item) {
            mName.setText(item.getName());
            // The count gets a fixed text prefix; the score gets a fixed prefix and suffix.
            mBrowseSum.setText("已考："+item.getBrowseSum());
            mAvgScore.setText("平均得分：" + item.getAvgScore()+"分");
            recordItem = new ArrayList<>();
            // The adapter wraps this same list object, so later changes to recordItem show up in
            // it.
            recordAdapter = new RecordAdapter(mContext, recordItem);
            if (recordItem != null) {
                recordItem.clear();
            }
            // With a null or empty record list the list view gets the empty adapter.
            mLvRecord.setAdapter(recordAdapter);
            // The records are copied into the list the adapter already holds. Because the adapter
            // was set before the copy, notifyDataSetChanged is what makes the list view redraw
            // with them.
            if (item.getRecordList() != null && item.getRecordList().size() > 0) {
                recordItem.addAll(item.getRecordList());
                recordAdapter.notifyDataSetChanged();
            }
        }
    }
}
