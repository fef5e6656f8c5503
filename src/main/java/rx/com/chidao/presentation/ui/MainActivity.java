package rx.com.chidao.presentation.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cd.openlib.common.base.activitys.BaseActivity;
import com.cd.openlib.common.utils.AppUtil;

import rx.com.chidao.Diy.WebMainActivity;
import rx.com.chidao.R;
import rx.com.chidao.model.BaseList;
import rx.com.chidao.presentation.presenter.Upload.AppPresenter;
import rx.com.chidao.presentation.presenter.Upload.AppPresenterImpl;
import rx.com.chidao.presentation.ui.MainFragment.FragmentFour;
import rx.com.chidao.presentation.ui.MainFragment.FragmentOne;
import rx.com.chidao.presentation.ui.MainFragment.FragmentThree;
import rx.com.chidao.presentation.ui.MainFragment.FragmentTwo;

/**
 * Start screen. Hosts the four tabs 学习/任务/发现/我的 (FragmentOne..FragmentFour) in main_ly,
 * switched with hide/show so each tab keeps its state and reloads in onHiddenChanged. A tab's
 * fragment is added on its first selection. On first run the guide ly_yindao asks the user to
 * agree to the user agreement and privacy policy; the answer is kept in SharedPreferences. At
 * start it asks the server for the latest version and tells the user when it is newer.
 */
public class MainActivity extends BaseActivity implements AppPresenter.UpdataView {
    private static final String PREFS = "chidao_config";
    private static final String KEY_AGREED = "agreed";

    @BindView(R.id.main_ly)
    LinearLayout main_ly;
    @BindView(R.id.ly_yindao)
    LinearLayout ly_yindao;
    @BindView(R.id.btn_hide)
    TextView btn_hide;
    @BindView(R.id.btn_hide2)
    TextView btn_hide2;
    @BindView(R.id.btn_gree)
    TextView btn_gree;
    @BindView(R.id.btn_no)
    TextView btn_no;

    private TextView[] tabs;
    private Fragment[] fragments;
    private int lastfragment = 0;//用于记录上个选择的Fragment
    private AppPresenter mPresenter;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_main;
    }

    @Override
    protected void setUpView() {
        tabs = new TextView[]{(TextView) findViewById(R.id.main_tab_study), (TextView) findViewById(R.id.main_tab_task),
                (TextView) findViewById(R.id.main_tab_find), (TextView) findViewById(R.id.main_tab_my)};
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(v -> {
                if (lastfragment != index) {
                    switchFragment(lastfragment, index);
                    lastfragment = index;
                }
            });
        }
        initYindao();
    }

    @Override
    protected void setUpData() {
        initFragment();
        mPresenter = new AppPresenterImpl(this, this);
        mPresenter.Updata();
    }

    /**
     * 首次运行的协议引导
     */
    private void initYindao() {
        SharedPreferences sp = getSharedPreferences(PREFS, MODE_PRIVATE);
        ly_yindao.setVisibility(sp.getBoolean(KEY_AGREED, false) ? View.GONE : View.VISIBLE);
        btn_hide.setOnClickListener(v -> {
            Intent intent = new Intent(this, WebMainActivity.class);
            intent.putExtra("url", "http://app-host.example/api/?a=app&m=app_user_agreement");
            intent.putExtra("name", "用户协议");
            startActivity(intent);
        });
        btn_hide2.setOnClickListener(v -> {
            Intent intent = new Intent(this, WebMainActivity.class);
            intent.putExtra("url", "http://app-host.example/api/?a=app&m=app_user_privacy");
            intent.putExtra("name", "隐私政策");
            startActivity(intent);
        });
        btn_gree.setOnClickListener(v -> {
            sp.edit().putBoolean(KEY_AGREED, true).apply();
            ly_yindao.setVisibility(View.GONE);
        });
        // Not agreeing leaves the app; the guide shows again on the next start.
        btn_no.setOnClickListener(v -> finish());
    }

    /**
     * 初始化Fragment
     */
    private void initFragment() {
        fragments = new Fragment[]{new FragmentOne(), new FragmentTwo(), new FragmentThree(), new FragmentFour()};
        getSupportFragmentManager().beginTransaction().replace(R.id.main_ly, fragments[0]).commit();
    }

    /**
     * 切换Fragment
     */
    private void switchFragment(int lastfragment, int index) {
        tabs[lastfragment].setTextColor(getResources().getColor(R.color.gray_33));
        tabs[index].setTextColor(getResources().getColor(R.color.blue_2));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(fragments[lastfragment]);
        if (!fragments[index].isAdded()) {
            transaction.add(R.id.main_ly, fragments[index]);
        }
        transaction.show(fragments[index]).commitAllowingStateLoss();
    }

    @Override
    public void UpdataSuccess(BaseList baseList) {
        // The reply's name is the latest version name; an older or equal one says nothing.
        String version = baseList.getName();
        if (!TextUtils.isEmpty(version) && isNewer(version, AppUtil.getVersionName(this))) {
            showMessageDialog(this, "发现新版本 " + version, false).setDialogTitle("提示");
        }
    }

    /**
     * Compares dotted version names part by part as numbers, e.g. 1.10 is newer than 1.9.
     */
    private boolean isNewer(String remote, String local) {
        String[] r = remote.split("\\.");
        String[] l = local.split("\\.");
        for (int i = 0; i < Math.max(r.length, l.length); i++) {
            int remotePart = i < r.length ? Integer.parseInt(r[i]) : 0;
            int localPart = i < l.length ? Integer.parseInt(l[i]) : 0;
            if (remotePart != localPart) {
                return remotePart > localPart;
            }
        }
        return false;
    }
}
