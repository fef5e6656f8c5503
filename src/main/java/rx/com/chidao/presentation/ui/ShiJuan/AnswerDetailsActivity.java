/*
 * Shows the results of a finished exam: title, answer time, total score, and a question list that
 * can be switched between all questions and wrong ones. Each filter tap sets type and requests the
 * data again through the presenter with queryType, dataId and the type as a string.
 * onExamZuodaDetailsSuccess writes the header, refills the adapter's list in place, and swaps
 * between the list and the no-data layout.
 */
package rx.com.chidao.presentation.ui.ShiJuan;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import rx.com.chidao.R;
import rx.com.chidao.model.BaseList;
import rx.com.chidao.model.TopicList;
import rx.com.chidao.presentation.presenter.ShiJuan.AnswerDetailsPresenter;
import rx.com.chidao.presentation.presenter.ShiJuan.AnswerDetailsPresenterImpl;
import rx.com.chidao.presentation.ui.Base.BaseTitelActivity;
import rx.com.chidao.presentation.ui.ShiJuan.Binder.AnswerDetailsAdapter;

public class AnswerDetailsActivity extends BaseTitelActivity implements AnswerDetailsPresenter.ExamZuodaDetailsView {

    @BindView(R.id.answer_details_tv_title)
    TextView mTvTitle;
    @BindView(R.id.answer_details_tv_addTime)
    TextView mTvAddTime;
    @BindView(R.id.answer_details_tv_score)
    TextView mTvScore;

    @BindView(R.id.answer_details_tv_all)
    TextView mTvAll;
    @BindView(R.id.answer_details_bg_all)
    View mBgAll;
    @BindView(R.id.answer_details_tv_err)
    TextView mTvErr;
    @BindView(R.id.answer_details_bg_err)
    View mBgErr;

    @BindView(R.id.answer_details_list)
    ListView mLv;
    @BindView(R.id.ly_no_data)
    LinearLayout mLyNo;

    private AnswerDetailsPresenter mPresenter;

    private AnswerDetailsAdapter answerDetailsAdapter;
    private List<TopicList> topicItem;

    /**
     * Sent to the presenter as the filter value; the buttons set only 0 or 2.
     */
    private int type = 0;       //0=所有，2=错误
    private String dataId = "0";
    private String queryType = "0";

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_answer_details;
    }

    @Override
    protected void setUpView() {
        initTitleView();
    }

    private void initTitleView() {
        initTitle();
        setTitleLeftBg(false);
        showTitleLeft(true);
        setTitleContent("答案详情");
        titleLeftFl.setOnClickListener(view -> onBackPressed());
    }

    @Override
    protected void setUpData() {
        mPresenter = new AnswerDetailsPresenterImpl(this, this);

        topicItem = new ArrayList<>();
        // The adapter holds this same list object, so later loads clear and refill it instead of
        // replacing it.
        answerDetailsAdapter = new AnswerDetailsAdapter(this, topicItem);

        Intent intent = getIntent();

        dataId = intent.getStringExtra("dataId");
        queryType = intent.getStringExtra("queryType");

        // The first load uses type 0, matching the all tab.
        getData();
    }

    private void getData() {
        mPresenter.getExamZuodaDetails(queryType, dataId, String.valueOf(type));
    }

    @OnClick({R.id.answer_details_btn_all, R.id.answer_details_btn_err})
    public void onClick(View view) {
        switch (view.getId()) {
            // Highlights the all tab and dims the wrong-answers tab, then reloads; the other case
            // does the reverse with type 2.
            case R.id.answer_details_btn_all:
                mTvAll.setTextColor(getResources().getColor(R.color.blue_2));
                mBgAll.setBackgroundColor(getResources().getColor(R.color.blue_2));
                mTvErr.setTextColor(getResources().getColor(R.color.gray_line2));
                mBgErr.setBackgroundColor(getResources().getColor(R.color.white));
                type = 0;
                getData();
                break;
            case R.id.answer_details_btn_err:
                mTvAll.setTextColor(getResources().getColor(R.color.gray_line2));
                mBgAll.setBackgroundColor(getResources().getColor(R.color.white));
                mTvErr.setTextColor(getResources().getColor(R.color.blue_2));
                mBgErr.setBackgroundColor(getResources().getColor(R.color.blue_2));
                type = 2;
                getData();
                break;
        }
    }

    @Override
    public void onExamZuodaDetailsSuccess(BaseList data) {
        mTvTitle.setText(data.getName());
        mTvAddTime.setText("答题时间：" + data.getAddTime());
        // Appending an empty string hands setText a String whatever type the score has.
        mTvScore.setText(data.getAllScore() + "");

        // The list is emptied before each response is applied so switching filters does not mix
        // old and new questions.
        if (topicItem != null) {
            topicItem.clear();
        }

        // A null or empty question list shows the no-data layout and hides the list.
        if (data.getTopicList() != null && data.getTopicList().size() > 0) {
            mLyNo.setVisibility(View.GONE);
            mLv.setVisibility(View.VISIBLE);

            topicItem.addAll(data.getTopicList());

            mLv.setAdapter(answerDetailsAdapter);
            answerDetailsAdapter.notifyDataSetChanged();
        } else {
            mLyNo.setVisibility(View.VISIBLE);
            mLv.setVisibility(View.GONE);
        }
    }
}
