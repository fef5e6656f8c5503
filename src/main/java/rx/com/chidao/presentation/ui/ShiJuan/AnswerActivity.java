/*
 * Runs an exam screen that shows one question at a time from the question list passed in the
 * launching intent, with the zero-based position kept in count. Every path that changes the
 * position or an answer ends in SetAdappter, which refills the one-item list topicLists with
 * topicItem.get(count) and rebinds the adapter and its answer listener. Answers and marks are
 * written straight into the objects in topicItem, and that list is also sent to the answer card,
 * whose chosen index comes back through onActivityResult. Submitting walks all questions to build
 * pipe-separated id strings and passes them to the presenter only when every question has at least
 * one chosen answer. onAddExamSuccess then closes the screen.
 */
package rx.com.chidao.presentation.ui.ShiJuan;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cd.openlib.common.utils.ToastUtil;
import com.cd.openlib.common.view.dialog.HintDialog;
import com.cd.openlib.common.view.dialog.Interface.OnEnterClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.com.chidao.Diy.ListView4ScrollView;
import rx.com.chidao.R;
import rx.com.chidao.model.AnswerList;
import rx.com.chidao.model.BaseList;
import rx.com.chidao.model.TopicList;
import rx.com.chidao.presentation.presenter.ShiJuan.AnswerAddPresenter;
import rx.com.chidao.presentation.presenter.ShiJuan.AnswerAddPresenterImpl;
import rx.com.chidao.presentation.ui.Base.BaseTitelActivity;
import rx.com.chidao.presentation.ui.ShiJuan.Binder.AnswerAdapter;

/**
 * Implements AddExamView so the presenter can report a successful submission through
 * onAddExamSuccess.
 */
public class AnswerActivity extends BaseTitelActivity implements AnswerAddPresenter.AddExamView {
    @BindView(R.id.answer_fl_left)
    FrameLayout mFlLeft;
    @BindView(R.id.answer_tv_title)
    TextView mTvCenter;
    @BindView(R.id.answer_fl_biaoji)
    FrameLayout mFlBiaoJi;
    @BindView(R.id.answer_img_bioaji)
    ImageView mImgBiaoJi;
    @BindView(R.id.answer_fl_datika)
    FrameLayout mFlDatika;
    @BindView(R.id.answer_list)
    ListView4ScrollView mLv;

    @BindView(R.id.answer_btn_up)
    Button mBtnUp;//上一题
    @BindView(R.id.answer_btn_down)
    Button mBtnDown;//下一题或提交

    private AnswerAddPresenter mPresenter;

    private AnswerAdapter answerAdapter;

    /**
     * Selections, marks and the per-question answered flag are stored on these objects, so this
     * list is the only record of the user's answers.
     */
    private List<TopicList> topicItem;//所有题目
    /**
     * Holds only the current question; the adapter is built over this list object, so SetAdappter
     * clears and refills it rather than replacing it.
     */
    private List<TopicList> topicLists;
    /**
     * Compared against the request code in onActivityResult so only the answer card's result moves
     * the current question.
     */
    private int REQUEST_CODE = 666;

    /**
     * setUpData overwrites these defaults with intent extras, and they are passed unchanged to the
     * presenter on submit.
     */
    private String queryType = "0";
    private String Type = "0";
    private String courseId = "0";
    private String dataId = "0";

    /**
     * Zero-based, so the title shows count + 1 and the last question sits at mSize - 1.
     */
    private int count = 0;//当前第几道题
    private int mSize = 0;//总共多少道题
    /**
     * Copied from the current question in SetAdappter and read by the answer listener to choose
     * exclusive or toggle selection.
     */
    private int type = 1; //1=单选 ；2=多选

    /**
     * Rebuilt from scratch on each ShowDialog call and kept as fields so the confirm callback
     * sends the strings built just before the dialog opened.
     */
    private String Str1 = "";//题目id
    private String Str2 = "";//答案id
    private String Str2_1 = "";//多选答案id

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_answer;
    }

    @Override
    protected void setUpView() {
        mFlLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaving goes through a confirm dialog rather than finishing at once.
                ShowBack();
            }
        });
        //标记
        mFlBiaoJi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the mark on the current question; SetAdappter then swaps the mark icon to
                // match.
                if (topicItem.get(count).isSign()) {
                    topicItem.get(count).setSign(false);
                } else {
                    topicItem.get(count).setSign(true);
                }
                SetAdappter();
            }
        });
        //答题卡
        mFlDatika.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AnswerActivity.this, AnswerCardActivity.class);
                // The whole list goes to the card so it can show each question; the tapped index
                // returns in onActivityResult.
                intent.putExtra("topicItem", (Serializable) topicItem);
                startActivityForResult(intent, REQUEST_CODE);
            }
        });
    }

    @Override
    protected void setUpData() {
        mPresenter = new AnswerAddPresenterImpl(this, this);
        topicItem = new ArrayList<>();

        // The intent needs a question list with at least one entry, since mSize and every later
        // topicItem.get(count) depend on it.
        topicItem = (List<TopicList>) getIntent().getSerializableExtra("topicItem");
        queryType = getIntent().getStringExtra("queryType");
        Type = getIntent().getStringExtra("type");
        courseId = getIntent().getStringExtra("courseId");
        dataId = getIntent().getStringExtra("dataId");

        mSize = topicItem.size();

        if (count == 0) {
            mBtnUp.setTextColor(getResources().getColor(R.color.gray_line2));
            mBtnUp.setBackground(getResources().getDrawable(R.drawable.btn_bg_kuang_gray));
        } else {
            mBtnUp.setTextColor(getResources().getColor(R.color.blue_2));
            mBtnUp.setBackground(getResources().getDrawable(R.drawable.btn_bg_kuang_blue));
        }
        // With a single question the first screen is already the last, so the down button reads as
        // submit from the start.
        if (count + 1 == mSize) {
            mBtnDown.setText("提交");
        }
        //题号从1开始
        for (int i = 0; i < topicItem.size(); i++) {
            topicItem.get(i).setCount(i + 1);
        }
        topicLists = new ArrayList<>();
        // The adapter is tied to topicLists, which SetAdappter fills with the current question.
        answerAdapter = new AnswerAdapter(this, topicLists);
        SetAdappter();
    }


    @OnClick({R.id.answer_btn_up, R.id.answer_btn_down})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.answer_btn_up://上一题
                //设置按钮
                mBtnDown.setText("下一题>");

                // Decrement first, then clamp: from count 0 it becomes -1, is reset to 0 and
                // nothing is redrawn; from count 1 it becomes 0, the question redraws, and the
                // check below turns the up button gray again.
                count--;

                if (count >= 0) {
                    mBtnUp.setTextColor(getResources().getColor(R.color.blue_2));
                    mBtnUp.setBackground(getResources().getDrawable(R.drawable.btn_bg_kuang_blue));

                    SetAdappter();
                } else {
                    count = 0;
                    mBtnUp.setTextColor(getResources().getColor(R.color.gray_line2));
                    mBtnUp.setBackground(getResources().getDrawable(R.drawable.btn_bg_kuang_gray));
                }

                if (count == 0) {
                    mBtnUp.setTextColor(getResources().getColor(R.color.gray_line2));
                    mBtnUp.setBackground(getResources().getDrawable(R.drawable.btn_bg_kuang_gray));
                }
                break;
            case R.id.answer_btn_down://下一题
                // On the last question, e.g. count 4 of 5, the down button opens the submit check
                // instead of advancing.
                if (count + 1 == mSize) {
                    mBtnDown.setText("提交");
                    ShowDialog();
                } else {
                    count++;
                    mBtnUp.setTextColor(getResources().getColor(R.color.blue_2));
                    mBtnUp.setBackground(getResources().getDrawable(R.drawable.btn_bg_kuang_blue));

                    SetAdappter();
                }

                // After advancing, e.g. from count 3 to 4 of 5, the button already reads submit on
                // arrival at the last question.
                if (count + 1 == mSize) {
                    mBtnDown.setText("提交");
                    if (count > 0) {
                        mBtnUp.setTextColor(getResources().getColor(R.color.blue_2));
                        mBtnUp.setBackground(getResources().getDrawable(R.drawable.btn_bg_kuang_blue));
                    }

                }
                break;
        }
    }

    /**
     * 设置适配器
     */
    private void SetAdappter() {

        // Redraws everything for topicItem.get(count): mark icon, title, question type and the
        // one-item list, then reattaches the adapter and reinstalls the answer listener.
        if (topicLists != null) {
            topicLists.clear();
        }

        if (topicItem.get(count).isSign()) {
            mImgBiaoJi.setImageDrawable(getResources().getDrawable(R.mipmap.biaoji_y));
        } else {
            mImgBiaoJi.setImageDrawable(getResources().getDrawable(R.mipmap.biaoji_n));
        }

        // For count 2 of 10 questions the title reads 3/10.
        mTvCenter.setText((count + 1) + "/" + mSize);

        // Must be set before the listener runs, since DoClick reads type to pick the selection
        // rule.
        type = topicItem.get(count).getType();
        topicLists.add(topicItem.get(count));

        mLv.setAdapter(answerAdapter);
        answerAdapter.notifyDataSetChanged();
        event();
    }


    /**
     * Selections go to the current question in topicItem, not to the copy in topicLists, so they
     * survive moving between questions.
     */
    private void event() {
        answerAdapter.setOperClickListener(new AnswerAdapter.OperClickListener() {
            @Override
            public void DoClick(View view, AnswerList item) {
                //单选
                if (type == 1) {
                    // Single choice: selects only the option whose dataId matches the tapped one
                    // and clears all others, so tapping a chosen option again keeps it chosen.
                    for (int i = 0; i < topicItem.get(count).getAnswerList().size(); i++) {
                        if (topicItem.get(count).getAnswerList().get(i).getDataId() == item.getDataId()) {
                            topicItem.get(count).getAnswerList().get(i).setChoose(true);
                        } else {
                            topicItem.get(count).getAnswerList().get(i).setChoose(false);
                        }
                    }
                } else {
                    //多选
                    for (int i = 0; i < topicItem.get(count).getAnswerList().size(); i++) {
                        // Multiple choice: toggles only the tapped option, so tapping A then C
                        // leaves both chosen and tapping A again leaves only C.
                        if (topicItem.get(count).getAnswerList().get(i).getDataId() == item.getDataId()) {
                            if (topicItem.get(count).getAnswerList().get(i).isChoose()) {
                                topicItem.get(count).getAnswerList().get(i).setChoose(false);
                            } else {
                                topicItem.get(count).getAnswerList().get(i).setChoose(true);
                            }
                        }
                    }
                }

                // A question counts as answered when at least one option is chosen; ShowDialog
                // reads this flag to block submission.
                int chosenCount = 0;
                for (int i = 0; i < topicItem.get(count).getAnswerList().size(); i++) {
                    if (topicItem.get(count).getAnswerList().get(i).isChoose()) {
                        chosenCount++;
                    }
                }

                if (chosenCount > 0) {
                    topicItem.get(count).setChoose(true);
                } else {
                    topicItem.get(count).setChoose(false);
                }
                SetAdappter();
            }
        });
    }

    /**
     * 显示退出dialog
     */
    private void ShowBack() {
        // Confirming finishes the screen without sending anything, so the answers are dropped.
        HintDialog dialog = showMessageDialog(this, "返回后当前考试内容将不保存，确定返回吗？", true);
        //设置标题
        dialog.setDialogTitle("提示");
        dialog.setOnEnterClickListener(new OnEnterClickListener() {
            @Override
            public void onEnter() {
                finish();
            }
        });
    }

    /**
     * 显示提交dialog
     */
    private void ShowDialog() {
        // Reset before each build so a repeated submit attempt does not append to the previous
        // strings.
        Str1 = "";
        Str2 = "";
        Str2_1 = "";
        int unansweredCount = 0;

        for (int i = 0; i < topicItem.size(); i++) {
            if (!topicItem.get(i).isChoose()) {
                unansweredCount++;
            }

            // For questions 7 and 8 with answers 21 and 30,31 chosen, Str1 becomes 7|8| and Str2
            // becomes 21,|30,31,| with one bar-separated group per question.
            Str1 = Str1 + topicItem.get(i).getDataId() + "|";
            // Cleared per question so each group holds only that question's chosen answer ids.
            Str2_1 = "";
            for (int j = 0; j < topicItem.get(i).getAnswerList().size(); j++) {
                if (topicItem.get(i).getAnswerList().get(j).isChoose()) {
                    Str2_1 = Str2_1 + topicItem.get(i).getAnswerList().get(j).getDataId() + ",";
                }
            }
            Str2 = Str2 + Str2_1 + "|";
        }

        // Any unanswered question blocks submission with a toast; the strings are still built but
        // not sent.
        if (unansweredCount > 0) {
            ToastUtil.showToast(this, "题目未全部作答，无法提交");
        } else {
            HintDialog dialog = showMessageDialog(this, "确定提交吗？", true);
            //设置标题
            dialog.setDialogTitle("确认提示");
            dialog.setOnEnterClickListener(new OnEnterClickListener() {
                @Override
                public void onEnter() {
                    // The result arrives in onAddExamSuccess, which closes the screen.
                    mPresenter.getAddExam(queryType, Type, courseId, dataId, Str1, Str2);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the card's OK result is handled; backing out of the card leaves count unchanged.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            // The card returns the index as a string, and it becomes the new count directly; the
            // buttons then follow the question shown.
            count = Integer.parseInt(data.getStringExtra("count"));
            if (count + 1 == mSize) {
                mBtnDown.setText("提交");
            } else {
                mBtnDown.setText("下一题>");
            }
            if (count == 0) {
                mBtnUp.setTextColor(getResources().getColor(R.color.gray_line2));
                mBtnUp.setBackground(getResources().getDrawable(R.drawable.btn_bg_kuang_gray));
            } else {
                mBtnUp.setTextColor(getResources().getColor(R.color.blue_2));
                mBtnUp.setBackground(getResources().getDrawable(R.drawable.btn_bg_kuang_blue));
            }
            SetAdappter();
        }
    }

    @Override
    public void onAddExamSuccess(BaseList data) {
        ToastUtil.showToast(this, "操作成功");
        finish();
    }
}
