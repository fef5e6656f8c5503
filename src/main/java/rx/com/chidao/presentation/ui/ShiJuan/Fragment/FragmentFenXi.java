/*
 * Shows an answer analysis screen: a pie chart with a list of its slices, plus a per-question list
 * that can be re-sorted from a drop-down menu. setUpView reads the screen size and inflates the
 * menu content, and setPopData needs both of these, so setUpView has to run before setUpData.
 * setUpData builds the presenter and adapters, reads queryType and dataId from the arguments,
 * sends the first request and builds the menu. Each request sends queryType, dataId and the
 * current sortType. The presenter answers through onExamZuodaFenxiSuccess, which refills both
 * lists in place and redraws the chart. Choosing a sort option, or the fragment becoming visible
 * again, sends the request again.
 */
package rx.com.chidao.presentation.ui.ShiJuan.Fragment;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * 答题分析
 */

public class FragmentFenXi extends BaseFragment implements FragmentFenXiPresenter.ExamZuodaFenxiView {
    @BindView(R.id.fenxi_piechart)
    PieChart mPieChart;

    @BindView(R.id.fenxi_listview)
    ListView4ScrollView mLvPieChart;

    @BindView(R.id.fragment_fenxi_btn_paixu)
    ImageView mPaixun;

    @BindView(R.id.fragment_fenxi_btn_lv)
    ListView mLv;

    private PieData mPieData;

    private FragmentFenXiPresenter mPresenter;

    /**
     * Stays "0" only when there is no arguments bundle; a bundle without the key sets it to null,
     * because Bundle.getString returns null for a missing key. dataId behaves the same way.
     */
    private String queryType = "0";

    private String dataId = "0";

    /**
     * Row position of the last chosen menu option: 0 by question number, 1 by accuracy descending,
     * 2 by accuracy ascending. It starts at 0 and is sent as its decimal string.
     */
    private int sortType = 0;

    /**
     * Backs the per-question list. Like fenxiItem, it is created once in setUpData and then only
     * cleared and refilled, never reassigned.
     */
    private List<TopicList> topicItem;

    private FragmentFenXiAdapter fragmentFenXiAdapter;

    private FragmentFenXiDetailsAdapter fragmentFenXiDetailsAdapter;

    /**
     * Backs the slice list and is also the source that getPieData reads slice values and colours
     * from.
     */
    private List<FenxiList> fenxiItem;

    private PopupWindow popWindow;
    private View pop_view = null;
    private ListView4ScrollView popListView;
    private SimpleAdapter popAdapter;

    /**
     * Set once in display(); the width becomes the menu width.
     */
    private int		displayWidth;
    private int		displayHeight;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.exam_dynamic_fragment_fenxi;
    }

    @Override
    protected void setUpView() {
        display();
        // Inflated with no parent; setPopData later wraps it in the PopupWindow.
        pop_view = getLayoutInflater().inflate(R.layout.main_xm_popup, null);
        popListView = ((ListView4ScrollView) pop_view.findViewById(R.id.listview_pop));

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

        Bundle bundle = getArguments();
        // Without arguments the "0" defaults above are sent instead.
        if (null != bundle) {
            queryType = bundle.getString("queryType");
            dataId = bundle.getString("dataId");

        }

        requestData();

        setPopData();
    }

    /**
     * 获取网络数据
     */
    private void requestData() {
        mPresenter.getExamZuodaFenxi(queryType,
                dataId,
                String.valueOf(sortType));
    }

    private void display() {
        WindowManager wm = getActivity().getWindowManager();
        displayWidth = wm.getDefaultDisplay().getWidth();
        displayHeight = wm.getDefaultDisplay().getHeight();

    }

    private void setPopData() {
        List<Map<String, Object>> typeListItems = new ArrayList<>();

        Map<String, Object> byNumberInfo = new HashMap<>();
        byNumberInfo.put("name", "按题目序号");
        typeListItems.add(byNumberInfo);

        Map<String, Object> rateDescInfo = new HashMap<>();
        rateDescInfo.put("name", "按正确率降序");
        typeListItems.add(rateDescInfo);

        Map<String, Object> rateAscInfo = new HashMap<>();
        rateAscInfo.put("name", "按正确率升序");
        typeListItems.add(rateAscInfo);


        // The menu spans the full screen width and is only as tall as its three rows.
        popWindow = new PopupWindow(pop_view, displayWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

        popAdapter = new SimpleAdapter(
                mContext,
                typeListItems,
                R.layout.pop_list_item,
                new String[]{"name"},
                new int[]{R.id.tv_view}) {
        };
        popListView.setAdapter(popAdapter);

        popListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row index becomes the sort code directly, so the order in which the
                // rows are added above decides what each option sends.
                sortType = position;
                requestData();

                popWindow.dismiss();

                // Puts back the full window opacity that setTypePop lowered. The dismiss listener
                // does the same, so both paths end at 1.0.
                WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                params.alpha = 1.0f;
                getActivity().getWindow().setAttributes(params);
            }
        });

    }

    @Override
    public void onExamZuodaFenxiSuccess(BaseList responseInfo) {

        // Old rows and the old chart are always cleared, and the lists told so. The chart and list
        // are only redrawn when the new list is non-empty.
        if (null != fenxiItem) {
            fenxiItem.clear();
            fragmentFenXiAdapter.notifyDataSetChanged();
            mPieChart.clear();
        }

        // A null or empty slice list leaves the chart blank after the clear above.
        if (null != responseInfo.getFenxiList() && 0 < responseInfo.getFenxiList().size()) {
            fenxiItem.addAll(responseInfo.getFenxiList());

            // One slice per row; getPieData reads rows 0 to count-1 of fenxiItem, which was just
            // filled with this same list.
            int count = responseInfo.getFenxiList().size();

            mPieData = getPieData(count, 100);
            showChart(mPieChart, mPieData);


            mLvPieChart.setAdapter(fragmentFenXiAdapter);
            fragmentFenXiAdapter.notifyDataSetChanged();
        }


        // The per-question list follows the same clear-then-refill order: an empty or missing
        // topic list leaves it empty.
        if (null != topicItem) {
            topicItem.clear();
            fragmentFenXiDetailsAdapter.notifyDataSetChanged();
        }

        if (null != responseInfo.getTopicList() && 0 < responseInfo.getTopicList().size()) {
            topicItem.addAll(responseInfo.getTopicList());

            mLv.setAdapter(fragmentFenXiDetailsAdapter);
            fragmentFenXiDetailsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Draws a ring chart with percent values, no description and no legend, and animates both axes
     * over 1000 ms. Of the two setHoleRadius calls, the later value, 70, is the one left in place.
     */
    private void showChart(PieChart pieChart, PieData pieData) {

        // 半透明圈
        pieChart.setHoleColorTransparent(true);
        pieChart.setNoDataText("");
        pieChart.setDescription("");
        pieChart.setHoleRadius(60f);  //半径
        pieChart.setTransparentCircleRadius(0f); // 半透明圈
        pieChart.setHoleRadius(70f);  //半径
        pieChart.setDrawCenterText(false);  //饼状图中间可以添加文字
        pieChart.setDrawHoleEnabled(true);
        pieChart.setRotationAngle(90); // 初始旋转角度
        // 是否能旋转
        pieChart.setRotationEnabled(true);
        // Slice values are shown as shares of the total; for example, counts of 3 and 1 show as 75
        // and 25.
        pieChart.setUsePercentValues(true);
        // 添加数据
        pieChart.setData(pieData);
        //设置比例图
        Legend l = pieChart.getLegend();
        l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(5f);

        // The legend is hidden, so the position and spacing set above have no visible effect.
        pieChart.getLegend().setEnabled(false);

        pieChart.animateXY(1000, 1000);

    }

    /**
     * Builds one slice per row of fenxiItem for indices 0 to count-1. Each slice takes its value
     * from getCount and its colour from getColorValue, and its label is empty. Color.parseColor
     * throws IllegalArgumentException on a string it cannot parse, and count must not exceed
     * fenxiItem's size.
     */
    private PieData getPieData(int count, float range) {

        ArrayList<String> xValues = new ArrayList<String>();  //xVals用来表示每个饼块上的内容
        ArrayList<Entry> yValues = new ArrayList<Entry>();  //yVals用来表示封装每个饼块的实际数据

        // 饼图颜色
        ArrayList<Integer> colors = new ArrayList<Integer>();

        for (int i = 0; i < count; i++) {
            xValues.add("");   //饼块上显示的内容
            yValues.add(new Entry(fenxiItem.get(i).getCount(), i)); //饼block的百分比

            colors.add(Color.parseColor(fenxiItem.get(i).getColorValue()));
        }

        PieDataSet pieDataSet = new PieDataSet(yValues, "");  //显示在比例图上
        pieDataSet.setSliceSpace(0f);    //设置饼块之间的间隔

        pieDataSet.setColors(colors);
        // Converts 5 dp to pixels; for example, at 480 dpi this gives 480 / 160 × 5 = 15 px.
        pieDataSet.setSelectionShift(getResources().getDisplayMetrics().densityDpi / 160f * 5f);  //设置饼块选中时偏离饼图中心的距离

        // The label list and the entry list have the same length, one item per slice.
        PieData pieData = new PieData(xValues, pieDataSet); //最终数据
        pieData.setValueTextColor(Color.WHITE);          //设置个饼状图上Item文字的颜色

        return pieData;
    }

    /**
     * This showAsDropDown overload with a gravity argument needs API 19.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTypePop() {
        // Focus together with a background drawable lets a tap outside the menu, or the back key,
        // close it.
        popWindow.setFocusable(true);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        // Opens the menu below the sort button, shifted 80 px to the right.
        popWindow.showAsDropDown(mPaixun, 80, 0, Gravity.BOTTOM);

        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        // Lowers the window to 90% opacity while the menu is open.
        params.alpha = 0.90f;
        getActivity().getWindow().setAttributes(params);

        // Set again on each opening, replacing the previous listener. It restores full opacity
        // whichever way the menu closes.
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                params.alpha = 1.0f;
                getActivity().getWindow().setAttributes(params);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible again re-requests the data with the current sortType; hiding only logs.
        if (hidden) {
            Log.e("one", "不可见");
        } else {
            Log.e("one", "可见");

            requestData();
        }
    }
}
