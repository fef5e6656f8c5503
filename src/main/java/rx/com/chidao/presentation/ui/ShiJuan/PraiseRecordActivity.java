/*
 * Lists the praise records for one item. setUpData reads dataId and queryType from the intent and
 * asks the presenter for the records once. The presenter reports back through
 * onExamZuodaPraiseRecordSuccess, which refills the adapter's backing list and attaches the
 * adapter to the list view.
 */
package rx.com.chidao.presentation.ui.ShiJuan;

import android.content.Intent;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import rx.com.chidao.Diy.ListView4ScrollView;
import rx.com.chidao.R;
import rx.com.chidao.model.BaseList;
import rx.com.chidao.model.PraiseRecordList;
import rx.com.chidao.presentation.presenter.ShiJuan.Fragment.PraiseRecordPresenter;
import rx.com.chidao.presentation.presenter.ShiJuan.Fragment.PraiseRecordPresenterImpl;
import rx.com.chidao.presentation.ui.Base.BaseTitelActivity;
import rx.com.chidao.presentation.ui.ShiJuan.Binder.PraiseAdapter;

public class PraiseRecordActivity extends BaseTitelActivity implements PraiseRecordPresenter.ExamZuodaPraiseRecordView {
    @BindView(R.id.praise_list)
    ListView4ScrollView mLvPraise;
    private PraiseRecordPresenter mPresenter;
    private PraiseAdapter praiseAdapter;
    /**
     * The adapter wraps this exact list instance, so changing it and then notifying the adapter
     * changes what is shown.
     */
    private List<PraiseRecordList> praiseRecordItem;
    private String dataId = "0";
    private String queryType = "0";

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_praise;
    }

    @Override
    protected void setUpView() {
        initTitle();
        setTitleLeftBg(false);
        showTitleLeft(true);
        setTitleContent("点赞记录");
        titleLeftFl.setOnClickListener(view -> {
            onBackPressed();
        });
    }

    @Override
    protected void setUpData() {
        // The activity is passed both as the context and as the view that receives the presenter's
        // result callback.
        mPresenter = new PraiseRecordPresenterImpl(this, this);
        praiseRecordItem = new ArrayList<>();
        praiseAdapter = new PraiseAdapter(this, praiseRecordItem);
        Intent intent = getIntent();
        dataId = intent.getStringExtra("dataId");
        queryType = intent.getStringExtra("queryType");
        // The request is sent only after the intent extras are read, so it uses those values
        // instead of the "0" defaults.
        mPresenter.getExamZuodaPraiseRecord(queryType, dataId);
    }

    @Override
    public void onExamZuodaPraiseRecordSuccess(BaseList baseList) {
        if (praiseRecordItem != null) {
            // Old rows are dropped first, so a repeated callback replaces the list rather than
            // appending to it.
            praiseRecordItem.clear();
        }
        // With a null or empty result the list is only cleared; the adapter is attached and
        // notified only when at least one record arrives.
        if (baseList.getPraiseRecordList() != null && baseList.getPraiseRecordList().size() > 0) {
            praiseRecordItem.addAll(baseList.getPraiseRecordList());
            mLvPraise.setAdapter(praiseAdapter);
            praiseAdapter.notifyDataSetChanged();
        }
    }
}
