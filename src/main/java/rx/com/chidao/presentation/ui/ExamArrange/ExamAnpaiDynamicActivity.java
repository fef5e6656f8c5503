/*
 * Hosts two fragments for an exam, a details page and an analysis page, in one container and
 * switches between them with two tab buttons. setUpData reads the topic list and the query, type,
 * course and data ids from the launching intent. initFragment then gives both fragments one shared
 * argument Bundle and shows the details page first. A tap on a tab swaps the two underline views
 * and calls switchFragment, which hides the current fragment and adds the target on first use, so
 * each fragment is created once and keeps its views while hidden. lastfragment records the index
 * being shown and must match what the container displays.
 */
package rx.com.chidao.presentation.ui.ExamArrange;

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
import rx.com.chidao.presentation.ui.ExamArrange.Fragment.AnpaiFragmentDetails;
import rx.com.chidao.presentation.ui.ExamArrange.Fragment.AnpaiFragmentFenXi;

public class ExamAnpaiDynamicActivity extends BaseTitelActivity {
    @BindView(R.id.ly_exam_dynamic)
    LinearLayout mLyExamDyanmic;
    @BindView(R.id.btn_left_btn)
    ImageView mBtnLf;
    @BindView(R.id.bg_details)
    TextView mBgDetails;
    @BindView(R.id.bg_fenxi)
    TextView mBgFenxi;
    private AnpaiFragmentDetails mFragmentDetails;
    private AnpaiFragmentFenXi mFragmentFenXi;

    @Override
    protected void setUpView() {
        // The back arrow behaves like the system back button.
        mBtnLf.setOnClickListener(view -> onBackPressed());
    }

    private Fragment fragments[];
    private int lastfragment = 0;
    private List<TopicList> topicItem;
    /**
     * setUpData overwrites these defaults with the intent extras, and getStringExtra gives null
     * for any extra the launcher did not supply.
     */
    private String queryType = "0";
    private String Type = "0";
    private String courseId = "0";
    private String dataId = "0";

    @Override
    protected void setUpData() {
        topicItem = new ArrayList<>();
        // The cast is unchecked: the extra must be a List, and its elements are assumed to be
        // TopicList.
        topicItem = (List<TopicList>) getIntent().getSerializableExtra("topicItem");
        queryType = getIntent().getStringExtra("queryType");
        Type = getIntent().getStringExtra("type");
        courseId = getIntent().getStringExtra("courseId");
        dataId = getIntent().getStringExtra("dataId");
        initFragment();
    }

    private void initFragment() {
        mFragmentDetails = new AnpaiFragmentDetails();
        mFragmentFenXi = new AnpaiFragmentFenXi();
        // One Bundle becomes the arguments of both fragments, so they read the same values. The
        // key "Type" here is capitalised, unlike the "type" extra it comes from.
        Bundle bundle = new Bundle();
        bundle.putSerializable("topicItem", (Serializable) topicItem);
        bundle.putString("queryType", queryType);
        bundle.putString("dataId", dataId);
        bundle.putString("Type", Type);
        bundle.putString("courseId", courseId);
        bundle.putString("dataId", dataId);
        mFragmentDetails.setArguments(bundle);
        mFragmentFenXi.setArguments(bundle);
        // Index 0 is details and 1 is analysis; onClick and switchFragment rely on this order.
        fragments = new Fragment[]{mFragmentDetails, mFragmentFenXi};
        lastfragment = 0;
        // replace puts details in the container as the starting page, matching lastfragment 0.
        // Analysis is only added later by switchFragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.ly_exam_dynamic, mFragmentDetails).show(mFragmentDetails).commit();
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_examdynamic;
    }

    @OnClick({R.id.btn_ly_details, R.id.btn_ly_fenxi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ly_details:
                mBgDetails.setVisibility(View.VISIBLE);
                mBgFenxi.setVisibility(View.INVISIBLE);
                // Switching only when the index differs avoids a transaction when the tab already
                // showing is tapped again.
                if (lastfragment != 0) {
                    switchFragment(lastfragment, 0);
                    lastfragment = 0;
                }
                break;
            case R.id.btn_ly_fenxi:
                mBgDetails.setVisibility(View.INVISIBLE);
                mBgFenxi.setVisibility(View.VISIBLE);
                if (lastfragment != 1) {
                    switchFragment(lastfragment, 1);
                    lastfragment = 1;
                }
                break;
            default:
                break;
        }
    }

    /**
     * 切换Fragment
     */
    private void switchFragment(int lastIndex, int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(fragments[lastIndex]);
        // Adding only when not yet added stops the fragment being added a second time, which
        // FragmentManager refuses with an exception.
        if (!fragments[index].isAdded()) {
            transaction.add(R.id.ly_exam_dynamic, fragments[index]);
        }
        // commitAllowingStateLoss lets the switch go through even after the activity's state has
        // been saved, though that change can be lost if the activity is later restored.
        transaction.show(fragments[index]).commitAllowingStateLoss();
    }
}
