/*
 * Draws one FaxianList entry as a row in a multitype RecyclerView list. The binder inflates
 * item_msg, wraps it in a ViewHolder, and on every bind passes the item to the holder. The holder
 * loads the avatar with one fixed image for a null URL, while loading and on error. It fills in
 * name and time, always shows the like icon, and then picks one of three previews: a video cover
 * with the mImgShip marker, the first image thumbnail, or plain text.
 */
package rx.com.chidao.presentation.ui.Find.Binder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import me.drakeet.multitype.ItemViewBinder;

import rx.com.chidao.R;
import rx.com.chidao.model.FaxianList;

public class ZanBinder extends ItemViewBinder<FaxianList, ZanBinder.ViewHolder> {
    private OperClickListener operClickListener;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false, so the returned view is the row itself and not the parent;
        // RecyclerView attaches it later.
        View root = inflater.inflate(R.layout.item_msg, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull FaxianList item) {
        // Holders are reused for different items, so bindData runs on every bind and must set each
        // view state it depends on.
        holder.bindData(item);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_msg_img)
        ImageView mHead;
        @BindView(R.id.item_msg_tv_name)
        TextView mName;
        @BindView(R.id.item_msg_tv_time)
        TextView mTime;
        @BindView(R.id.item_msg_img_zan)
        ImageView mZan;
        @BindView(R.id.item_msg_tv_content)
        TextView mContent;
        @BindView(R.id.item_msg_fy_type)
        FrameLayout mFyType;
        @BindView(R.id.item_msg_img_type)
        ImageView mType;
        @BindView(R.id.item_msg_img_ship)
        ImageView mImgShip;

        private Context mContext;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Stored once per holder so every bind can pass it to Glide.
            mContext = itemView.getContext();
            ButterKnife.bind(this, itemView);
        }

        public void bindData(FaxianList item) {
            Glide.with(mContext)
                    .load(item.getAvatarUrl())
                    .fallback(R.mipmap.yhhs)
                    .placeholder(R.mipmap.yhhs)
                    .error(R.mipmap.yhhs)
                    .into(mHead);
            mName.setText(item.getRealName());
            mTime.setText(item.getAddTime());
            mZan.setVisibility(View.VISIBLE);
            // The video cover wins. An item with a non-empty videoImg shows the cover and the
            // mImgShip marker even if it also has images.
            if (!TextUtils.isEmpty(item.getVideoImg())){
                mFyType.setVisibility(View.VISIBLE);
                mImgShip.setVisibility(View.VISIBLE);
                mContent.setVisibility(View.GONE);
                Glide.with(mContext)
                        .load(item.getVideoImg())
                        .fallback(R.mipmap.gongyong)
                        .placeholder(R.mipmap.gongyong)
                        .error(R.mipmap.gongyong)
                        .into(mType);
            }else if (item.getImgList().size()>0){
                // Reached only when videoImg is null or empty. getImgList() must return a list
                // here, even an empty one, because size() is called on it.
                mFyType.setVisibility(View.VISIBLE);
                // Hidden because this holder may earlier have shown a video item, which made the
                // marker visible.
                mImgShip.setVisibility(View.GONE);
                mContent.setVisibility(View.GONE);
                // Only index 0 is shown.
                Glide.with(mContext)
                        .load(item.getImgList().get(0).getThumbImg())
                        .fallback(R.mipmap.gongyong)
                        .placeholder(R.mipmap.gongyong)
                        .error(R.mipmap.gongyong)
                        .into(mType);
            }else {
                // Neither a video nor an image, so the preview frame is hidden and the text
                // content is shown in its place.
                mFyType.setVisibility(View.GONE);
                mContent.setVisibility(View.VISIBLE);
                mContent.setText(item.getContent());
            }
        }
    }


    public void setOperClickListener(OperClickListener operClickListener) {
        this.operClickListener = operClickListener;
    }

    /**
     * Callback that carries a long id to whoever registered it through setOperClickListener.
     */
    public interface OperClickListener {
        void DelClcik(long id);
    }
}
