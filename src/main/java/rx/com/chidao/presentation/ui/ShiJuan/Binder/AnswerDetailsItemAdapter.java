/*
 * Binds AnswerList options to item_answer_item rows that show each option's zimu and name, with no
 * styling by choice state. Clicking a row stores the bound option on the row's container under the
 * R.id.one tag and passes it to the OperItemClickListener set by the host. The static isSelected
 * map gets one false entry per option each time an instance is built.
 */
package rx.com.chidao.presentation.ui.ShiJuan.Binder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import rx.com.chidao.R;
import rx.com.chidao.model.AnswerList;

public class AnswerDetailsItemAdapter extends BaseAdapter {
    private Context mContext;
    private List<AnswerList> item;
    /**
     * Static, so each constructor call replaces the map for every instance.
     */
    private static HashMap<Integer, Boolean> isSelected;


    public AnswerDetailsItemAdapter(Context mContext, List<AnswerList> item) {
        this.mContext = mContext;
        this.item = item;
        isSelected = new HashMap<Integer, Boolean>();
        initDate();
    }


    /**
     * Puts i -> false for each option index; an empty list leaves the map empty.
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
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final AnswerList bean = item.get(position);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_answer_item, null);
            viewHolder = new ViewHolder();
            viewHolder.mLy = (LinearLayout) convertView.findViewById(R.id.item_answer_item_ly);
            viewHolder.mTvZiMu = (TextView) convertView.findViewById(R.id.item_answer_item_tv_zimu);
            viewHolder.mTvName = (TextView) convertView.findViewById(R.id.item_answer_item_tv_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.mTvZiMu.setText(bean.getZimu());
        viewHolder.mTvName.setText(bean.getName());
        // Copied into a final local so that the click callback can reach it.
        final ViewHolder holder = viewHolder;
        // The listener is replaced on every bind and captures the bean bound now, so a recycled
        // row reports the option it currently shows.
        viewHolder.mLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is written on the clicked container itself, so the getTag below reads
                // back this same bean.
                holder.mLy.setTag(R.id.one, bean);
                if (operItemClickListener != null) {
                    AnswerList tag = (AnswerList) view.getTag(R.id.one);
                    operItemClickListener.DoClick(view,tag);
                }

            }
        });
        return convertView;
    }


    /**
     * Null until setOperClickListener is called; clicks are ignored while it is null.
     */
    private OperItemClickListener operItemClickListener;

    public interface OperItemClickListener {
        public void DoClick(final View view,final AnswerList bean);
    }

    public void setOperClickListener(OperItemClickListener operItemClickListener) {
        this.operItemClickListener = operItemClickListener;
    }

    class ViewHolder {
        private LinearLayout mLy;
        private TextView mTvZiMu;
        private TextView mTvName;
    }

    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        AnswerDetailsItemAdapter.isSelected = isSelected;
    }
}
