/*
 * Shows one of two fragments, a details view and an analysis view, in the ly_exam_dynamic
 * container, with two tabs to switch between them. setUpData reads the topic list and id strings
 * from the launching intent, then initFragment gives both fragments one argument Bundle and shows
 * the details fragment. Each tab click swaps the tab indicators and, when the chosen tab is not
 * already showing, hides the current fragment and shows the other one. lastfragment always holds
 * the index in fragments of the visible fragment, 0 or 1.
 */
package rx.com.chidao.presentation.ui.ShiJuan;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.com.chidao.R;
import rx.com.chidao.model.TopicList;
import rx.com.chidao.presentation.ui.Base.BaseTitelActivity;
import rx.com.chidao.presentation.ui.ShiJuan.Fragment.FragmentDetails;
import rx.com.chidao.presentation.ui.ShiJuan.Fragment.FragmentFenXi;

public class ExamDynamicActivity extends BaseTitelActivity {
    @BindView(R.id.btn_left_btn)
    ImageView mBtnLf;
    @BindView(R.id.bg_details)
    TextView mBgDetails;
    @BindView(R.id.bg_fenxi)
    TextView mBgFenxi;
    @BindView(R.id.ly_exam_dynamic)
    LinearLayout mLyExamDyanmic;
    private List<TopicList> topicItem;
    private FragmentDetails mFragmentDetails;
    private FragmentFenXi mFragmentFenXi;
    private int lastfragment = 0;//用于记录上个选择的Fragment
    /**
     * These "0" defaults are replaced in setUpData, where getStringExtra returns null for any
     * extra the intent lacks.
     */
    private String queryType = "0";
    private String Type = "0";
    private String courseId = "0";
    private String dataId = "0";
    /**
     * Index 0 is the details fragment and index 1 the analysis fragment, the same numbering that
     * lastfragment and onClick use.
     */
    private Fragment[] fragments;


    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_examdynamic;
    }

    @Override
    protected void setUpView() {
        mBtnLf.setOnClickListener(view -> {
            onBackPressed();
        });
    }

    @Override
    protected void setUpData() {
        topicItem = new ArrayList<>();
        // The serialized topic list is passed unchanged into the fragments' arguments.
        topicItem = (List<TopicList>) getIntent().getSerializableExtra("topicItem");
        queryType = getIntent().getStringExtra("queryType");
        Type = getIntent().getStringExtra("type");
        courseId = getIntent().getStringExtra("courseId");
        dataId = getIntent().getStringExtra("dataId");
        // Must run after the extras are read, because the Bundle copies the field values current
        // at that moment.
        initFragment();
    }

    /**
     * 初始化Fragment
     */
    private void initFragment() {
        mFragmentDetails = new FragmentDetails();
        mFragmentFenXi = new FragmentFenXi();

        // Both fragments get the same Bundle instance. The type value, read from the extra "type",
        // is stored under the key "Type".
        Bundle b = new Bundle();
        b.putSerializable("topicItem", (Serializable) topicItem);
        b.putString("queryType", queryType);
        b.putString("dataId", dataId);
        b.putString("Type", Type);
        b.putString("courseId", courseId);
        b.putString("dataId", dataId);
        mFragmentDetails.setArguments(b);
        mFragmentFenXi.setArguments(b);
        fragments = new Fragment[]{mFragmentDetails, mFragmentFenXi};
        // Details is the first fragment shown, so the tracked index starts at 0.
        lastfragment = 0;
        // replace clears the container and adds only the details fragment. The analysis fragment
        // is added later, on the first switch to it.
        getSupportFragmentManager().beginTransaction().replace(R.id.ly_exam_dynamic, mFragmentDetails).show(mFragmentDetails).commit();
    }

    @OnClick({R.id.btn_ly_details, R.id.btn_ly_fenxi})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ly_details:
                // INVISIBLE rather than GONE keeps the hidden indicator's space, so the tab row
                // does not shift.
                mBgDetails.setVisibility(View.VISIBLE);
                mBgFenxi.setVisibility(View.INVISIBLE);
                // Tapping the tab that is already active only refreshes the indicators and starts
                // no transaction.
                if (lastfragment != 0) {
                    switchFragment(lastfragment, 0);
                    lastfragment = 0;
                }
                break;
            case R.id.btn_ly_fenxi:

                mBgDetails.setVisibility(View.INVISIBLE);
                mBgFenxi.setVisibility(View.VISIBLE);
                if (lastfragment != 1) {
                    // switchFragment reads the old index from its argument, so the field is
                    // updated only after the call.
                    switchFragment(lastfragment, 1);
                    lastfragment = 1;

                }
                break;

        }
    }

    /**
     * 切换Fragment
     *
     * @param lastfragment
     * @param index
     */
    private void switchFragment(int lastfragment, int index) {
        // The parameter lastfragment shadows the field of the same name; this method reads only
        // its arguments and never changes the field.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(fragments[lastfragment]);
        // Each fragment is added at most once. Later switches only hide and show it, so the
        // fragment instance and its state persist between tab changes.
        if (!fragments[index].isAdded()) {
            transaction.add(R.id.ly_exam_dynamic, fragments[index]);
        }
        // Unlike the commit() in initFragment, this one does not throw after state is saved, so the
        // switch may then be lost on restore.
        transaction.show(fragments[index]).commitAllowingStateLoss();
    }
}
