/*
 * Renders FaxianList entries as rows in a MultiType RecyclerView list, each showing an avatar, a
 * name and a time from the item_msg layout. The list creates one ViewHolder per inflated row, and
 * the holder's constructor binds its annotated views. For every item shown, onBindViewHolder then
 * hands the entry to bindData, which fills those views.
 */
package rx.com.chidao.presentation.ui.Find.Binder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import me.drakeet.multitype.ItemViewBinder;

import rx.com.chidao.R;
import rx.com.chidao.model.FaxianList;

public class GuanZhuBinder extends ItemViewBinder<FaxianList, GuanZhuBinder.ViewHolder> {

    private OperClickListener operClickListener;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // without adding it there; the RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_msg, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull FaxianList item) {
        holder.bindData(item);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private Context mContext;
        // views
        @BindView(R.id.item_msg_img)
        ImageView mHead;
        @BindView(R.id.item_msg_tv_name)
        TextView mName;
        @BindView(R.id.item_msg_tv_time)
        TextView mTime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Kept so that bindData can start Glide loads without needing another context.
            mContext = itemView.getContext();
            // Must follow super so that itemView is set; it fills mHead, mName and mTime, or
            // throws if a required view is missing.
            ButterKnife.bind(this, itemView);
        }

        public void bindData(FaxianList item) {
            // One drawable covers the loading, null-URL and failure cases, so a reused holder
            // never keeps the previous row's avatar.
            Glide.with(mContext)
                    .load(item.getAvatarUrl())
                    .fallback(R.mipmap.yhhs)//url=null
                    .placeholder(R.mipmap.yhhs)//正常显示图片开始之前
                    .error(R.mipmap.yhhs)//加载过程中出错
                    .into(mHead);//需要显示到的地方
            mName.setText(item.getRealName());
            mTime.setText(item.getAddTime());
        }

    }

    public void setOperClickListener(OperClickListener operClickListener){
        this.operClickListener = operClickListener;
    }
    public interface OperClickListener {
        void DelClcik(long id);
    }
}
