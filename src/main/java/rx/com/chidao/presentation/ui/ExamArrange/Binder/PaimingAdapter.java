/*
 * Builds ranking rows from a list of UserList entries: avatar, real name, date, score, rank, and a
 * praise icon with its count. getView inflates or reuses a row, fills each field from the user at
 * that position, and wires the praise area so that a tap passes that user to the OperClickListener
 * set through setOperClickListener. A user with no add time is shown as not having taken the exam,
 * with dashes in place of score and rank. The adapter does not change the praise state or count
 * itself; it only forwards the tap.
 */
package rx.com.chidao.presentation.ui.ExamArrange.Binder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import rx.com.chidao.R;
import rx.com.chidao.model.UserList;

public class PaimingAdapter extends BaseAdapter {
    private Context mContext;
    private List<UserList> item;
    private OperClickListener operClickListener;

    public PaimingAdapter(Context mContext, List<UserList> item) {
        this.mContext = mContext;
        this.item = item;
    }

    @Override
    public int getCount() {
        return item.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public Object getItem(int i) {
        return item.get(i);
    }


    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        final UserList userList = item.get(i);
        LayoutInflater inflater = LayoutInflater.from(mContext);

        if (view == null) {
            view = inflater.inflate(R.layout.item_exan_anpai_dynamicfragment_details, null);
            holder = new ViewHolder();
            //排名点
            holder.mRank = (TextView) view.findViewById(R.id.tv_rank);
            //头像
            holder.mAvatarUrl = (ImageView) view.findViewById(R.id.item_dynamic_img_avatarUrl);
            //真实姓名
            holder.mRealName = (TextView) view.findViewById(R.id.item_dynamic_tv_realName);
            //日期
            holder.mAddTime = (TextView) view.findViewById(R.id.item_dynamic_tv_addTime);
            //分数
            holder.mScore = (TextView) view.findViewById(R.id.item_dynamic_tv_score);
            //点赞
            holder.mIsPraise = (ImageView) view.findViewById(R.id.item_dynamic_img_isPraise);
            //数量
            holder.mGlSum = (TextView) view.findViewById(R.id.item_dynamic_tv_glSum);
            //点赞区域
            holder.mLyIsPraise = (LinearLayout) view.findViewById(R.id.item_dynamic_ly_isPraise);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Glide loads the avatar into the cached ImageView. The same mipmap covers loading, a null
        // URL and a failed load, so a recycled row shows that image rather than the previous
        // user's avatar while the new one loads.
        Glide.with(mContext)
                .load(userList.getAvatarUrl())
                .fallback(R.mipmap.dongtai)
                .placeholder(R.mipmap.dongtai)
                .error(R.mipmap.dongtai)
                .into(holder.mAvatarUrl);
        holder.mRealName.setText(userList.getRealName());
        // The add time decides whether the user has a result, and a null or empty string takes the
        // else branch. With a time set, a score of 85 and rank 3 show as "85分" and "3"; without
        // one, the row shows 未考, —分 and —.
        if (!TextUtils.isEmpty(userList.getAddTime())) {
            holder.mAddTime.setText(userList.getAddTime());
            holder.mScore.setText(userList.getScore() + "分");
            // Concatenating with "" makes the argument a String, so setText shows the value
            // instead of treating a number as a resource id.
            holder.mRank.setText(userList.getRank() + "");
        } else {
            holder.mAddTime.setText("未考");
            holder.mScore.setText("—分");
            holder.mRank.setText("—");
        }
        // Only 0 counts as not praised; any other value gets the filled icon and a red count.
        if (userList.getIsPraise() == 0) {
            holder.mIsPraise.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.zan_n));
            holder.mGlSum.setTextColor(mContext.getResources().getColor(R.color.gray_cc));
        } else {//点过赞
            holder.mIsPraise.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.zan_y));
            holder.mGlSum.setTextColor(mContext.getResources().getColor(R.color.red_e60));
        }
        // Same "" concatenation as the rank, so the count is shown as text.
        holder.mGlSum.setText(userList.getGlSum() + "");

        // The listener is replaced on every bind so a recycled row reports the user now at this
        // position.
        holder.mLyIsPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The user is stored on the praise area under R.id.one, and the clicked view read
                // back is that same area.
                holder.mLyIsPraise.setTag(R.id.one, userList);
                if (operClickListener != null) {
                    UserList mUserList = (UserList) view.getTag(R.id.one);
                    operClickListener.onPraiseClick(mUserList);
                }
            }
        });
        return view;
    }

    class ViewHolder {
        private TextView mRank;
        private ImageView mAvatarUrl;
        private TextView mRealName;
        private TextView mAddTime;
        private TextView mScore;
        private ImageView mIsPraise;
        private TextView mGlSum;
        private LinearLayout mLyIsPraise;
    }

    public interface OperClickListener {
        void onPraiseClick(UserList user);
    }

    public void setOperClickListener(OperClickListener operClickListener) {
        this.operClickListener = operClickListener;
    }
}
