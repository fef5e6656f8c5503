/*
 * Turns a list of CommentList entries into comment rows with a Glide-loaded avatar, a name, a
 * time, the text and a praise icon whose image depends on the entry's praised flag. Rows are
 * recycled through a ViewHolder kept in the view's tag. A click on the praise icon tags the icon
 * with the row's entry and passes both to the OperClickListener registered through
 * setOperClickListener, if one is set. Each construction also rebuilds a static
 * position-to-Boolean map with every value false.
 */
package rx.com.chidao.presentation.ui.Find.Binder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;

import rx.com.chidao.R;
import rx.com.chidao.model.CommentList;

public class CommentAdapter extends BaseAdapter {
    private List<CommentList> item;
    private Context mContext;
    /**
     * Shared by all CommentAdapter instances, and each constructor call replaces it.
     */
    private static HashMap<Integer,Boolean> isSelected;

    public CommentAdapter(Context context, List<CommentList> item) {
        this.mContext = context;
        this.item = item;
        isSelected = new HashMap<Integer, Boolean>();
        initDate();
    }
    /**
     * One false per position of item, so it must follow the assignment of item in the constructor.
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

    /**
     * Read at click time rather than bind time, so a listener set after rows are drawn still gets
     * clicks; while null, clicks are dropped.
     */
    private OperClickListener operClickListener;
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final CommentList bean=item.get(position);
        LayoutInflater inflater=LayoutInflater.from(mContext);
        final ViewHolder viewHolder;
        if(convertView==null){
            convertView=inflater.inflate(R.layout.item_comment,null);
            viewHolder=new ViewHolder();
            viewHolder.mAvatarUrl=(ImageView)convertView.findViewById(R.id.comment_img_avatarUrl);
            viewHolder.mRealName=(TextView)convertView.findViewById(R.id.commment_tv_realName);
            viewHolder.mAddTime= (TextView)convertView.findViewById(R.id.commment_tv_addTime);
            viewHolder.mContent=(TextView)convertView.findViewById(R.id.comment_tv_content);
            viewHolder.mIsPraised=(ImageView)convertView.findViewById(R.id.comment_img_isPraised);
            convertView.setTag(viewHolder);
        }else {
            viewHolder=(ViewHolder)convertView.getTag();
        }
        // One drawable stands in while loading, for a null URL and on failure, and into() on a
        // recycled view replaces any earlier request for it, so no previous avatar lingers.
        Glide.with(mContext)
                .load(bean.getAvatarUrl())
                .fallback(R.mipmap.dongtai)//url==null
                .placeholder(R.mipmap.dongtai)//正常显示图片开始之前
                .error(R.mipmap.dongtai)//加载过程中出错
                .into(viewHolder.mAvatarUrl);//需要显示到的地方
        viewHolder.mRealName.setText(bean.getRealName());
        viewHolder.mAddTime.setText(bean.getAddTime());
        viewHolder.mContent.setText(bean.getContent());
        // A praised value of 0 picks the praised drawable and any other value picks zan_y; setting
        // one in both cases keeps a recycled row from showing the old icon.
        if(bean.getIsPraised()==0){
            viewHolder.mIsPraised.setImageDrawable(convertView.getResources().getDrawable(R.mipmap.praised));
        }else {
            viewHolder.mIsPraised.setImageDrawable(convertView.getResources().getDrawable(R.mipmap.zan_y));
        }
        // The icon is hidden on every bind, after its drawable has been chosen.
        viewHolder.mIsPraised.setVisibility(View.GONE);

        // A new listener is attached on every bind and replaces the one from the row's previous
        // entry, so bean is always the entry now shown.
        viewHolder.mIsPraised.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The entry is stored under the R.id.one tag key and read back from the clicked
                // view, which is this same icon, so the listener receives the current entry.
                viewHolder.mIsPraised.setTag(R.id.one,bean);
                if (operClickListener != null) {
                    CommentList item = (CommentList) view.getTag(R.id.one);
                    operClickListener.onZanClick(view, item);
                }
            }
        });
        return convertView;
    }

    public void setOperClickListener(OperClickListener operClickListener){
        this.operClickListener = operClickListener;
    }

    public interface OperClickListener {
        /**
         * Receives the clicked praise icon and the entry of its row.
         */
        void onZanClick(View convertView, CommentList item);
    }
    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    public static void setIsSelected(HashMap<Integer,Boolean> isSelected) {
        CommentAdapter.isSelected = isSelected;
    }
    class ViewHolder{
        private ImageView mAvatarUrl;//头像
        private TextView mRealName;//姓名
        private TextView mAddTime;//时间
        private TextView mContent;//内容
        private ImageView mIsPraised;//赞


    }
}
