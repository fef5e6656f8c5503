/*
 * Binds a list of CourseList items to ListView rows. Each row shows an icon chosen from the item's
 * file type, the item's name, two count lines and a button. Rows are reused through a ViewHolder
 * stored as the row view's tag, so the child views are looked up only when a row is first
 * inflated. Button clicks go to the listener given to setOperClickListtener, along with the
 * clicked button and the row's item.
 */
package rx.com.chidao.presentation.ui.Peixun.Binder;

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

public class PeixunAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The adapter keeps the caller's list by reference, so the owner can clear and refill it and
     * then call notifyDataSetChanged.
     */
    private List<CourseList> item;

    public PeixunAdapter(Context context, List<CourseList> item){
        mContext = context;
        this.item = item;
    }
    @Override
    public int getCount() {
        // The count follows whatever the shared list holds at the moment; a null list would throw
        // here.
        return this.item.size();
    }

    @Override
    public Object getItem(int i) {
        return item.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is simply the position.
        return i;
    }

    @Override
    public View getView(int position, View convertView,  ViewGroup parent) {
        ViewHolder holder = null;
        CourseList bean = item.get(position);
        // A null convertView means there is no row to recycle; a recycled row carries the
        // ViewHolder that was tagged onto it when it was first inflated.
        if (convertView == null){
            LayoutInflater inflater = LayoutInflater.from(mContext);
            // Passing a null parent inflates the row without attaching it and without resolving
            // its layout params against the list.
            convertView = inflater.inflate(R.layout.item_peixun_details,null);
            holder = new ViewHolder();
            holder.mImg = (ImageView) convertView.findViewById(R.id.item_peixun_details_img);
            holder.mName=(TextView) convertView.findViewById(R.id.item_peixun_details_name);
            holder.mBtn=(TextView) convertView.findViewById(R.id.item_peixun_details_btn);
            holder.mSum1=(TextView) convertView.findViewById(R.id.item_peixun_details_tv_sum1);
            holder.mSum2=(TextView) convertView.findViewById(R.id.item_peixun_details_tv_sum2);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (bean.getFileType() == 1){//视频
            Glide.with(mContext).load(R.mipmap.ship3).into(holder.mImg);
        }
        else if (bean.getFileType() == 2){//ppt
            Glide.with(mContext).load(R.mipmap.ppt3).into(holder.mImg);
        }
        else if (bean.getFileType() == 3){//pdf
            Glide.with(mContext).load(R.mipmap.pdf3).into(holder.mImg);
        }
        else if (bean.getFileType() == 4){//word
            Glide.with(mContext).load(R.mipmap.word3).into(holder.mImg);
        }
        holder.mName.setText( bean.getName());
        holder.mSum1.setText("应该学习次数："+bean.getSum1());
        holder.mSum2.setText("已学习次数："+bean.getSum2());
        // A final copy is needed so the anonymous listener below can capture the holder.
        final ViewHolder viewHolder = holder;
        // Each bind sets a new listener, which replaces the one left from the row's previous item,
        // so a recycled row reports its current item.
        holder.mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The bean is stored on the button under R.id.one and read back from v, which is
                // that same button, so the listener gets the item of this bind.
                viewHolder.mBtn.setTag(R.id.one,bean);
                // Clicks made before any listener is set do nothing.
                if (operClickListtener != null){
                    CourseList bean = (CourseList) v.getTag(R.id.one);
                    operClickListtener.onLearnClick(v,bean);
                }
            }
        });
        return convertView;
    }
    /**
     * This field is read at click time, so a listener set later applies to rows that are already
     * shown.
     */
    private OperClickListtener operClickListtener;

    public void setOperClickListtener(OperClickListtener operClickListtener) {
        this.operClickListtener = operClickListtener;
    }

    public interface OperClickListtener{
        void onLearnClick(View v, CourseList bean);
    }

    class ViewHolder{
        private ImageView mImg;
        private TextView mName,mSum1,mSum2;
        private TextView mBtn;

    }
}
