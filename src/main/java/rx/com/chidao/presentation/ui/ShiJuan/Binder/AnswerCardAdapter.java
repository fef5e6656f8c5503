/*
 * Shows the answer card: one numbered cell per TopicList, whose text color and round background
 * come from two flags. isChoose picks white or gray_33 text, and isSign then picks between two
 * backgrounds within each case, giving four looks in all.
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

public class AnswerCardAdapter extends BaseAdapter {
    private Context mContext;
    private List<TopicList> item;

    public AnswerCardAdapter(Context mContext, List<TopicList> item) {
        this.mContext = mContext;
        this.item = item;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        TopicList bean = item.get(position);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_answer_card, null);
            viewHolder = new ViewHolder();
            viewHolder.mNum = (TextView) convertView.findViewById(R.id.gv_tv_num);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Concatenating with an empty string turns the count into text; an int passed alone to
        // setText would be read as a string resource id.
        viewHolder.mNum.setText("" + bean.getCount());
        // Chosen and signed gives yuan1, chosen only gives yuan3, signed only gives yuan2, and
        // neither gives yuan4. Color and background are both set on every bind, so a recycled cell
        // never keeps an earlier look.
        if (bean.isChoose()) {
            viewHolder.mNum.setTextColor(convertView.getResources().getColor(R.color.white));
            if (bean.isSign()) {
                viewHolder.mNum.setBackground(convertView.getResources().getDrawable(R.mipmap.yuan1));
            } else {
                viewHolder.mNum.setBackground(convertView.getResources().getDrawable(R.mipmap.yuan3));
            }
        } else {
            viewHolder.mNum.setTextColor(convertView.getResources().getColor(R.color.gray_33));
            if (bean.isSign()) {
                viewHolder.mNum.setBackground(convertView.getResources().getDrawable(R.mipmap.yuan2));
            } else {
                viewHolder.mNum.setBackground(convertView.getResources().getDrawable(R.mipmap.yuan4));
            }
        }
        return convertView;
    }

    class ViewHolder {
        private TextView mNum;
    }
}
