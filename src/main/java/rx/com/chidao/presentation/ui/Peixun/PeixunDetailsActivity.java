/*
 * Shows one training plan: its name, period and description, a list of course materials and an
 * optional exam list. setUpData creates both presenters, reads "dataId" from the launching Intent
 * and requests the details, then builds the lists and their adapters. When
 * onPeixunJihuaDetailsSuccess arrives, it keeps the returned id as courseId, fills the text views,
 * refills both shared lists, attaches the adapters and wires the click handlers. Opening a
 * material first sends a browse record, then opens a video player for type 1 or a web page for any
 * other type. Tapping an exam opens its exam page or its answer page through UIHelper.
 */
package rx.com.chidao.presentation.ui.Peixun;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import rx.com.chidao.Diy.ListView4ScrollView;
import rx.com.chidao.R;
import rx.com.chidao.Util.UIHelper;
import rx.com.chidao.model.BaseList;
import rx.com.chidao.model.CourseList;
import rx.com.chidao.model.KaoshiList;
import rx.com.chidao.presentation.presenter.Browse.BrowsePresenter;
import rx.com.chidao.presentation.presenter.Browse.BrowsePresenterImpl;
import rx.com.chidao.presentation.presenter.Peixun.PeixunDetailsPresenter;
import rx.com.chidao.presentation.presenter.Peixun.PeixunDetailsPresenterImpl;
import rx.com.chidao.presentation.ui.Base.BaseTitelActivity;
import rx.com.chidao.presentation.ui.Find.SimplePlayer;
import rx.com.chidao.presentation.ui.JiaoCai.Binder.KaoShiAdapter;
import rx.com.chidao.presentation.ui.Peixun.Binder.PeixunAdapter;
import rx.com.chidao.presentation.ui.WebViewActivity;

public class PeixunDetailsActivity  extends BaseTitelActivity implements PeixunDetailsPresenter.PeixunJihuaDetailsView, BrowsePresenter.CourseBrowseView {
    @BindView(R.id.peixun_detail_tv_name)
    TextView mTvName;
    @BindView(R.id.peixun_detail_tv_zhouqi)
    TextView mTvZhouqi;
    @BindView(R.id.peixun_detail_tv_descriptions)
    TextView mTvDescriptions;
   @BindView(R.id.peixun_detail_list_details)
    ListView4ScrollView mLvPeixun;
    @BindView(R.id.ly_peixun_shijuan_details)
    LinearLayout mLyKaoshi;
    @BindView(R.id.peixun_detail_list_kaoshi)
    ListView4ScrollView mLvKaoshi;

    /**
     * These lists are the same objects the adapters hold, which is why the success callback clears
     * and refills them instead of replacing them.
     */
    private List<CourseList> jiaocaiItem;
    private PeixunAdapter peixunAdapter;
    private PeixunDetailsPresenter mPresenter;
    private BrowsePresenter mBPresenter;
    private List<KaoshiList> kaoshiItem;
    private KaoShiAdapter kaoShiAdapter;


    @Override
    protected void setUpView() {
       // setUpView only prepares the title bar; content arrives through setUpData and the
       // presenter callback.
       initTitleView();
    }

    /**
     * Runs at the end of each success callback, once both adapters exist; each call replaces the
     * listeners set by the previous one.
     */
    private void event() {
        peixunAdapter.setOperClickListtener(new PeixunAdapter.OperClickListtener() {
            @Override
            public void onLearnClick(View view, CourseList bean) {
                // A browse record is sent before opening the item, as on the course screen.
                mBPresenter.getCourseBrowse(String.valueOf(2), String.valueOf(bean.getDataId()));
                // Type 1 opens SimplePlayer for a result with request code 999, passing the media
                // url and image url. Every other type opens WebViewActivity with the url and the
                // item name as its title.
                if (bean.getFileType() == 1){
                    Intent intent = new Intent(PeixunDetailsActivity.this, SimplePlayer.class);
                    intent.putExtra("url",bean.getUrl());
                    intent.putExtra("path",bean.getImgUrl());
                    startActivityForResult(intent,999);
                }
                else {
                    Intent intent = new Intent(PeixunDetailsActivity.this, WebViewActivity.class);
                    intent.putExtra("url",bean.getUrl());
                    intent.putExtra("title",bean.getName());
                    startActivity(intent);
                }

            }
        });
        kaoShiAdapter.setOperClickListener(new KaoShiAdapter.OperClickListener() {
            @Override
            public void onKSClick(View v, KaoshiList bean) {
                // courseId is the plan id from the latest success callback, or "0" before any
                // callback has arrived.
                UIHelper.showCourseExamDetails(PeixunDetailsActivity.this, String.valueOf(2),String.valueOf(bean.getDataId()),
                        String.valueOf(4),courseId);
            }

            @Override
            public void onDetailsClick(long dataId) {
                // dataId here comes from the exam adapter's details click, not from the plan.
                UIHelper.showAnswerDetails(PeixunDetailsActivity.this, String.valueOf(2),String.valueOf(dataId));
            }
        });
    }

    private void initTitleView() {
        initTitle();
        setTitleLeftBg(false);
        setTitleContent("培训详情");
        showTitleLeft(true);
        // Tapping the left title area acts like the system back button.
        titleLeftFl.setOnClickListener(view -> {
            PeixunDetailsActivity.this.onBackPressed();
        });
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_peixun_details;
    }

    @Override
    protected void setUpData() {

        mPresenter = new PeixunDetailsPresenterImpl(this,this);
        mBPresenter = new BrowsePresenterImpl(this, this);
        // If the Intent has no "dataId" extra, this replaces the "0" default with null, which is
        // then passed to the presenter as is.
        dataId = getIntent().getStringExtra("dataId");
        // The success callback relies on the lists and adapters that are built just below.
        getData();
        jiaocaiItem = new ArrayList<>();
        peixunAdapter = new PeixunAdapter(this,jiaocaiItem);
        kaoshiItem = new ArrayList<>();
        kaoShiAdapter = new KaoShiAdapter(this,kaoshiItem);

    }
    private String dataId = "0";
    /**
     * Stays "0" until a success callback supplies the plan's id.
     */
    private String courseId = "0";
    private void getData() {
        mPresenter.getPeixunJihuaDetails(dataId);
    }

    @Override
    public void onPeixunJihuaDetailsSuccess(BaseList datas) {
        courseId = String.valueOf(datas.getDataId());
        mTvName.setText(datas.getName());
        mTvZhouqi.setText("培训周期："+datas.getZhouqi());
        mTvDescriptions.setText(datas.getDescriptions());
        if (jiaocaiItem != null){
            jiaocaiItem.clear();
        }
        // The material adapter is attached only when the list has items. Unlike the exam section,
        // no container is hidden when the list is empty.
        if (datas.getJiaocaiList() != null && datas.getJiaocaiList().size() > 0) {
            jiaocaiItem.addAll(datas.getJiaocaiList());
            mLvPeixun.setAdapter(peixunAdapter);
            peixunAdapter.notifyDataSetChanged();
        }
        if (kaoshiItem != null){
            kaoshiItem.clear();
        }
        // For a null or empty exam list, the whole exam block is set to GONE; for example, an
        // empty list leaves kaoshiItem cleared and hides the section.
        if (datas.getKaoshiList() != null && datas.getKaoshiList().size() > 0) {
            mLyKaoshi.setVisibility(View.VISIBLE);
            kaoshiItem.addAll(datas.getKaoshiList());
            mLvKaoshi.setAdapter(kaoShiAdapter);
            kaoShiAdapter.notifyDataSetChanged();
        } else {
            mLyKaoshi.setVisibility(View.GONE);
        }
        // Listeners are wired here rather than in setUpData, so they are registered after the data
        // has arrived.
        event();
    }

    @Override
    public void onCourseBrowseSuccess(BaseList object) {

    }
}
