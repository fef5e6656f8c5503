/*
 * Shows the details of one course entry named by the intent extras dataId, type and queryType, and
 * lets the user toggle its collection state and open its items. setUpData creates three
 * presenters, reads the extras, requests the details, sets the title, and then builds empty lists
 * with their adapters. onCourseDetailsSuccess fills in the name, browse count, optional text
 * blocks and four lists, and then wires the click handlers. Tapping the right title button sends a
 * collection request; its success reloads the details, which repaints the star icon. Opening a
 * course item also reports a browse through the browse presenter.
 */
package rx.com.chidao.presentation.ui.JiaoCai;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cd.openlib.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.com.chidao.Diy.ListView4ScrollView;
import rx.com.chidao.R;
import rx.com.chidao.Util.UIHelper;
import rx.com.chidao.model.BaseList;
import rx.com.chidao.model.CourseList;
import rx.com.chidao.model.FangfaList;
import rx.com.chidao.model.KaoshiList;
import rx.com.chidao.model.ZhuantiList;
import rx.com.chidao.presentation.presenter.Browse.BrowsePresenter;
import rx.com.chidao.presentation.presenter.Browse.BrowsePresenterImpl;
import rx.com.chidao.presentation.presenter.JiaoCai.CollectionPresenter;
import rx.com.chidao.presentation.presenter.JiaoCai.CollectionPresenterImpl;
import rx.com.chidao.presentation.presenter.JiaoCai.JiaoCaiPresenter;
import rx.com.chidao.presentation.presenter.JiaoCai.JiaoCaiPresenterImpl;
import rx.com.chidao.presentation.ui.Base.BaseTitelActivity;
import rx.com.chidao.presentation.ui.Find.SimplePlayer;
import rx.com.chidao.presentation.ui.JiaoCai.Binder.FangFaAdapter;
import rx.com.chidao.presentation.ui.JiaoCai.Binder.JiaoCaiAdapter;
import rx.com.chidao.presentation.ui.JiaoCai.Binder.KaoShiAdapter;
import rx.com.chidao.presentation.ui.JiaoCai.Binder.ZhuanTiAdapter;
import rx.com.chidao.presentation.ui.WebViewActivity;

/**
 * Desc: 课程详情界面
 */
public class JiaoCaiDetailsActivity extends BaseTitelActivity implements JiaoCaiPresenter.CourseDetailsView, CollectionPresenter.CollectionView, BrowsePresenter.CourseBrowseView {
    @BindView(R.id.jiaocai_detail_tv_name)
    TextView mName;
    @BindView(R.id.jiaocai_detail_tv_browseSum)
    TextView mBrowseSum;
    @BindView(R.id.jiaocai_detail_tv_descriptions)
    TextView mDescriptions;
    @BindView(R.id.ly_jiaocai_hangai_details)
    LinearLayout mLyHanGai;
    @BindView(R.id.jiaocai_detail_tv_hangaidian)
    TextView mTvHanGai;
    @BindView(R.id.ly_jiaocai_fangfa_details)
    LinearLayout mLyFangFa;
    @BindView(R.id.jiaocai_detail_list_fangfa)
    ListView4ScrollView mLvFangfa;
    @BindView(R.id.ly_jiaocai_zhuanti_details)
    LinearLayout mLyZhuanTi;
    @BindView(R.id.jiaocai_detail_list_zhuanti)
    ListView4ScrollView mLvZhuanTi;
    @BindView(R.id.jiaocai_detail_list_details)
    ListView4ScrollView mLvDetails;
    @BindView(R.id.ly_jiaocai_shijuan_details)
    LinearLayout mLyKaoShi;
    @BindView(R.id.jiaocai_detail_list_kaoshi)
    ListView4ScrollView mLvKaoShi;

    /**
     * The "0" defaults are replaced in setUpData by the intent extras. type must be present there,
     * since setUpData calls type.equals on it.
     */
    private String dataId = "0";
    private String type = "0";
    private String queryType = "0";
    private JiaoCaiPresenter mPresenter;
    private List<FangfaList> fangfaItem;
    private FangFaAdapter fangFaAdapter;
    private List<ZhuantiList> zhuantiItem;
    private ZhuanTiAdapter zhuanTiAdapter;
    private List<CourseList> jiaocaiItem;
    private JiaoCaiAdapter jiaoCaiAdapter;
    private List<KaoshiList> kaoshiItem;
    private KaoShiAdapter kaoShiAdapter;
    private CollectionPresenter mCPresenter;
    /**
     * Set from each details response: 0 means not collected, any other value means collected. It
     * chooses both the star icon and the doType of the next toggle.
     */
    private int isCollection = 0;
    /**
     * 1 when isCollection is 0, otherwise 2; sent to getCollectionDo as a string.
     */
    private int doType = 0;
    private BrowsePresenter mBPresenter;
    /**
     * dataId of the last loaded details object, passed on when an exam item is opened.
     */
    private String courseId = "0";


    @Override
    protected void setUpView() {
        initTitleView();
    }

    /**
     * Called at the end of every successful details load, so these handlers are assigned again on
     * each reload, including the one after a collection toggle.
     */
    private void event() {
        jiaoCaiAdapter.setOperClickListtener(new JiaoCaiAdapter.OperClickListtener() {
            @Override
            public void onLearnClick(View view, CourseList item) {
                // The browse is reported before either screen opens and whatever the file type.
                mBPresenter.getCourseBrowse(queryType, String.valueOf(item.getDataId()));
                //（1视频，其他类型用网页打开）
                if (item.getFileType() == 1) {
                    Intent intent = new Intent(JiaoCaiDetailsActivity.this, SimplePlayer.class);
                    intent.putExtra("url", item.getUrl());
                    intent.putExtra("path", item.getImgUrl());
                    startActivityForResult(intent, 999);
                } else {
                    Intent intent = new Intent(JiaoCaiDetailsActivity.this, WebViewActivity.class);
                    intent.putExtra("url", item.getUrl());
                    intent.putExtra("title", item.getName());
                    startActivity(intent);
                }
            }
        });

        //考试成绩点击事件
        kaoShiAdapter.setOperClickListener(new KaoShiAdapter.OperClickListener() {
            @Override
            public void onKSClick(View view, KaoshiList item) {
                // Sends queryType, the exam item's own dataId, this page's type and the courseId
                // from the last response.
                UIHelper.showCourseExamDetails(JiaoCaiDetailsActivity.this, String.valueOf(queryType), String.valueOf(item.getDataId()), type, courseId);
            }

            @Override
            public void onDetailsClick(long id) {
                UIHelper.showAnswerDetails(JiaoCaiDetailsActivity.this, queryType, String.valueOf(id));
            }
        });

        mLvFangfa.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // position indexes fangfaItem directly. This is valid because fangFaAdapter was
                // built on this same list, so positions line up.
                String url = fangfaItem.get(position).getUrl();
                // The web view is opened with an empty title; only the URL comes from the item.
                UIHelper.showAWebView(JiaoCaiDetailsActivity.this, "", url);
            }
        });
    }


    private void initTitleView() {
        initTitle();
        setTitleLeftBg(false);
        showTitleLeft(true);
        titleLeftFl.setOnClickListener(view -> onBackPressed());
        titleRightFl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decided from the last response's isCollection. The icon and state change only
                // after onCollectionSuccess reloads the details.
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
        mPresenter = new JiaoCaiPresenterImpl(this, this);
        mCPresenter = new CollectionPresenterImpl(this, this);
        mBPresenter = new BrowsePresenterImpl(this, this);
        Intent intent = getIntent();
        dataId = intent.getStringExtra("dataId");
        type = intent.getStringExtra("type");
        queryType = intent.getStringExtra("queryType");
        // The request is issued before the lists and adapters below exist. onCourseDetailsSuccess
        // uses them, so it must not run until this method returns.
        getData();
        // Any other type value leaves the title content as it is.
        if (type.equals("1")) {
            setTitleContent("教材");
        } else if (type.equals("2")) {
            setTitleContent("专题");
        } else if (type.equals("3")) {
            setTitleContent("试卷");
        }
        jiaocaiItem = new ArrayList<>();
        jiaoCaiAdapter = new JiaoCaiAdapter(this, jiaocaiItem);
        fangfaItem = new ArrayList<>();
        fangFaAdapter = new FangFaAdapter(this, fangfaItem);
        zhuantiItem = new ArrayList<>();
        zhuanTiAdapter = new ZhuanTiAdapter(this, zhuantiItem);
        kaoshiItem = new ArrayList<>();
        kaoShiAdapter = new KaoShiAdapter(this, kaoshiItem);
    }

    private void getData() {
        mPresenter.getCourseDetails(queryType, dataId, type);
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_jiaocai_details;
    }

    @Override
    public void onCourseDetailsSuccess(BaseList object) {
        isCollection = object.getIsCollection();
        if (isCollection == 0) {
            // Icon for the uncollected state, matching the isCollection == 0 test in the toggle
            // handler.
            titleRightTv.setBackground(getResources().getDrawable(R.mipmap.shoucang_n));
        } else {
            titleRightTv.setBackground(getResources().getDrawable(R.mipmap.shoucang_y));
        }
        courseId = String.valueOf(object.getDataId());
        mName.setText(object.getName());
        if (object.getBrowseSum() == 0) {
            // Either branch gives the same format; for example, a browseSum of 12 shows as "12已学".
            mBrowseSum.setText("0已学");
        } else {
            mBrowseSum.setText(object.getBrowseSum() + "已学");
        }

        // TextUtils.isEmpty counts null as empty, so a missing description hides the view instead
        // of showing blank text.
        if (!TextUtils.isEmpty(object.getDescriptions())) {
            mDescriptions.setVisibility(View.VISIBLE);
            mDescriptions.setText(object.getDescriptions());
        } else {
            mDescriptions.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(object.getHangaidian())) {
            mLyHanGai.setVisibility(View.VISIBLE);
            mTvHanGai.setText(object.getHangaidian());
        } else {
            mLyHanGai.setVisibility(View.GONE);
        }

        /*备课目录*/
        if (object.getJiaocaiList() != null && object.getJiaocaiList().size() > 0) {
            // Cleared before addAll so a reload after a collection toggle replaces the entries
            // instead of appending duplicates.
            jiaocaiItem.clear();
            mLvDetails.setVisibility(View.VISIBLE);
            jiaocaiItem.addAll(object.getJiaocaiList());
            mLvDetails.setAdapter(jiaoCaiAdapter);
            jiaoCaiAdapter.notifyDataSetChanged();
        } else {
            // Only the list view is hidden for this section, whereas the three sections below hide
            // their whole container layout.
            mLvDetails.setVisibility(View.GONE);
        }
        if (object.getFangfaList() != null && object.getFangfaList().size() > 0) {
            fangfaItem.clear();
            mLyFangFa.setVisibility(View.VISIBLE);
            fangfaItem.addAll(object.getFangfaList());
            mLvFangfa.setAdapter(fangFaAdapter);
            fangFaAdapter.notifyDataSetChanged();
        } else {
            mLyFangFa.setVisibility(View.GONE);
        }
        if (object.getZhuantiList() != null && object.getZhuantiList().size() > 0) {
            zhuantiItem.clear();
            mLyZhuanTi.setVisibility(View.VISIBLE);
            zhuantiItem.addAll(object.getZhuantiList());
            mLvZhuanTi.setAdapter(zhuanTiAdapter);
            zhuanTiAdapter.notifyDataSetChanged();
        } else {
            mLyZhuanTi.setVisibility(View.GONE);
        }
        if (object.getKaoshiList() != null && object.getKaoshiList().size() > 0) {
            kaoshiItem.clear();
            mLyKaoShi.setVisibility(View.VISIBLE);
            kaoshiItem.addAll(object.getKaoshiList());
            mLvKaoShi.setAdapter(kaoShiAdapter);
            kaoShiAdapter.notifyDataSetChanged();
        } else {
            mLyKaoShi.setVisibility(View.GONE);
        }
        // Placed after the adapters have been filled, so the handlers are bound to the current
        // lists.
        event();
    }

    @Override
    public void onCollectionSuccess(BaseList object) {
        ToastUtil.showToast(this, "操作成功");
        // Reloads the details so isCollection and the star icon reflect the server's new state.
        getData();
    }

    @Override
    public void onCourseBrowseSuccess(BaseList object) {

    }
}
