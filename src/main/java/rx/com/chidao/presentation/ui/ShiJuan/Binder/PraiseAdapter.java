/*
 * Backs the like-record list. Each PraiseRecordList row shows the avatar, the real name and the
 * time of the like in item_praise_record. Avatars load through Glide into the holder's ImageView,
 * and text fields are set directly. Rows are recycled through a ViewHolder kept in the view tag,
 * and the caller's list is held by reference.
 */
package rx.com.chidao.presentation.ui.ShiJuan.Binder;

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
import rx.com.chidao.model.PraiseRecordList;

/**
 * 点赞记录列表：点赞人的头像、姓名和点赞时间。
 */
public class PraiseAdapter extends BaseAdapter {
    private Context mContext;
    private List<PraiseRecordList> item;

    public PraiseAdapter(Context mContext, List<PraiseRecordList> item) {
        this.mContext = mContext;
        this.item = item;
    }

    @Override
    public int getCount() {
        // An empty list shows no likes.
        return item.size();
    }

    @Override
    public Object getItem(int i) {
        return item.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        PraiseRecordList bean = item.get(i);
        if (view == null) {
            // A null parent means the row root's own layout_width and layout_height attributes are
            // ignored.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_praise_record, null);
            holder = new ViewHolder();
            //头像
            holder.mAvatarUrl = (ImageView) view.findViewById(R.id.item_praise_record_img_avatarUrl);
            //真实姓名
            holder.mRealName = (TextView) view.findViewById(R.id.item_praise_record_tv_realName);
            //日期
            holder.mAddTime = (TextView) view.findViewById(R.id.item_praise_record_tv_addTime);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // placeholder shows the dongtai image while loading, error shows it after a failed load,
        // and fallback shows it when the URL is null. Glide also replaces any earlier request on
        // the same ImageView, so a recycled row does not end up with another person's avatar.
        Glide.with(mContext)
                .load(bean.getAvatarUrl())
                .fallback(R.mipmap.dongtai)
                .placeholder(R.mipmap.dongtai)
                .error(R.mipmap.dongtai)
                .into(holder.mAvatarUrl);
        // Name and time are rebound on every call, so recycled rows show the current entry.
        holder.mRealName.setText(bean.getRealName());
        holder.mAddTime.setText(bean.getAddTime());
        return view;
    }

    class ViewHolder {
        private ImageView mAvatarUrl;
        private TextView mRealName;
        private TextView mAddTime;
    }
}
