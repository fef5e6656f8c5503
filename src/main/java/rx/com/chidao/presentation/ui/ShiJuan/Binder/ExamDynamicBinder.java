/*
 * Shows one UserList entry per row of a multitype RecyclerView list: avatar, name, time, score and
 * a praise count. The icon and colour of the praise count show whether the entry is already
 * praised. The binder inflates the row and ViewHolder binds and fills its views. A tap on the
 * praise area goes to the single OperClickListener set on the binder. Holders read that field only
 * when tapped, so the listener can be set or replaced after rows exist.
 */
package rx.com.chidao.presentation.ui.ShiJuan.Binder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import me.drakeet.multitype.ItemViewBinder;

import rx.com.chidao.R;
import rx.com.chidao.model.UserList;

/**
 * 考试动态
 */
public class ExamDynamicBinder extends ItemViewBinder<UserList, ExamDynamicBinder.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_exan_dynamicfragment_details, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull UserList item) {
        holder.bindData(item);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_dynamic_img_avatarUrl)
        ImageView mAvatarUrl;
        @BindView(R.id.item_dynamic_tv_realName)
        TextView mRealName;
        @BindView(R.id.item_dynamic_tv_addTime)
        TextView mAddTime;
        @BindView(R.id.item_dynamic_tv_score)
        TextView mScore;
        @BindView(R.id.item_dynamic_img_isPraise)
        ImageView mIsPraise;
        @BindView(R.id.item_dynamic_tv_glSum)
        TextView mGlSum;
        @BindView(R.id.item_dynamic_ly_isPraise)
        LinearLayout mLyIsPraise;

        public ViewHolder(@NonNull View view) {
            super(view);
            // The context is kept for Glide and for the resource lookups in bindData.
            mContext = view.getContext();
            ButterKnife.bind(this, view);
        }

        private Context mContext;
        public void bindData(UserList item) {
            // The same mipmap is shown while loading, on error and when the URL is null.
            Glide.with(mContext)
                    .load(item.getAvatarUrl())
                    .fallback(R.mipmap.dongtai)
                    .placeholder(R.mipmap.dongtai)
                    .error(R.mipmap.dongtai)
                    .into(mAvatarUrl);
            mRealName.setText(item.getRealName());
            mAddTime.setText(item.getAddTime());
            mScore.setText(item.getScore()+"分");
            // isPraise 0 means not praised, which gives the zan_n icon and a grey count; any other
            // value, e.g. 1, gives zan_y and a red count.
            if(item.getIsPraise() == 0 ){
                mIsPraise.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.zan_n));
                mGlSum.setTextColor(mContext.getResources().getColor(R.color.gray_cc));
            }else{
                mIsPraise.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.zan_y));
                mGlSum.setTextColor(mContext.getResources().getColor(R.color.red_e60));
            }
            mGlSum.setText(""+item.getGlSum());

            // A new listener is set on every bind, so a recycled row reports the item it now
            // shows. The item is stored as a tag on the praise layout and read back from the
            // clicked view, which is that same layout.
            mLyIsPraise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLyIsPraise.setTag(R.id.one, item);
                    if (operClickListener != null) {
                        UserList itemClick = (UserList) v.getTag(R.id.one);
                        operClickListener.onPraiseClick(itemClick);
                    }
                }
            });
        }
    }

    //点赞点击事件回调
    public interface OperClickListener {
        void onPraiseClick(UserList userList);
    }

    private OperClickListener operClickListener;

    public void setOperClickListener(OperClickListener operClickListener) {
        this.operClickListener = operClickListener;
    }

}
