/*
 * Renders FaxianList entries as comment notices in a MultiType RecyclerView list. Each row shows
 * the commenter's avatar, name, time and comment text, followed by a preview of the post: a video
 * thumbnail with a play badge, else the first image's thumbnail, else the post's text. Rows are
 * inflated from item_msg with annotated views, and onBindViewHolder hands each entry to bindData.
 * Clicks on the button area go, with the row's entry, to the OperClickListener set through
 * setOperClickListener, when one is set.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import me.drakeet.multitype.ItemViewBinder;

import rx.com.chidao.R;
import rx.com.chidao.model.FaxianList;

public class PingLunBinder extends ItemViewBinder<FaxianList, PingLunBinder.ViewHolder> {
    /**
     * Read at click time, so setting it after rows are bound still takes effect; while it is null,
     * clicks do nothing.
     */
    private OperClickListener operClickListener;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Uses the same item_msg layout as GuanZhuBinder, so every id bound in this holder must
        // exist there.
        View view = inflater.inflate(R.layout.item_msg, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull FaxianList item) {
        holder.bindData(item);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        // views
        @BindView(R.id.item_msg_img)
        ImageView mHead;//头像
        @BindView(R.id.item_msg_tv_name)
        TextView mName;//姓名
        @BindView(R.id.item_msg_tv_time)
        TextView mTime;//时间
        @BindView(R.id.item_msg_tv_pinglun)
        TextView mPingLun;//评论内容
        @BindView(R.id.item_msg_tv_content)
        TextView mContent;//评论的说说内容
        @BindView(R.id.item_msg_fy_type)
        FrameLayout mFyType;//视频或图片
        @BindView(R.id.item_msg_img_type)
        ImageView mType;//缩略图
        @BindView(R.id.item_msg_img_ship)
        ImageView mImgShip;//是否有播放按钮
        @BindView(R.id.ly_btn)
        LinearLayout mBtnLy;
        private Context mContext;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            // Fills all nine annotated fields from itemView; a missing id throws here, when the
            // holder is created.
            ButterKnife.bind(this, itemView);
        }

        public void bindData(final FaxianList item) {
            Glide.with(mContext)
                    .load(item.getAvatarUrl())
                    .fallback(R.mipmap.yhhs)//url=null
                    .placeholder(R.mipmap.yhhs)//正常显示图片开始之前
                    .error(R.mipmap.yhhs)//加载过程中出错
                    .into(mHead);//需要显示到的地方
            mName.setText(item.getRealName());
            mTime.setText(item.getAddTime());
            mPingLun.setText(item.getPlContent());
            //视频或图片
            if (!TextUtils.isEmpty(item.getVideoImg())) {
                // Chosen whenever the video thumbnail is non-empty, even if images also exist,
                // because this branch is tested first. Each branch sets the visibility of the
                // preview frame and the text, so a recycled row never keeps its old layout.
                mFyType.setVisibility(View.VISIBLE);
                mImgShip.setVisibility(View.VISIBLE);
                mContent.setVisibility(View.GONE);
                Glide.with(mContext)
                        .load(item.getVideoImg())
                        .fallback(R.mipmap.gongyong)//url=null
                        .placeholder(R.mipmap.gongyong)//正常显示图片开始之前
                        .error(R.mipmap.gongyong)//加载过程中出错
                        .into(mType);//需要显示到的地方
            } else if (item.getImgList().size() > 0) {
                // getImgList() must be non-null when there is no video image; the first entry's
                // thumbnail is the preview, with no play badge.
                mFyType.setVisibility(View.VISIBLE);
                mImgShip.setVisibility(View.GONE);
                mContent.setVisibility(View.GONE);
                Glide.with(mContext)
                        .load(item.getImgList().get(0).getThumbImg())
                        .fallback(R.mipmap.gongyong)//url=null
                        .placeholder(R.mipmap.gongyong)//正常显示图片开始之前
                        .error(R.mipmap.gongyong)//加载过程中出错
                        .into(mType);//需要显示到的地方
            } else {
                // With no video thumbnail and an empty image list, the post's text takes the
                // preview's place.
                mFyType.setVisibility(View.GONE);
                mContent.setVisibility(View.VISIBLE);
                mContent.setText(item.getContent());
            }
            //点击事件
            mBtnLy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each bind replaces the listener, so item is the entry this row now shows. It
                    // is stored under the R.id.one tag key and read straight back, then passed to
                    // the listener with the clicked view.
                    mBtnLy.setTag(R.id.one, item);
                    if (operClickListener != null) {
                        FaxianList item = (FaxianList) mBtnLy.getTag(R.id.one);
                        operClickListener.onClick(view, item);
                    }
                }
            });
        }
    }

    public void setOperClickListener(OperClickListener operClickListener) {
        this.operClickListener = operClickListener;
    }

    public interface OperClickListener {
        /**
         * Receives the clicked button area and the entry of its row.
         */
        void onClick(View convertView, FaxianList item);
    }
}
