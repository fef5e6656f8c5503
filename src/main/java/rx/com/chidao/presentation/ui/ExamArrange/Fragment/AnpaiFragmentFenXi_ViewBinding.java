/*
 * Connects AnpaiFragmentFenXi to its layout. The constructor finds the chart, the category list,
 * the sort button and the question list in the inflated view and stores them in the fragment's
 * fields. unbind clears those fields again. No click listener is set here, since the fragment
 * attaches the sort button's listener itself in setUpView.
 */
package rx.com.chidao.presentation.ui.ExamArrange.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;

import rx.com.chidao.Diy.ListView4ScrollView;
import rx.com.chidao.R;

public class AnpaiFragmentFenXi_ViewBinding implements Unbinder {
    private AnpaiFragmentFenXi target;

    @UiThread
    public AnpaiFragmentFenXi_ViewBinding(AnpaiFragmentFenXi target, View source) {
        this.target = target;

        target.mPieChart = Utils.findRequiredViewAsType(source, R.id.fenxi_piechart, "field 'mPieChart'", PieChart.class);
        target.mLvPieChart = Utils.findRequiredViewAsType(source, R.id.fenxi_listview, "field 'mLvPieChart'", ListView4ScrollView.class);
        target.mPaixun = Utils.findRequiredViewAsType(source, R.id.fragment_fenxi_btn_paixu, "field 'mPaixun'", ImageView.class);
        target.mLv = Utils.findRequiredViewAsType(source, R.id.fragment_fenxi_btn_lv, "field 'mLv'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AnpaiFragmentFenXi target = this.target;
        // Calling unbind a second time throws rather than clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPieChart = null;
        target.mLvPieChart = null;
        target.mPaixun = null;
        target.mLv = null;
    }
}
