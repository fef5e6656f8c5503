/*
 * Shows the details of one exam paper and lets the user bookmark it, view its activity or start
 * answering. onResume requests the details each time the screen is shown.
 * onCourseExamDetailsSuccess then fills the title, description, view count, a stacked row of
 * viewer avatars, the topic list and the answer-record list. The title bar's right button collects
 * or uncollects the paper according to the last reported isCollection. After each success the
 * details are fetched again, so the bookmark icon follows the server. The look and start buttons
 * pass the loaded topicItem and ids to other screens through UIHelper.
 */
package rx.com.chidao.presentation.ui.ShiJuan;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cd.openlib.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.com.chidao.Diy.ListView4ScrollView;
import rx.com.chidao.Diy.PileLayout;
import rx.com.chidao.R;
import rx.com.chidao.Util.UIHelper;
import rx.com.chidao.model.BaseList;
import rx.com.chidao.model.RecordList;
import rx.com.chidao.model.TopicList;
import rx.com.chidao.presentation.presenter.JiaoCai.CollectionPresenter;
import rx.com.chidao.presentation.presenter.JiaoCai.CollectionPresenterImpl;
import rx.com.chidao.presentation.presenter.ShiJuan.ShiJuanPresenter;
import rx.com.chidao.presentation.presenter.ShiJuan.ShiJuanPresenterImpl;
import rx.com.chidao.presentation.ui.Base.BaseTitelActivity;
import rx.com.chidao.presentation.ui.ShiJuan.Binder.MyRecordAdapter;
import rx.com.chidao.roundimage.CircleImageView;

public class ShiJuanDetailsActivity extends BaseTitelActivity implements ShiJuanPresenter.CourseExamDetailsView, CollectionPresenter.CollectionView {
    @BindView(R.id.shijuan_details_tv_name)
    TextView mTvName;
    @BindView(R.id.shijuan_details_tv_browseSum)
    TextView mTvBrowseSum;
    @BindView(R.id.shijuan_details_list_record)
    ListView4ScrollView mLvRecord;
    @BindView(R.id.shijuan_details_tv_pileLayout)
    PileLayout mPileLayout;
    @BindView(R.id.tv_no_data)
    TextView mTvNo;
    @BindView(R.id.shijuan_detail_tv_no)
    TextView mTv_No;
    @BindView(R.id.shijuan_detail_ly_descriptions)
    LinearLayout mLyDescriptions;
    @BindView(R.id.shijuan_details_tv_descriptions)
    TextView mTvDescriptions;
    @BindView(R.id.ly_no_data)
    View mLyNo;
    private ShiJuanPresenter mPresenter;
    private MyRecordAdapter myRecordAdapter;
    private List<RecordList> recordItem;
    private String courseId = "0";
    private String dataId = "0";
    private String type = "0";
    private String queryType = "0";
    private CollectionPresenter mCPresenter;
    /**
     * 0 means not collected and any other value means collected. Each details response rewrites
     * this value, and it decides what the next tap on the right title button does.
     */
    private int isCollection = 0;
    private int doType = 0;//1.收藏 2.取消收藏
    /**
     * Saved from the last details response; the look button opens the activity screen only when it
     * is above 0.
     */
    private int BrowseSum = 0;
    /**
     * Reused by each details response; it collects the avatar URLs in the order they are drawn.
     */
    List<String> urls = new ArrayList<>();
    /**
     * Refilled in place by each details response, and this same list is handed to the activity and
     * answer screens.
     */
    private List<TopicList> topicItem = new ArrayList<>();

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_shijuan_details;
    }

    @Override
    protected void setUpView() {
        initTitleView();
    }

    private void getData() {
        // Uses the current fields, so after the first response dataId is the server's value and no
        // longer the intent extra.
        mPresenter.getCourseExamDetails(queryType, dataId, courseId, type);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume refreshes the counts and records when the user returns from
        // another screen. It depends on mPresenter having been created in setUpData first.
        getData();
    }

    private void initTitleView() {
        initTitle();
        setTitleLeftBg(false);
        setTitleContent("试卷");
        showTitleLeft(true);
        titleLeftFl.setOnClickListener(view -> {
            onBackPressed();
        });
        titleRightFl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // doType 1 requests a collect and doType 2 an uncollect. For example, isCollection
                // 0 sends "1", and any other value sends "2".
                if (isCollection == 0) {
                    doType = 1;
                    mCPresenter.getCollectionDo(queryType, dataId, type, String.valueOf(doType));
                } else {
                    doType = 2;
                    mCPresenter.getCollectionDo(queryType, dataId, type, String.valueOf(doType));
                }
            }
        });
    }

    @Override
    protected void setUpData() {
        mPresenter = new ShiJuanPresenterImpl(this, this);
        mCPresenter = new CollectionPresenterImpl(this, this);
        Intent intent = getIntent();
        dataId = intent.getStringExtra("dataId");
        courseId = intent.getStringExtra("courseId");
        type = intent.getStringExtra("type");
        queryType = intent.getStringExtra("queryType");
        recordItem = new ArrayList<>();
        // The adapter keeps this list instance; the details callback changes it in place and then
        // notifies the adapter.
        myRecordAdapter = new MyRecordAdapter(this, recordItem);
    }

    @Override
    public void onCourseExamDetailsSuccess(BaseList baseList) {
        isCollection = baseList.getIsCollection();
        if (isCollection == 0) {
            // The icon shows the current bookmark state: shoucang_n when not collected, shoucang_y
            // when collected.
            titleRightTv.setBackground(getResources().getDrawable(R.mipmap.shoucang_n));
        } else {
            titleRightTv.setBackground(getResources().getDrawable(R.mipmap.shoucang_y));
        }
        // For a name "A" with topicSum 20, the title reads "A(共20题)".
        mTvName.setText(baseList.getName() + "(共" + baseList.getTopicSum() + "题" + ")");
        // The server's dataId replaces the intent value, and later requests and navigation use it.
        dataId = String.valueOf(baseList.getDataId());
        if (TextUtils.isEmpty(baseList.getDescriptions())) {
            mLyDescriptions.setVisibility(View.GONE);
            mTvDescriptions.setText("");
        } else {
            mLyDescriptions.setVisibility(View.VISIBLE);
            mTvDescriptions.setText(baseList.getDescriptions());
        }
        BrowseSum = baseList.getBrowseSum();
        // A positive count shows the number with the avatar pile. A count of 0 or less shows "0",
        // hides the pile and shows the empty text.
        if (baseList.getBrowseSum() > 0) {
            mTvBrowseSum.setText(baseList.getBrowseSum() + "");
            mTv_No.setVisibility(View.GONE);
            mPileLayout.setVisibility(View.VISIBLE);
        } else {
            mTvBrowseSum.setText("0");
            mTv_No.setVisibility(View.VISIBLE);
            mPileLayout.setVisibility(View.GONE);
        }
        if (urls.size() > 0 && urls != null) {
            urls.clear();
        }
        // With no users, the pile holds a single kong placeholder image.
        if (baseList.getUserList() == null || baseList.getUserList().size() == 0) {
            LayoutInflater mInflater = LayoutInflater.from(this);
            mPileLayout.removeAllViews();
            CircleImageView imageView = (CircleImageView) mInflater.inflate(R.layout.item_praise, mPileLayout, false);
            Glide.with(this).load(R.mipmap.kong).into(imageView);
            mPileLayout.addView(imageView);
        } else {
            LayoutInflater mInflater = LayoutInflater.from(this);
            mPileLayout.removeAllViews();
            for (int i = 0; i < baseList.getUserList().size(); i++) {
                urls.add(baseList.getUserList().get(i).getUserThumb());
            }
            // "1" marks the trailing placeholder avatar
            urls.add("1");
            // Two user thumbnails give three avatars: both users, then the placeholder. Any entry
            // equal to "1", even a real thumbnail value, is drawn as the placeholder.
            for (int i = 0; i < urls.size(); i++) {
                CircleImageView imageView = (CircleImageView) mInflater.inflate(R.layout.item_praise, mPileLayout, false);
                if (TextUtils.equals(urls.get(i), "1")) {
                    Glide.with(this).load(R.mipmap.kong).into(imageView);
                } else {
                    // Glide shows dongtai while loading, when the load fails, and when the URL is
                    // null.
                    Glide.with(this).load(urls.get(i)).fallback(R.mipmap.dongtai).placeholder(R.mipmap.dongtai).error(R.mipmap.dongtai).into(imageView);
                }
                mPileLayout.addView(imageView);
            }

        }
        if (topicItem != null) {
            // Cleared and refilled rather than replaced, so any reference to this list already
            // passed on sees the new topics.
            topicItem.clear();
        }
        if (baseList.getTopicList() != null && baseList.getTopicList().size() > 0) {
            topicItem.addAll(baseList.getTopicList());
        }
        if (recordItem != null && recordItem.size() > 0) {
            recordItem.clear();
        }
        // Records found: the list is shown and the empty view hidden. No records: the empty view
        // is shown with its text blanked.
        if (baseList.getRecordList() != null && baseList.getRecordList().size() > 0) {
            mLvRecord.setVisibility(View.VISIBLE);
            mLyNo.setVisibility(View.GONE);
            recordItem.addAll(baseList.getRecordList());
            mLvRecord.setAdapter(myRecordAdapter);
            myRecordAdapter.notifyDataSetChanged();
        } else {
            mLvRecord.setVisibility(View.GONE);
            mLyNo.setVisibility(View.VISIBLE);
            mTvNo.setText("");
        }
        // Set again on each response. position indexes recordItem, and the tapped record's dataId
        // opens its answer details.
        mLvRecord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UIHelper.showAnswerDetails(ShiJuanDetailsActivity.this, queryType, String.valueOf(recordItem.get(position).getDataId()));
            }
        });
    }

    @Override
    public void onCollectionSuccess(BaseList baseList) {
        ToastUtil.showToast(ShiJuanDetailsActivity.this, "操作成功");
        // Fetches the details again, so isCollection and the bookmark icon come from the server
        // after the change.
        getData();
    }

    @OnClick({R.id.shijuan_details_btn_look, R.id.shijuan_details_btn_start})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shijuan_details_btn_look:
                // Without any views the activity screen is not opened, and a toast says there is
                // no exam activity yet.
                if (BrowseSum > 0) {
                    UIHelper.showExamDynamic(this, topicItem, queryType, type, courseId, dataId);
                } else {
                    ToastUtil.showToast(this, "暂无考试动态");
                }
                break;
            case R.id.shijuan_details_btn_start:
                // Starting is not gated on a count, so it runs with whatever topicItem the last
                // response left, which may be empty.
                UIHelper.showAnswer(this, topicItem, queryType, type, courseId, dataId);
                break;
        }
    }
}
