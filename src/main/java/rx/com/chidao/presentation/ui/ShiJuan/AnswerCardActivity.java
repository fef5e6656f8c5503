/*
 * Shows every question from the intent in a grid as an answer card and returns the tapped position
 * to the caller. The adapter is built over topicLists, which is filled with the passed questions
 * before the grid is bound. Tapping a cell sets RESULT_OK with the zero-based position as a string
 * under count and finishes; back from the title bar returns without a result.
 */
package rx.com.chidao.presentation.ui.ShiJuan;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import rx.com.chidao.R;
import rx.com.chidao.model.TopicList;
import rx.com.chidao.presentation.ui.Base.BaseTitelActivity;
import rx.com.chidao.presentation.ui.ShiJuan.Binder.AnswerCardAdapter;

public class AnswerCardActivity extends BaseTitelActivity {

    @BindView(R.id.answer_card_gv)
    GridView mGridView;

    private AnswerCardAdapter answerCardAdapter;
    private List<TopicList> topicItem;
    private List<TopicList> topicLists;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_answer_card;
    }

    @Override
    protected void setUpView() {
        initTitleView();
    }

    private void initTitleView(){
        initTitle();
        setTitleLeftBg(false);
        showTitleLeft(true);
        setTitleContent("答题卡");
        titleLeftFl.setOnClickListener(view -> onBackPressed());
    }
    @Override
    protected void setUpData() {
        topicItem = new ArrayList<>();
        topicLists = new ArrayList<>();
        answerCardAdapter = new AnswerCardAdapter(this,topicLists);

        // Replaces the empty list created above; the questions come from AnswerActivity's
        // topicItem extra.
        topicItem = (List<TopicList>) getIntent().getSerializableExtra("topicItem");

        topicLists.addAll(topicItem);

        mGridView.setAdapter(answerCardAdapter);
        answerCardAdapter.notifyDataSetChanged();


        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
                //选择题目，跳转并刷新
                Intent intent = new Intent();
                // The position is sent as a String, e.g. the fourth cell gives "3", matching the
                // getStringExtra and parseInt in AnswerActivity.
                intent.putExtra("count",index+"");
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }
}
