/*
 * Shows the detail page of one arranged exam: its name, question count and average score, the
 * user's own score and rank once answered, and a ranking list of users that can be praised.
 * setUpView reads the arguments that requestData sends from setUpData, so setUpView has to run
 * first. The presenter then calls onKaoshiAnpaiExamDynamicSuccess, which refills the header and
 * the userItem list behind paimingAdapter. A successful praise, and showing the fragment again
 * after it was hidden, both send the same request, so the page is redrawn from a fresh reply.
 */
package rx.com.chidao.presentation.ui.ExamArrange.Fragment;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cd.openlib.common.base.fragments.BaseFragment;
import com.cd.openlib.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.com.chidao.R;
import rx.com.chidao.Util.UIHelper;
import rx.com.chidao.model.BaseList;
import rx.com.chidao.model.TopicList;
import rx.com.chidao.model.UserList;
import rx.com.chidao.presentation.presenter.KaoshiAnpai.KaoshiAnpaiExamDynamicPresenter;
import rx.com.chidao.presentation.presenter.KaoshiAnpai.KaoshiAnpaiExamDynamicPresenterImpl;
import rx.com.chidao.presentation.presenter.ShiJuan.Fragment.PraisePresenter;
import rx.com.chidao.presentation.presenter.ShiJuan.Fragment.PraisePresenterImpl;
import rx.com.chidao.presentation.ui.ExamArrange.Binder.PaimingAdapter;

public class AnpaiFragmentDetails extends BaseFragment implements PraisePresenter.AddExamZuodaPraiseView, KaoshiAnpaiExamDynamicPresenter.KaoshiAnpaiExamDynamicView {
    @BindView(R.id.fragment_details_tv_name)
    TextView mName;
    @BindView(R.id.fragment_details_tv_topicSum)
    TextView mTopicSum;
    @BindView(R.id.fragment_details_tv_avgScore)
    TextView mAvgScore;
    @BindView(R.id.fragment_details_tv_allScore)
    TextView mAllScore;
    @BindView(R.id.fragment_details_tv_rank)
    TextView mRank;
    @BindView(R.id.fragment_details_ly_done)
    LinearLayout mLyDone;
    @BindView(R.id.fragment_details_ly_do)
    LinearLayout mLyDo;
    @BindView(R.id.fragment_details_tv_glSum)
    TextView mGlSum;
    @BindView(R.id.fragment_details_list)
    ListView mLv;

    private String queryType = "0";
    private String Type = "0";
    private String courseId = "0";
    private String dataId = "0";
    private KaoshiAnpaiExamDynamicPresenter mPresenter;
    private PraisePresenter mPraisePresenter;
    /**
     * topicItem is only handed on to the answer screen when the start button is pressed; nothing
     * else here reads it.
     */
    private List<TopicList> topicItem;
    /**
     * userItem is cleared and refilled in place on each reply rather than replaced, so
     * paimingAdapter keeps showing the same backing list.
     */
    private List<UserList> userItem;
    private PaimingAdapter paimingAdapter;

    @Override
    protected void setUpView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            topicItem = (List<TopicList>) bundle.getSerializable("topicItem");
            // Each getString here overwrites the "0" default and gives null if its key is missing
            // from the bundle; the defaults hold only when there is no bundle at all.
            queryType = bundle.getString("queryType");
            Type = bundle.getString("Type");
            courseId = bundle.getString("courseId");
            dataId = bundle.getString("dataId");
        }
    }

    @Override
    protected void setUpData() {
        mPresenter = new KaoshiAnpaiExamDynamicPresenterImpl(getActivity(), this);
        mPraisePresenter = new PraisePresenterImpl(getActivity(), this);
        userItem = new ArrayList<>();
        paimingAdapter = new PaimingAdapter(mContext, userItem);

        requestData();
        event();
    }

    private void event() {
        paimingAdapter.setOperClickListener(new PaimingAdapter.OperClickListener() {
            @Override
            public void onPraiseClick(UserList item) {
                //点赞
                if (item.getIsPraise() == 0) {
                    // Only rows whose isPraise is 0 send a praise, so a row already praised does
                    // nothing; the row's own dataId goes out with this page's queryType.
                    mPraisePresenter.getAddExamZuodaPraise(queryType, String.valueOf(item.getDataId()));
                }

            }

        });
    }

    private void requestData() {
        mPresenter.getKaoshiAnpaiExamDynamic(courseId, dataId);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-fetching when the fragment reappears brings in scores and ranks that changed while it
        // was hidden.
        if (!hidden) {
            Log.e("one", "可见");
            requestData();
        } else {
            Log.e("one", "不可见");
        }
    }

    @Override
    public void onAddExamZuodaPraiseSuccess(BaseList baseList) {
        ToastUtil.showToast(mContext, "操作成功");
        // The praised row's new state comes from the re-fetched reply, not from any local change
        // to the list.
        requestData();
    }

    @OnClick({R.id.fragment_details_btn_start, R.id.fragment_details_tv_glSum})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_details_btn_start:
                //开始答题
                UIHelper.showAnswer(getActivity(), topicItem, queryType, Type, courseId, dataId);
                break;
            case R.id.fragment_details_tv_glSum:
                //点赞
                UIHelper.showPraise(mContext, queryType, dataId);
                break;
        }
    }

    @Override
    public void onKaoshiAnpaiExamDynamicSuccess(BaseList baseList) {
        mName.setText(baseList.getName());
        mTopicSum.setText("（共" + baseList.getTopicSum() + "题）");
        mAvgScore.setText(baseList.getAvgScore() + "");

        // An isAnswer of 0 means not yet answered: the "do" block shows and score and rank become
        // dashes. Any other value shows the "done" block with the real score, rank and
        // encouragement count.
        if (baseList.getIsAnswer() == 0) {
            mLyDone.setVisibility(View.GONE);
            mLyDo.setVisibility(View.VISIBLE);
            mAllScore.setText("—");
            mRank.setText("—");
        } else {
            mLyDone.setVisibility(View.VISIBLE);
            mLyDo.setVisibility(View.GONE);
            // Only the count sits inside the font tag, so Html.fromHtml draws just the number in
            // orange.
            mGlSum.setText(Html.fromHtml("我收到<font color='#FF9500'>" + baseList.getGlSum() + "</font>条鼓励＞"));
            mAllScore.setText(baseList.getAllScore() + "");
            mRank.setText(baseList.getRank() + "");
        }

        if (userItem != null) {
            userItem.clear();
            // The list is told of the clear, so an empty reply shows no old rows.
            paimingAdapter.notifyDataSetChanged();
        }

        if (baseList.getUserList() != null && baseList.getUserList().size() > 0) {
            userItem.addAll(baseList.getUserList());
            // The adapter is attached only when the reply has rows, so after an empty first reply
            // the ListView has no adapter at all.
            mLv.setAdapter(paimingAdapter);
            paimingAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.exam_anpai_dynamic_fragment_details;
    }
}
