/*
 * Fills FragmentFenXi's four view fields from a root view by id, and clears them again on unbind.
 */
package rx.com.chidao.presentation.ui.ShiJuan.Fragment;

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

public class FragmentFenXi_ViewBinding implements Unbinder {
  private FragmentFenXi target;

  @UiThread
  public FragmentFenXi_ViewBinding(FragmentFenXi target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent or the view is of another type, so
    // the layout must contain all four ids.
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.fenxi_piechart, "field 'mPieChart'", PieChart.class);
    target.mLvPieChart = Utils.findRequiredViewAsType(source, R.id.fenxi_listview, "field 'mLvPieChart'", ListView4ScrollView.class);
    target.mPaixun = Utils.findRequiredViewAsType(source, R.id.fragment_fenxi_btn_paixu, "field 'mPaixun'", ImageView.class);
    target.mLv = Utils.findRequiredViewAsType(source, R.id.fragment_fenxi_btn_lv, "field 'mLv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentFenXi target = this.target;
    // unbind works once; the target is dropped first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPieChart = null;
    target.mLvPieChart = null;
    target.mPaixun = null;
    target.mLv = null;
  }
}
