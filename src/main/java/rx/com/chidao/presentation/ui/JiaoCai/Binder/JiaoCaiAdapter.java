/*
 * Feeds a list view with one row per course entry. Each row shows an icon chosen by the entry's
 * file type, the entry's name, a learned-count line and a button. Rows reuse recycled views
 * through a holder stored as the view tag. A tap on the button is passed, with that row's entry,
 * to the listener set through setOperClickListtener.
 */
package rx.com.chidao.presentation.ui.JiaoCai.Binder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import rx.com.chidao.R;
import rx.com.chidao.model.CourseList;

/**
 * Description: 教材学习列表适配器
 */
public class JiaoCaiAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The list is kept by reference, so a caller that changes it must call notifyDataSetChanged
     * for the rows to match.
     */
    private List<CourseList> item;
    private JiaoCaiAdapter.OperClickListtener operClickListtener;

    public void setOperClickListtener(JiaoCaiAdapter.OperClickListtener operClickListener) {
        this.operClickListtener = operClickListener;
    }

    public interface OperClickListtener {
        public void onLearnClick(View v, CourseList courseList);
    }

    public JiaoCaiAdapter(Context mContext, List<CourseList> item) {
        this.mContext=mContext;
        this.item=item;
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
        // The position doubles as the id, so an id follows the slot rather than the entry when the
        // list changes.
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final JiaoCaiAdapter.ViewHolder holder;
        final CourseList bean=item.get(position);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // A new row is inflated and its child views are looked up once. A recycled row brings its
        // holder back through the tag, which saves the lookups.
        if (convertView == null) {
            convertView =inflater.inflate(R.layout.item_jiaocai_details, null);
            holder = new JiaoCaiAdapter.ViewHolder();
            holder.mImg= (ImageView) convertView.findViewById(R.id.item_jiaocai_details_img);
            holder.mName= (TextView) convertView.findViewById(R.id.item_jiaocai_details_name);
            holder.mSum= (TextView) convertView.findViewById(R.id.item_jiaocai_details_browseSum);
            holder.mBtn= (TextView) convertView.findViewById(R.id.item_jiaocai_details_btn);
            convertView.setTag(holder);
        } else {
            holder = (JiaoCaiAdapter.ViewHolder)convertView.getTag();

        }
        // Types 1 to 4 each load a bundled icon. Any other value issues no load, so a recycled row
        // keeps the icon it showed before.
        if (bean.getFileType() == 1) {
            Glide.with(mContext).load(R.mipmap.ship3).into(holder.mImg);
        } else if (bean.getFileType() == 2) {
            Glide.with(mContext).load(R.mipmap.ppt3).into(holder.mImg);
        } else if (bean.getFileType() == 3) {
            Glide.with(mContext).load(R.mipmap.pdf3).into(holder.mImg);
        } else if (bean.getFileType() == 4) {
            Glide.with(mContext).load(R.mipmap.word3).into(holder.mImg);
        }
        holder.mName.setText(bean.getName());
        holder.mSum.setText("已学"+bean.getBrowseSum()+"次");
        holder.mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's entry is stored on the button under R.id.one and read back from v,
                // which is that same button. The listener therefore gets the entry bound when this
                // handler was last set.
                holder.mBtn.setTag(R.id.one,bean);
                if(operClickListtener!=null){
                    CourseList bean=(CourseList)v.getTag(R.id.one);
                    operClickListtener.onLearnClick(v, bean);
                }
            }
        });
        return convertView;
    }


    class ViewHolder{
        private TextView mName;// 名字
        private TextView mSum;//已学次数
        private TextView mBtn;// 学习按钮

        private ImageView mImg;

    }
}
