/*
 * Binds the twelve view fields of JiaoCaiDetailsActivity to views found by resource id, and nulls
 * them again on unbind. The one-argument constructor searches the activity window's decor view;
 * the two-argument one searches any root view it is given. Every lookup requires a view with that
 * id and the declared type, and unbind works only once per binding.
 */
package rx.com.chidao.presentation.ui.JiaoCai;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rx.com.chidao.Diy.ListView4ScrollView;
import rx.com.chidao.R;

/**
 * Desc: 课程详情界面
 * <br>自动生成以下代码
 */
public class JiaoCaiDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private JiaoCaiDetailsActivity target;

  @UiThread
  public JiaoCaiDetailsActivity_ViewBinding(JiaoCaiDetailsActivity target) {
    // The decor view is the window's top-level view, so every id in the content layout is
    // reachable. The activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiaoCaiDetailsActivity_ViewBinding(JiaoCaiDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws, citing the quoted field name, when the id is missing or the view is of
    // another type. For example, the four list ids must resolve to ListView4ScrollView.
    target.mName = Utils.findRequiredViewAsType(source, R.id.jiaocai_detail_tv_name, "field 'mName'", TextView.class);
    target.mBrowseSum = Utils.findRequiredViewAsType(source, R.id.jiaocai_detail_tv_browseSum, "field 'mBrowseSum'", TextView.class);
    target.mDescriptions = Utils.findRequiredViewAsType(source, R.id.jiaocai_detail_tv_descriptions, "field 'mDescriptions'", TextView.class);
    target.mLyHanGai = Utils.findRequiredViewAsType(source, R.id.ly_jiaocai_hangai_details, "field 'mLyHanGai'", LinearLayout.class);
    target.mTvHanGai = Utils.findRequiredViewAsType(source, R.id.jiaocai_detail_tv_hangaidian, "field 'mTvHanGai'", TextView.class);
    target.mLyFangFa = Utils.findRequiredViewAsType(source, R.id.ly_jiaocai_fangfa_details, "field 'mLyFangFa'", LinearLayout.class);
    target.mLvFangfa = Utils.findRequiredViewAsType(source, R.id.jiaocai_detail_list_fangfa, "field 'mLvFangfa'", ListView4ScrollView.class);
    target.mLyZhuanTi = Utils.findRequiredViewAsType(source, R.id.ly_jiaocai_zhuanti_details, "field 'mLyZhuanTi'", LinearLayout.class);
    target.mLvZhuanTi = Utils.findRequiredViewAsType(source, R.id.jiaocai_detail_list_zhuanti, "field 'mLvZhuanTi'", ListView4ScrollView.class);
    target.mLvDetails = Utils.findRequiredViewAsType(source, R.id.jiaocai_detail_list_details, "field 'mLvDetails'", ListView4ScrollView.class);
    target.mLyKaoShi = Utils.findRequiredViewAsType(source, R.id.ly_jiaocai_shijuan_details, "field 'mLyKaoShi'", LinearLayout.class);
    target.mLvKaoShi = Utils.findRequiredViewAsType(source, R.id.jiaocai_detail_list_kaoshi, "field 'mLvKaoShi'", ListView4ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiaoCaiDetailsActivity target = this.target;
    // A second unbind on the same binding reaches this check with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views, so any later use of these fields meets null.
    target.mName = null;
    target.mBrowseSum = null;
    target.mDescriptions = null;
    target.mLyHanGai = null;
    target.mTvHanGai = null;
    target.mLyFangFa = null;
    target.mLvFangfa = null;
    target.mLyZhuanTi = null;
    target.mLvZhuanTi = null;
    target.mLvDetails = null;
    target.mLyKaoShi = null;
    target.mLvKaoShi = null;
  }
}
