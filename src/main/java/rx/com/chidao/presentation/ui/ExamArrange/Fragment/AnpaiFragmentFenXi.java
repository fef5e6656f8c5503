/*
 * Shows the answer analysis of one exam: a pie chart with a matching list of answer categories, a
 * list of questions, and a popup that changes how questions are sorted. setUpView measures the
 * screen and inflates the popup layout that setPopData builds on, so it has to run before
 * setUpData. Each request sends queryType, dataId and the current sortType.
 * onExamZuodaFenxiSuccess refills fenxiItem and topicItem, which the two adapters share, and
 * rebuilds the chart from fenxiItem. Picking a sort option, or showing the fragment again after it
 * was hidden, sends a new request.
 */
package rx.com.chidao.presentation.ui.ExamArrange.Fragment;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;

import butterknife.BindView;

import com.cd.openlib.common.base.fragments.BaseFragment;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.com.chidao.Diy.ListView4ScrollView;
import rx.com.chidao.R;
import rx.com.chidao.model.BaseList;
import rx.com.chidao.model.FenxiList;
import rx.com.chidao.model.TopicList;
import rx.com.chidao.presentation.presenter.ShiJuan.Fragment.FragmentFenXiPresenter;
import rx.com.chidao.presentation.presenter.ShiJuan.Fragment.FragmentFenXiPresenterImpl;
import rx.com.chidao.presentation.ui.ShiJuan.Binder.FragmentFenXiAdapter;
import rx.com.chidao.presentation.ui.ShiJuan.Binder.FragmentFenXiDetailsAdapter;

public class AnpaiFragmentFenXi extends BaseFragment implements FragmentFenXiPresenter.ExamZuodaFenxiView {
    @BindView(R.id.fenxi_piechart)
    PieChart mPieChart;
    @BindView(R.id.fenxi_listview)
    ListView4ScrollView mLvPieChart;
    @BindView(R.id.fragment_fenxi_btn_paixu)
    ImageView mPaixun;
    @BindView(R.id.fragment_fenxi_btn_lv)
    ListView mLv;

    private String queryType = "0";
    private String dataId = "0";
    /**
     * sortType is the position picked in the popup: 0 by question number, 1 by accuracy high to
     * low, 2 by accuracy low to high. It is sent as a string.
     */
    private int sortType = 0;
    /**
     * fenxiItem backs both the category list and the pie chart, so slice i and list row i describe
     * the same item.
     */
    private List<FenxiList> fenxiItem;
    private PieData mPieData;
    private FragmentFenXiPresenter mPresenter;
    private FragmentFenXiAdapter fragmentFenXiAdapter;
    private FragmentFenXiDetailsAdapter fragmentFenXiDetailsAdapter;
    private List<TopicList> topicItem;

    // 获取屏幕的宽高
    private int screenWidth, screenHeight;
    private ListView4ScrollView popListView;
    // 声明弹出窗体对象
    private PopupWindow popWindow;
    private View popView = null;
    // 声明并实例化ListView的适配器
    private SimpleAdapter popAdapter;

    @Override
    protected void setUpView() {
        // screenWidth is used as the popup's width, so the sort menu spans the whole screen.
        screenWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();

        // The popup view is inflated once here and reused every time the window is shown.
        popView = getLayoutInflater().inflate(R.layout.main_xm_popup, null);
        popListView = (ListView4ScrollView) popView.findViewById(R.id.listview_pop);


        mPaixun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTypePop();
            }
        });
    }

    @Override
    protected void setUpData() {
        mPresenter = new FragmentFenXiPresenterImpl(getActivity(), this);
        fenxiItem = new ArrayList<>();
        fragmentFenXiAdapter = new FragmentFenXiAdapter(mContext, fenxiItem);

        topicItem = new ArrayList<>();
        fragmentFenXiDetailsAdapter = new FragmentFenXiDetailsAdapter(mContext, topicItem);

        // Arguments are read here, before the first request that needs them. getString gives null
        // for a missing key, replacing the "0" default.
        Bundle bundle = getArguments();
        if (bundle != null) {
            queryType = bundle.getString("queryType");
            dataId = bundle.getString("dataId");
        }

        requestData();
        setPopData();
    }

    private void requestData() {
        mPresenter.getExamZuodaFenxi(queryType, dataId, String.valueOf(sortType));
    }

    private void setPopData() {
        List<Map<String, Object>> popList = new ArrayList<Map<String, Object>>();
        Map<String, Object> map1 = new HashMap<String, Object>();
        map1.put("name", "按题目序号");
        popList.add(map1);

        Map<String, Object> map2 = new HashMap<String, Object>();
        map2.put("name", "按正确率降序");
        popList.add(map2);

        Map<String, Object> map3 = new HashMap<String, Object>();
        map3.put("name", "按正确率升序");
        popList.add(map3);

        // The window is as wide as the screen and as tall as its three rows.
        popWindow = new PopupWindow(popView, screenWidth, WindowManager.LayoutParams.WRAP_CONTENT);

        popAdapter = new SimpleAdapter(mContext, popList, R.layout.pop_list_item,
                new String[]{"name"}, new int[]{R.id.tv_view}) {
        };
        popListView.setAdapter(popAdapter);

        popListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The clicked position becomes sortType directly, so the order of the three maps
                // added above fixes which value each option sends.
                sortType = i;
                requestData();
                popWindow.dismiss();
                // Full opacity is restored here as well as in the dismiss listener set by
                // setTypePop.
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
    }

    @Override
    public void onExamZuodaFenxiSuccess(BaseList baseList) {
        // The lists are told of each clear and the old chart goes, so an empty reply shows
        // nothing stale.
        if (fenxiItem != null) {
            fenxiItem.clear();
            fragmentFenXiAdapter.notifyDataSetChanged();
            mPieChart.clear();
        }

        if (baseList.getFenxiList() != null && baseList.getFenxiList().size() > 0) {
            // The items must be added before getPieData runs, because it reads counts and colours
            // from fenxiItem, not from the reply.
            fenxiItem.addAll(baseList.getFenxiList());

            mPieData = getPieData(baseList.getFenxiList().size(), 100);
            showChart(mPieChart, mPieData); // 显示图表
            mLvPieChart.setAdapter(fragmentFenXiAdapter);
            fragmentFenXiAdapter.notifyDataSetChanged();
        }

        if (topicItem != null) {
            topicItem.clear();
            fragmentFenXiDetailsAdapter.notifyDataSetChanged();
        }

        if (baseList.getTopicList() != null && baseList.getTopicList().size() > 0) {
            topicItem.addAll(baseList.getTopicList());
            // As with the category list, this adapter is attached only when the reply has
            // questions.
            mLv.setAdapter(fragmentFenXiDetailsAdapter);
            fragmentFenXiDetailsAdapter.notifyDataSetChanged();
        }
    }

    private void showChart(PieChart pieChart, PieData pieData) {
        pieChart.setHoleColorTransparent(true);
        pieChart.setNoDataText("");
        pieChart.setDescription("");// 不显示描述
        pieChart.setHoleRadius(60f); // 半径
        pieChart.setTransparentCircleRadius(0f); // 圆盘中间透明半径（空心的）
        // This second call overrides the 60 set above, so the hole ends up at 70 percent of the
        // radius.
        pieChart.setHoleRadius(70f); // 空心半径
        pieChart.setDrawCenterText(false); // true-可以在圆上写字；false-中间是空的，什么都不写
        pieChart.setDrawHoleEnabled(true); //设置PieChart内部圆是否显示
        pieChart.setRotationAngle(90); // 起始位置
        pieChart.setRotationEnabled(true);// 可否手动旋转
        // With percent values on, each slice shows its share of the total: counts 3 and 1 show as
        // 75% and 25%.
        pieChart.setUsePercentValues(true);// 显示成百分比


        pieChart.setData(pieData);

        //标签不在饼图中显示
        Legend mLegend = pieChart.getLegend(); // 设置比例图
        mLegend.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
        mLegend.setXEntrySpace(7f);
        mLegend.setYEntrySpace(5f);
        // The legend is placed and spaced but then turned off; the list filled from the same
        // fenxiItem names the slices instead.
        pieChart.getLegend().setEnabled(false);//不显示标签

        // Both axes animate over 1000 ms each time new data is shown.
        pieChart.animateXY(1000, 1000); // 设置动画
    }

    /**
     * 设置PieChart的数据
     */
    private PieData getPieData(int count, float range) {
        ArrayList<String> xValues = new ArrayList<String>(); // xVals用来表示每个饼块上的内容

        ArrayList<Entry> yValues = new ArrayList<Entry>(); // yVals用来表示封装每个饼块的实际数据

        // 饼图的颜色
        ArrayList<Integer> colors = new ArrayList<Integer>();

        for (int i = 0; i < count; i++) {
            // Labels are left empty so no text is drawn on the slices.
            xValues.add("");

            // Each Entry holds the item's count at x index i, matching the empty label at the same
            // index.
            yValues.add(new Entry(fenxiItem.get(i).getCount(), i));

            // Color.parseColor throws IllegalArgumentException if a colorValue is not a colour
            // string it understands, which stops the chart from being built.
            colors.add(Color.parseColor(fenxiItem.get(i).getColorValue()));
        }

        // y轴的集合
        PieDataSet pieDataSet = new PieDataSet(yValues, "");
        pieDataSet.setSliceSpace(0f); // 设置个饼状图之间的距离

        // Colours follow item order. The selection shift set next is 5 dp in pixels: at densityDpi
        // 480 it is 480 / 160 × 5 = 15 px.
        pieDataSet.setColors(colors);

        // 在PieChart上显示选中
        pieDataSet.setSelectionShift(getResources().getDisplayMetrics().densityDpi / 160f * 5);

        PieData pieData = new PieData(xValues, pieDataSet);
        pieData.setValueTextColor(Color.WHITE);
        return pieData;
    }

    /**
     * The showAsDropDown overload that takes a gravity needs API 19, hence the annotation. The
     * popup is made focusable and given a background so a touch outside it or the back key closes
     * it. It drops below the sort button, shifted 80 px to the right.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTypePop() {
        // 设置PopupWindow可获取焦点
        popWindow.setFocusable(true);
        // 设置PopupWindow的背景
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        // 显示popWindow
        popWindow.showAsDropDown(mPaixun, 80, 0, Gravity.BOTTOM);

        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        // The screen behind is dimmed to 90 percent opacity while the popup is open; the dismiss
        // listener undoes this however the popup closes.
        lp.alpha = 0.9f;
        getActivity().getWindow().setAttributes(lp);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            Log.e("one", "可见");
            // Showing the fragment again re-fetches with the current sortType, so the chosen order
            // is kept.
            requestData();
        } else {
            Log.e("one", "不可见");
        }
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.exam_dynamic_fragment_fenxi;
    }
}
