/*
 * Binds AnswerList options to item_answer_item rows and styles each by its isChoose flag. A chosen
 * option gets white letter text on the blue frame and blue_2 name text; the others get gray_line2
 * text on the gray frame. A row click tags the container with the bound option under R.id.one and
 * hands it to the OperItemClickListener, and AnswerAdapter uses this to pass option clicks on to
 * its own host. Styling reads only isChoose on each bean, so a new choice shows only after the
 * bean is updated and notifyDataSetChanged is called.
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

public class AnswerItemAdapter extends BaseAdapter {
    private Context mContext;
    private List<AnswerList> item;
    /**
     * Static, so each new AnswerItemAdapter, including the one AnswerAdapter builds on every row
     * bind, replaces the map for all instances.
     */
    private static HashMap<Integer, Boolean> isSelected;

    public AnswerItemAdapter(Context mContext, List<AnswerList> item) {
        this.mContext = mContext;
        this.item = item;
        isSelected = new HashMap<Integer, Boolean>();
        initDate();
    }

    /**
     * Puts i -> false for each index from 0 to size-1; an empty list leaves the map empty.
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
        // Both branches set both text colors and the background, so a recycled row never keeps the
        // style of its previous option.
        if (bean.isChoose()) {
            viewHolder.mTvZiMu.setTextColor(convertView.getResources().getColor(R.color.white));
            viewHolder.mTvZiMu.setBackground(convertView.getResources().getDrawable(R.drawable.xuanxiang_bg_kuang_blue));
            viewHolder.mTvName.setTextColor(convertView.getResources().getColor(R.color.blue_2));
        } else {
            viewHolder.mTvZiMu.setTextColor(convertView.getResources().getColor(R.color.gray_line2));
            viewHolder.mTvZiMu.setBackground(convertView.getResources().getDrawable(R.drawable.xuanxiang_bg_kuang_gray));
            viewHolder.mTvName.setTextColor(convertView.getResources().getColor(R.color.gray_line2));
        }
        viewHolder.mTvZiMu.setText(bean.getZimu());
        viewHolder.mTvName.setText(bean.getName());
        final ViewHolder holder = viewHolder;
        // Set again on every bind with the current bean captured, so clicks on a recycled row
        // report the option it shows now.
        viewHolder.mLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tagging the clicked container itself makes the getTag(R.id.one) below return
                // this same bean.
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
     * Null until setOperClickListener is called; row clicks do nothing while it is null.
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

    /**
     * Returns the shared static map itself, not a copy.
     */
    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        AnswerItemAdapter.isSelected = isSelected;
    }
}
