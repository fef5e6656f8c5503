/*
 * Shows each UserList entry as one row of a multi-type RecyclerView list. onCreateViewHolder
 * inflates the row and builds a ViewHolder, which binds its views and keeps the row's Context.
 * onBindViewHolder hands the item to bindData, which loads the avatar, fills the texts and styles
 * the follow button. A tap on the button goes to the single OperClickListener held by the binder,
 * which all holders read at click time.
 */
package rx.com.chidao.presentation.ui.my.Binder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import rx.com.chidao.model.UserList;

public class FollowListBinder extends ItemViewBinder<UserList, FollowListBinder.ViewHolder>{


    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself;
        // attaching it here would add it twice.
        View root = inflater.inflate(R.layout.item_follow_list, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull UserList item) {
        holder.bindData(item);
    }

    /**
     * The holder is an inner, non-static class so its click handler can read the binder's
     * operClickListener field.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        private Context mContext;

        @BindView(R.id.follow_img_avatarUrl)
        ImageView mAvatarUrl;
        @BindView(R.id.follow_tv_realName)
        TextView  mRealName;
        @BindView(R.id.follow_tv_signature)
        TextView  mSignature;
        @BindView(R.id.follow_btn_follow)
        TextView  mBtn;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The Context is kept so bindData can start Glide and read colours and drawables
            // without passing it in.
            mContext = itemView.getContext();
            ButterKnife.bind(this, itemView);

        }

        public void bindData(UserList item) {

            // The same mipmap is used for a null URL (fallback), while loading (placeholder) and
            // on failure (error), so the avatar slot is never left empty.
            Glide.with(mContext)
                    .load(item.getAvatarUrl())
                    .fallback(R.mipmap.yhhs)
                    .placeholder(R.mipmap.yhhs)
                    .error(R.mipmap.yhhs)
                    .into(mAvatarUrl);

            mRealName.setText(item.getRealName());
            // Both a null and an empty signature show the fixed placeholder text instead of a
            // blank line.
            if (TextUtils.isEmpty(item.getSignature())) {
                mSignature.setText("TA没有设置个性签名");
            } else {
                mSignature.setText(item.getSignature());
            }

            // follow state 1 and 2 show the button in different styles, anything else hides it
            if (item.getIsFollow()==1){
                mBtn.setVisibility(View.VISIBLE);
                mBtn.setTextColor(mContext.getResources().getColor(R.color.white));
                mBtn.setBackground(mContext.getResources().getDrawable(R.drawable.btn_bg_blue));

            }else if (item.getIsFollow()==2){
                mBtn.setVisibility(View.VISIBLE);
                mBtn.setTextColor(mContext.getResources().getColor(R.color.gray_line2));
                mBtn.setBackground(mContext.getResources().getDrawable(R.drawable.btn_bg_gray));

            }else {
                mBtn.setVisibility(View.GONE);
            }

            // A new listener is set on every bind, so it captures the item currently shown and
            // replaces the one from the row's earlier use.
            mBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is stored under R.id.one on the button and then read back from v,
                    // which is the same button, so the listener receives exactly this row's item.
                    mBtn.setTag(R.id.one, item);
                    if (operClickListener!=null){
                        UserList userList =  (UserList)v.getTag(R.id.one);
                        operClickListener.DoClcik(v, userList);
                    }
                }
            });

        }
    }

    /**
     * One listener is shared by every row and read only when a click happens, so it may be set
     * after rows are bound. While it is null, taps do nothing.
     */
    private OperClickListener operClickListener;

    public void setOperClickListener(OperClickListener operClickListener) {
        this.operClickListener = operClickListener;
    }

    public interface OperClickListener {
        void DoClcik(View v, UserList userList);
    }
}
