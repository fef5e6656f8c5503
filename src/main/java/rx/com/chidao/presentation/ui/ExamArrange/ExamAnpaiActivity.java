/*
 * Shows the details of one course exam and routes to answering it or to the user's own answer
 * details. setUpData reads the intent extras that select the exam, every onResume asks
 * ShiJuanPresenter for the details, and the presenter calls back onCourseExamDetailsSuccess. That
 * callback fills the screen and stores topicItem, isAnswer and finishId. The click handler then
 * reads this stored state, so its targets follow the most recent successful load.
 */
package rx.com.chidao.presentation.ui.ExamArrange;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import rx.com.chidao.Diy.PileLayout;
import rx.com.chidao.R;
import rx.com.chidao.Util.UIHelper;
import rx.com.chidao.model.BaseList;
import rx.com.chidao.model.TopicList;
import rx.com.chidao.presentation.presenter.ShiJuan.ShiJuanPresenter;
import rx.com.chidao.presentation.presenter.ShiJuan.ShiJuanPresenterImpl;
import rx.com.chidao.presentation.ui.Base.BaseTitelActivity;
import rx.com.chidao.roundimage.CircleImageView;

public class ExamAnpaiActivity extends BaseTitelActivity implements ShiJuanPresenter.CourseExamDetailsView{
    @BindView(R.id.ly_kaoshi_no)
    LinearLayout mLyNo;


    @BindView(R.id.kaoshi_no_back)
    FrameLayout mBackNo;


    @BindView(R.id.kaoshi_no_tv_name)
    TextView mTvNoName;


    @BindView(R.id.ly_kaoshi_yes)
    LinearLayout mLyYess;

    @BindView(R.id.kaoshi_yes_back)
    FrameLayout mBackYes;


    @BindView(R.id.kaoshi_yes_tv_name)
    TextView mTvYesName;


    @BindView(R.id.kaoshi_yes_tv_avgScore)
    TextView mTvAvgScore;


    @BindView(R.id.kaoshi_yes_tv_allScore)
    TextView mTvAllScore;


    @BindView(R.id.kaoshi_yes_tv_rank)
    TextView mTvRank;


    @BindView(R.id.kaoshi_content_ly_descriptions)
    LinearLayout mLyDescriptions;


    @BindView(R.id.kaoshi_content_tv_descriptions)
    TextView mTvDescriptions;


    @BindView(R.id.kaoshi_content_ly_kaoshiDescriptions)
    LinearLayout mLyKaoshiDescriptions;


    @BindView(R.id.kaoshi_content_tv_kaoshiDescriptions)
    TextView mTvKaoshiDescriptions;

    @BindView(R.id.kaoshi_content_tv_sum)
    TextView mTvSum;


    @BindView(R.id.kaoshi_content_ly_pile)
    PileLayout mLyPile;


    @BindView(R.id.kaoshi_btn)
    Button mBtn;

    /**
     * These "0" values only last until setUpData: getStringExtra returns null for an absent extra,
     * so a missing key leaves null, not "0".
     */
    private String courseId = "0";
    private String dataId = "0";
    private String type = "0";
    private String queryType = "0";
    private String finishId = "0";
    /**
     * Rebuilt on each load as the avatar sources for mLyPile: one entry per user thumbnail,
     * followed by the "1" marker.
     */
    List<String> urls = new ArrayList<>();
    private int isAnswer = 0;//是否作答 0：未答 1：已答 isAnswer值为0时，跳转作答页面；值为1时，跳转答案详情页

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_exam_anpai;
    }


    private ShiJuanPresenter mPresenter;

    /**
     * Filled in place by each load and handed to UIHelper for the answer and look screens; it
     * stays empty until the first load succeeds.
     */
    private List<TopicList> topicItem = new ArrayList<>();

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume means that coming back from another screen reloads the details.
        // mPresenter must already exist here, so setUpData has to run before the first onResume.
        mPresenter.getCourseExamDetails(queryType,dataId,courseId, type);
    }

    @Override
    protected void setUpView() {
        mBackNo.setOnClickListener(v -> {
            onBackPressed();
        });
        mBackYes.setOnClickListener(v -> {
            onBackPressed();
        });
    }

    @Override
    protected void setUpData() {
        mPresenter = new ShiJuanPresenterImpl(this, this);
        Intent intent = getIntent();
        dataId = intent.getStringExtra("dataId");
        courseId = intent.getStringExtra("courseId");
        type = intent.getStringExtra("type");
        queryType = intent.getStringExtra("queryType");
    }

    /**
     * Both buttons share this handler, and it picks the action by view id.
     */
    @OnClick({R.id.kaoshi_btn, R.id.kaoshi_content_btn_look})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.kaoshi_content_btn_look:
                UIHelper.showExamAnpaiDynamic(this,topicItem,queryType,type,courseId,dataId);
                break;
            case R.id.kaoshi_btn:
                // isAnswer comes from the last load. 0 opens the answering screen with the loaded
                // topics, and any other value opens the answer details keyed by finishId. Before
                // any load it is 0 and topicItem is still empty.
                if(isAnswer ==0){
                    UIHelper.showAnswer(this,topicItem,queryType,type,courseId,dataId);
                }else{
                    UIHelper.showAnswerDetails(this,queryType,String.valueOf(finishId));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCourseExamDetailsSuccess(BaseList item) {
        finishId = String.valueOf(item.getFinishId());
        // The list is cleared and refilled rather than replaced, so a response with no topics
        // leaves it empty instead of keeping stale ones.
        if(topicItem!=null){
            topicItem.clear();
        }
        if(item.getTopicList()!=null&&item.getTopicList().size()>0){
            topicItem.addAll(item.getTopicList());
        }
        isAnswer = item.getIsAnswer();
        // Switches between the two header panels. Both show the name with the topic count, e.g.
        // name "Unit 3" and topicSum 20 give "Unit 3（共20题）". Only the answered panel adds the
        // average score, total score and rank.
        if(isAnswer==0){
            mLyNo.setVisibility(View.VISIBLE);
            mLyYess.setVisibility(View.GONE);

            mTvNoName.setText(item.getName()+"（共"+item.getTopicSum()+"题）");

            mBtn.setText("开始考试");
        }else{
            mLyNo.setVisibility(View.GONE);
            mLyYess.setVisibility(View.VISIBLE);

            mTvYesName.setText(item.getName()+"（共"+item.getTopicSum()+"题）");

            mTvAvgScore.setText(item.getAvgScore()+"");
            mTvAllScore.setText(item.getAllScore()+"");
            mTvRank.setText(item.getRank()+"");

            mBtn.setText("我的答题详情");
        }

        // TextUtils.isEmpty covers both null and "", so a block shown by an earlier load is hidden
        // again when its text disappears.
        if(!TextUtils.isEmpty(item.getDescriptions())){
            mLyDescriptions.setVisibility(View.VISIBLE);
            mTvDescriptions.setText(item.getDescriptions());
        }else{
            mLyDescriptions.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(item.getKaoshiDescriptions())){
            mLyKaoshiDescriptions.setVisibility(View.VISIBLE);
            mTvKaoshiDescriptions.setText(item.getKaoshiDescriptions());
        }else{
            mLyKaoshiDescriptions.setVisibility(View.GONE);
        }

        // Browse count over total users, e.g. 12 and 40 give "12/40".
        mTvSum.setText(item.getBrowseSum()+"/"+item.getAllUserSum());


        if(urls.size()>0&&urls!=null){
            urls.clear();
        }

        // With no users, the pile gets exactly one view showing R.mipmap.kong.
        if(item.getUserList()==null||item.getUserList().size()==0){
            LayoutInflater inflater = LayoutInflater.from(this);
            // Cleared here too, so repeated loads with no users keep a single placeholder.
            mLyPile.removeAllViews();

            CircleImageView view = (CircleImageView) inflater.inflate(R.layout.item_praise, mLyPile, false);
            Glide.with(this).load(R.mipmap.kong).into(view);
            mLyPile.addView(view);

        }else{

            LayoutInflater inflater = LayoutInflater.from(this);
            mLyPile.removeAllViews();
            // For example, three users give four urls (three thumbnails, then "1"), so four
            // avatars are added in that order.
            for(int i=0;i<item.getUserList().size();i++){
                urls.add(item.getUserList().get(i).getUserThumb());
            }
            urls.add("1");
            for (int i = 0; i < urls.size(); i++) {
                // 我们可以在这里创建自己的View，比如圆形头像
                CircleImageView view = (CircleImageView) inflater.inflate(R.layout.item_praise, mLyPile, false);
                // The "1" marker loads R.mipmap.kong, and so would a thumbnail whose value is "1".
                // A thumbnail that is null, still loading or fails to load shows R.mipmap.dongtai.
                if (TextUtils.equals(urls.get(i), "1")) {
                    Glide.with(this).load(R.mipmap.kong).into(view);
                } else {
                    Glide.with(this).load(urls.get(i)).fallback(R.mipmap.dongtai).placeholder(R.mipmap.dongtai).error(R.mipmap.dongtai).into(view);
                }
                mLyPile.addView(view);
            }
        }
    }
}
