/*
 * Shows one post with its author, text, images, praise and comment counts and comment list, and
 * lets the user follow the author, praise the post, delete it or add a comment. setUpData reads
 * the ids from the intent and asks mPresenter for the post. onDongtaiCommentSuccess fills every
 * view and stores the follow, praise and id state that later clicks read. Clicks pick an operType
 * code and pass it through requestDo, and onDongtaiDoSuccess then either finishes or clears the
 * comment box and reloads.
 */
package rx.com.chidao.presentation.ui.Find;

import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cd.openlib.common.utils.ToastUtil;
import com.cd.openlib.common.view.dialog.HintDialog;
import com.cd.openlib.common.view.dialog.Interface.OnEnterClickListener;

import java.util.ArrayList;
import java.util.List;

import rx.com.chidao.Diy.ListView4ScrollView;
import rx.com.chidao.R;
import rx.com.chidao.Util.ViewArea;
import rx.com.chidao.model.BaseList;
import rx.com.chidao.model.CommentList;
import rx.com.chidao.model.ImgList;
import rx.com.chidao.presentation.presenter.Find.DongTaiDoPresenter;
import rx.com.chidao.presentation.presenter.Find.DongTaiDoPresenterImpl;
import rx.com.chidao.presentation.presenter.Find.DongtaiCommentPresenter;
import rx.com.chidao.presentation.presenter.Find.DongtaiCommentPresenterImpl;
import rx.com.chidao.presentation.ui.Base.BaseTitelActivity;
import rx.com.chidao.presentation.ui.Find.Binder.CommentAdapter;
import rx.com.chidao.uk.co.senab.imagedemo.ItemEntity;
import rx.com.chidao.uk.co.senab.imagedemo.ListItemAdapter;

/**
 * Detail screen for one post, which is loaded by dataId and queryType from the intent. Every
 * follow, praise, delete or comment action goes through mDoPresenter, and each success reloads the
 * whole post from the server, except a delete, which closes the screen.
 */
public class DongtaiDetailsActivity extends BaseTitelActivity implements DongtaiCommentPresenter.DongtaiCommentView, DongTaiDoPresenter.DongtaiDoView {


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
    @BindView(R.id.find_tv_content)
    TextView mTvContent;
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
    @BindView(R.id.find_comment_list)
    ListView4ScrollView mLvComment;
    @BindView(R.id.contentEdit)
    EditText mEdComment;
    @BindView(R.id.sendBtn)
    Button mBtnOk;
    @BindView(R.id.no_data)
    View no_data;

    /**
     * mPresenter only loads the post and mDoPresenter only performs operations; both are given
     * this activity as their view, so their results arrive in onDongtaiCommentSuccess and
     * onDongtaiDoSuccess.
     */
    private DongtaiCommentPresenter mPresenter;
    private DongTaiDoPresenter mDoPresenter;
    private CommentAdapter commentAdapter;
    /**
     * The "0" defaults are overwritten in setUpData; dataId is the id sent for delete, praise and
     * comment requests.
     */
    private String dataId = "0";
    private String queryType = "0";
    /**
     * Copied from the last loaded response and sent for follow and unfollow instead of dataId; it
     * stays 0 until the first load returns.
     */
    private long loadedDataId = 0;
    /**
     * isFollow and isPraised mirror the last response and choose between paired codes on click: 1
     * or 2 for follow, 3 or 4 for praise.
     */
    private int isFollow = 0;
    private int isPraised = 0;
    /**
     * Set only when a delete is confirmed, so the next operation success closes the screen instead
     * of reloading.
     */
    private boolean isDel = false;
    /**
     * The same list object is handed to the CommentAdapter, so clearing and refilling it here
     * changes what the adapter shows.
     */
    private List<CommentList> commentItem;

    private LinearLayout ll_viewArea;
    private ViewArea viewArea;
    private ArrayList<ItemEntity> itemEntities;
    private Gallery mGallery;
    private LinearLayout.LayoutParams parm;

    /**
     * Maps the clicked view to an operType code and sends it with requestDo; delete and unfollow
     * wait for confirmation in a HintDialog, while follow, praise and comment are sent at once.
     */
    @OnClick({R.id.item_fragment_find_btn_del, R.id.item_fragment_find_btn_isFollow, R.id.item_fragment_find_img_isPraised,R.id.sendBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_fragment_find_btn_del:
                HintDialog delDialog = showMessageDialog(this, "确定删除吗？", true);
                delDialog.setDialogTitle("提示");
                delDialog.setOnEnterClickListener(new OnEnterClickListener() {
                    @Override
                    public void onEnter() {
                        // Must be set before the request goes out so that onDongtaiDoSuccess
                        // already sees it when the delete result arrives.
                        isDel = true;
                        requestDo(String.valueOf(queryType), String.valueOf(5), String.valueOf(dataId), "");
                    }
                });
                break;
            case R.id.item_fragment_find_btn_isFollow:
                // With isFollow 1 the button reads as unfollow, so code 2 is sent after
                // confirmation; any other value sends code 1 directly.
                if (isFollow == 1) {
                    HintDialog dialog = showMessageDialog(this, "确定取消关注吗？", true);
                    dialog.setDialogTitle("提示");
                    dialog.setOnEnterClickListener(new OnEnterClickListener() {
                        @Override
                        public void onEnter() {
                            requestDo(String.valueOf(queryType), String.valueOf(2), String.valueOf(loadedDataId), "");
                        }
                    });
                } else {
                    requestDo(String.valueOf(queryType), String.valueOf(1), String.valueOf(loadedDataId), "");
                }
                break;
            case R.id.item_fragment_find_img_isPraised:
                // Nothing changes locally here; the icon and count update only when the reload
                // after a successful operation returns.
                if (isPraised == 0) {
                    requestDo(String.valueOf(queryType), String.valueOf(3), String.valueOf(dataId), "");
                } else {
                    requestDo(String.valueOf(queryType), String.valueOf(4), String.valueOf(dataId), "");
                }
                break;
            case R.id.sendBtn:
                // The text is trimmed first, so a blank entry is sent as an empty remark.
                requestDo(String.valueOf(queryType), String.valueOf(6), String.valueOf(dataId), mEdComment.getText().toString().trim());
                break;
        }
    }

    private int imgWidth;

    @Override
    protected void setUpView() {
        initTitle();
        setTitleLeftBg(false);
        showTitleLeft(true);
        setTitleContent("动态评论");
        // The title bar's back area behaves like the system back key.
        titleLeftFl.setOnClickListener(view -> onBackPressed());

        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);

        // Splits the screen width, less 100 pixels, into three image widths; on a 1080-pixel
        // screen (1080 - 100) / 3 = 326 after integer division. The value is read later when the
        // image row is built.
        imgWidth = (metric.widthPixels - 100) / 3;
    }

    @Override
    protected void setUpData() {
        mPresenter = new DongtaiCommentPresenterImpl(this, this);
        mDoPresenter = new DongTaiDoPresenterImpl(this, this);

        Intent intent = getIntent();
        // getStringExtra returns null for an absent extra, which replaces the "0" default and is
        // passed on as is.
        dataId = intent.getStringExtra("dataId");
        queryType = intent.getStringExtra("queryType");

        commentItem = new ArrayList<>();
        commentAdapter = new CommentAdapter(this, commentItem);

        requestData();
    }

    /**
     * Reloads the whole post, comments included; used for the first load and after each non-delete
     * operation.
     */
    private void requestData() {
        mPresenter.getDongtaiComment(queryType, dataId);
    }

    /**
     * The parameters shadow the fields of the same names, so callers pass every value explicitly,
     * including the remark.
     */
    private void requestDo(String queryType, String operType, String dataId, String remark) {
        mDoPresenter.getDongtaiDo(queryType, operType, dataId, remark);
    }


    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_find_details;
    }

    @Override
    public void onDongtaiCommentSuccess(BaseList response) {
        // The same drawable shows while loading, when loading fails and when the URL is null.
        Glide.with(this).load(response.getAvatarUrl()).fallback(R.mipmap.dongtai).placeholder(R.mipmap.dongtai).error(R.mipmap.dongtai).into(mAvatarUrl);
        mRealName.setText(response.getRealName());
        mAddTime.setText(response.getAddTime());

        // The ids and flags are stored before the views are updated so that the next click acts on
        // this response.
        loadedDataId = response.getDataId();
        isFollow = response.getIsFollow();
        isPraised = response.getIsPraised();

        // An isAllowDel of 1 replaces the follow button with the delete button; otherwise the
        // follow button is styled from isFollow, 0 giving the follow look and any other value the
        // unfollow look.
        if (response.getIsAllowDel() == 1) {
            mBtnDel.setVisibility(View.VISIBLE);
            mFollow.setVisibility(View.GONE);
        } else {
            mBtnDel.setVisibility(View.GONE);
            mFollow.setVisibility(View.VISIBLE);
            if (response.getIsFollow() == 0) {
                mFollow.setBackground(getResources().getDrawable(R.drawable.btn_bg));
                mFollow.setTextColor(getResources().getColor(R.color.blue_2));
                mFollow.setText("+关注");
            } else {
                mFollow.setBackground(getResources().getDrawable(R.drawable.btn_bg_gray));
                mFollow.setTextColor(getResources().getColor(R.color.gray_cc));
                mFollow.setText("取消关注");
            }
        }
        if (response.getIsPraised() == 0) {//未点赞
            mImgIsPraised.setImageDrawable(getResources().getDrawable(R.mipmap.praised));
        } else {
            mImgIsPraised.setImageDrawable(getResources().getDrawable(R.mipmap.zan_y));
        }
        mTvContent.setText(response.getContent());
        // A zero count is shown as blank text rather than "0"; the comment count below follows the
        // same rule.
        if (response.getPraisedSum() == 0) {
            mPraisedSum.setText("");
        } else {
            mPraisedSum.setText(response.getPraisedSum() + "");
        }
        if (response.getCommentSum() == 0) {
            mTvcommentSum.setText("");
        } else {
            mTvcommentSum.setText(response.getCommentSum() + "");
        }

        // A null list hides the image row; a non-null list, even an empty one, shows it.
        List<ImgList> imgList = response.getImgList();
        if (imgList != null) {
            mLvIMG.setVisibility(View.VISIBLE);
            itemEntities = new ArrayList<>();
            ArrayList<String> bigImgUrls = new ArrayList<>();

            for (int i = 0; i < imgList.size(); i++) {
                bigImgUrls.add(imgList.get(i).getBigImg());
            }

            // All large image URLs go into a single ItemEntity, so the list holds one row carrying
            // every image together with imgWidth.
            itemEntities.add(new ItemEntity("", "", "", 3, imgWidth, 0, bigImgUrls));

            mLvIMG.setAdapter(new ListItemAdapter(this, itemEntities));
        } else {
            mLvIMG.setVisibility(View.GONE);
        }

        if (commentItem != null) {
            // Clearing before adding keeps a reload from appending the same comments twice.
            commentItem.clear();
        }
        // An empty or null comment list hides the list and shows the no_data view instead.
        if (response.getCommentList() != null && response.getCommentList().size() > 0) {
            no_data.setVisibility(View.GONE);
            mLvComment.setVisibility(View.VISIBLE);

            commentItem.addAll(response.getCommentList());
            // The adapter is set again on every load, which also makes the list redraw from the
            // refilled commentItem.
            mLvComment.setAdapter(commentAdapter);
            commentAdapter.notifyDataSetChanged();
        } else {
            mLvComment.setVisibility(View.GONE);
            no_data.setVisibility(View.VISIBLE);
        }

        // Re-attached on every load; tapping a comment's praise only shows a toast with that
        // comment's id and name and sends no request.
        commentAdapter.setOperClickListener(new CommentAdapter.OperClickListener() {
            @Override
            public void onZanClick(View view, CommentList item) {
                ToastUtil.showToast(DongtaiDetailsActivity.this, "评论点赞" + item.getDataId() + "===" + item.getRealName());
            }
        });
    }

    @Override
    public void onDongtaiDoSuccess(BaseList response) {
        // After a confirmed delete the post is gone, so the screen closes instead of reloading it.
        if (isDel) {
            finish();
            return;
        }
        // Any other success clears the typed comment and reloads, which brings back the new
        // follow, praise and comment state.
        mEdComment.setText("");
        requestData();
    }

}
