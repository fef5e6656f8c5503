/*
 * Renders find-feed posts (FaxianList) as rows and routes taps on a row's buttons to one
 * OperFClickListener held by the binder. onBindViewHolder hands each post to bindData. bindData
 * loads the avatar with Glide and shows a delete button for deletable posts or a follow button for
 * others. It also sets the praise icon, shows a video cover when a video URL exists, fills the
 * expandable text and counts, and builds a one-entry image list. The text's collapsed state lives
 * in a binder-wide array keyed by adapter position. Every click handler reads the listener when
 * tapped, so it may be set after rows are bound.
 */
package rx.com.chidao.presentation.ui.MainFragment.binder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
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

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

import rx.com.chidao.Diy.ListView4ScrollView;
import rx.com.chidao.R;
import rx.com.chidao.Util.ExpandableTextView;
import rx.com.chidao.model.FaxianList;
import rx.com.chidao.model.ImgList;
import rx.com.chidao.uk.co.senab.imagedemo.ItemEntity;
import rx.com.chidao.uk.co.senab.imagedemo.ListItemAdapter;

public class FindBinder extends ItemViewBinder<FaxianList, FindBinder.ViewHolder> {
    /**
     * One array per binder, handed to setConvertText with the row's adapter position on every
     * bind, so a state stored under a position outlives the ViewHolder that showed it.
     */
    private SparseBooleanArray mConvertTextCollapsedStatus = new SparseBooleanArray();
    /**
     * Null until setOperFClickListener is called; each click handler checks it and ignores the tap
     * while null.
     */
    private OperFClickListener operFClickListener;
    /**
     * Replaced by a new one-entry list on each bind that has images; that list is what the image
     * adapter receives.
     */
    private ArrayList<ItemEntity> itemEntities;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_fragment_find, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull FaxianList item) {
        holder.bindData(item);
    }

    public void setOperFClickListener(OperFClickListener listener) {
        operFClickListener = listener;
    }

    public interface OperFClickListener {
        void onZanClick(View view, FaxianList item);

        void onPLClick(View view, FaxianList item);

        void onFollwClick(View view, FaxianList item);

        void onDelClick(View view, FaxianList item);

        void onVideoClick(View view, FaxianList item);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private Context mContext;
        @BindView(R.id.item_fragment_find_img_avatarUrl)
        ImageView mAvatarUrl;
        @BindView(R.id.item_fragment_find_tv_realName)
        TextView mRealName;
        @BindView(R.id.item_fragment_find_tv_addTime)
        TextView mAddTime;
        @BindView(R.id.item_fragment_find_btn_isFollow)
        TextView mFollow;
        @BindView(R.id.item_fragment_find_btn_del)
        ImageView mBtnDel;
        @BindView(R.id.expand_text_view)
        ExpandableTextView mTvContent;
        @BindView(R.id.item_fragment_find_list_img)
        ListView4ScrollView mLvIMG;
        @BindView(R.id.item_fragment_find_btn_isPraised)
        LinearLayout mBtnIsPraised;
        @BindView(R.id.item_fragment_find_img_isPraised)
        ImageView mImgIsPraised;
        @BindView(R.id.item_fragment_find_tv_praisedSum)
        TextView mPraisedSum;
        @BindView(R.id.item_fragment_find_btn_pl)
        LinearLayout mBtnPL;
        @BindView(R.id.item_fragment_find_img_pl)
        ImageView mImgPL;
        @BindView(R.id.item_fragment_find_tv_commentSum)
        TextView mTvcommentSum;
        @BindView(R.id.find_fy_video)
        FrameLayout mFyVideo;
        @BindView(R.id.find_img_video)
        ImageView mImgVideo;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            ButterKnife.bind(this, itemView);
        }

        public void bindData(FaxianList item) {
            // The same yhhs mipmap is used while loading, on failure and for a null URL, so a
            // recycled row does not keep the previous post's avatar.
            Glide.with(mContext).load(item.getAvatarUrl()).fallback(R.mipmap.yhhs).placeholder(R.mipmap.yhhs).error(R.mipmap.yhhs).into(mAvatarUrl);
            mRealName.setText(item.getRealName());
            mAddTime.setText(item.getAddTime());
            // An isAllowDel of 1 shows delete and hides follow; any other value does the reverse.
            // Both branches set both visibilities because a recycled row may carry the other
            // state.
            if (item.getIsAllowDel() == 1) {
                mBtnDel.setVisibility(View.VISIBLE);
                mFollow.setVisibility(View.GONE);
            } else {
                mBtnDel.setVisibility(View.GONE);
                mFollow.setVisibility(View.VISIBLE);
                // Follow flag 0 gets the btn_bg background, blue_2 text and one label; any other
                // value gets btn_bg_gray, gray_cc text and the other label. Each bind fully
                // restyles the recycled button.
                if(item.getIsFollow()==0){
                    mFollow.setBackground(mContext.getResources().getDrawable(R.drawable.btn_bg));
                    mFollow.setTextColor(mContext.getResources().getColor(R.color.blue_2));
                    mFollow.setText("+关注");
                }else {
                    mFollow.setBackground(mContext.getResources().getDrawable(R.drawable.btn_bg_gray));
                    mFollow.setTextColor(mContext.getResources().getColor(R.color.gray_cc));
                    mFollow.setText("取消关注");
                }
            }
            // Praise flag 0 picks the praised mipmap; any other value picks zan_y.
            if (item.getIsPraised() == 0) {
                mImgIsPraised.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.praised));
            } else {
                mImgIsPraised.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.zan_y));
            }
            // isEmpty is true for null or zero length, and either one hides the video frame. When
            // a video exists but has no cover URL, the bundled ship1 image is the cover.
            if (!TextUtils.isEmpty(item.getVideoUrl())) {
                mFyVideo.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(item.getVideoImg())) {
                    Glide.with(mContext).load(R.mipmap.ship1).into(mImgVideo);
                } else {
                    Glide.with(mContext).load(item.getVideoImg()).into(mImgVideo);
                }
            } else {
                mFyVideo.setVisibility(View.GONE);
            }
            if (item.getIsPraised() == 0) {
                mImgIsPraised.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.praised));
            } else {
                mImgIsPraised.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.zan_y));
            }
            // getAdapterPosition is the key into the shared collapse array, so the expanded state
            // follows the list position rather than this holder.
            mTvContent.setConvertText(mConvertTextCollapsedStatus, getAdapterPosition(), item.getContent());
            //点赞
            if (item.getPraisedSum() == 0) {
                // A zero count shows nothing instead of "0"; other counts become text by
                // concatenation, e.g. 12 gives "12".
                mPraisedSum.setText("");
            } else {
                mPraisedSum.setText("" + item.getPraisedSum());
            }
            //评论
            if (item.getCommentSum() == 0) {
                // Same rule for comments: 0 leaves the count blank and 7 shows "7".
                mTvcommentSum.setText("");
            } else {
                mTvcommentSum.setText("" + item.getCommentSum());
            }
            //图片
            List<ImgList> imgList = item.getImgList();
            // Only a null list hides the image view; an empty list still shows it, with an entry
            // holding no URLs.
            if (imgList != null) {
                mLvIMG.setVisibility(View.VISIBLE);
                itemEntities = new ArrayList<>();
                ArrayList<String> imgUrl = new ArrayList<>();
                for (int i = 0; i < imgList.size(); i++) {
                    imgUrl.add(imgList.get(i).getBigImg());
                }
                // Each image is sized for three columns after 100 px is taken off the screen's
                // width, as on the post's own screen. For example, a width of 1000 gives (1000-100)/3 = 300.
                ItemEntity entity = new ItemEntity("", "", "", 3,(mContext.getResources().getDisplayMetrics().widthPixels-100)/3, 0, imgUrl);
                // The whole image set is one ItemEntity, so the adapter always gets a one-element
                // list.
                itemEntities.add(entity);
                // A new adapter is set on every bind, so a recycled row drops the previous post's
                // images.
                mLvIMG.setAdapter(new ListItemAdapter(mContext, itemEntities));
            } else {
                mLvIMG.setVisibility(View.GONE);
            }
            mBtnIsPraised.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The post is stored under tag R.id.one on the tapped view when tapped, not at
                    // bind time, and read back from that same view. The listener therefore gets
                    // the item captured by this row's most recent bindData.
                    mBtnIsPraised.setTag(R.id.one, item);
                    if (operFClickListener != null) {
                        FaxianList taggedItem = (FaxianList) view.getTag(R.id.one);
                        operFClickListener.onZanClick(view, taggedItem);
                    }
                }
            });
            // Comment taps follow the same tag-then-read pattern and go to onPLClick.
            mBtnPL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mBtnPL.setTag(R.id.one, item);
                    if (operFClickListener != null) {
                        FaxianList taggedItem = (FaxianList) view.getTag(R.id.one);
                        operFClickListener.onPLClick(view, taggedItem);
                    }
                }
            });
            // The follow button is visible only for posts whose isAllowDel is not 1, so only those
            // rows can reach onFollwClick.
            mFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mFollow.setTag(R.id.one, item);
                    if (operFClickListener != null) {
                        FaxianList taggedItem = (FaxianList) view.getTag(R.id.one);
                        operFClickListener.onFollwClick(view, taggedItem);
                    }
                }
            });
            // The delete button is visible only when isAllowDel is 1, so only such posts reach
            // onDelClick.
            mBtnDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mBtnDel.setTag(R.id.one, item);
                    if (operFClickListener != null) {
                        FaxianList taggedItem = (FaxianList) view.getTag(R.id.one);
                        operFClickListener.onDelClick(view, taggedItem);
                    }
                }
            });
            // The whole video frame is the tap target; it is hidden when the post has no video
            // URL, so onVideoClick comes only from posts that have one.
            mFyVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mFyVideo.setTag(R.id.one, item);
                    if (operFClickListener != null) {
                        FaxianList taggedItem = (FaxianList) view.getTag(R.id.one);
                        operFClickListener.onVideoClick(view, taggedItem);
                    }
                }
            });
        }
    }
}
