/*
 * Connects a TrainBinder.ViewHolder to its row layout. The constructor looks up three section
 * containers (item_jiaocai, item_zhuanti and item_shijuan) as plain Views, plus nineteen typed
 * widgets, by id in the source view, storing each in the holder field of the same name. unbind
 * later clears all twenty-two fields. Every field is filled whichever section a row will show,
 * because bindData switches between sections only by changing visibility.
 */
package rx.com.chidao.presentation.ui.MainFragment.binder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rx.com.chidao.R;

public class TrainBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder. It is non-null between the constructor and unbind, and its null value is
   * what makes a second unbind throw.
   */
  private TrainBinder.ViewHolder target;

  @UiThread
  public TrainBinder$ViewHolder_ViewBinding(TrainBinder.ViewHolder target, View source) {
    this.target = target;

    // findRequiredView returns an untyped View, which is enough for the three containers whose
    // visibility alone is changed. It throws if the id is absent from source.
    target.item_jiaocai = Utils.findRequiredView(source, R.id.item_jiaocai, "field 'item_jiaocai'");
    // findRequiredViewAsType also casts the result, and throws if the view found is not of the
    // given class. The quoted field name appears in that exception's message.
    target.img_jiaocai_imgUrl_b = Utils.findRequiredViewAsType(source, R.id.img_jiaocai_imgUrl_b, "field 'img_jiaocai_imgUrl_b'", ImageView.class);
    target.img_jiaocai_imgUrl_m = Utils.findRequiredViewAsType(source, R.id.img_jiaocai_imgUrl_m, "field 'img_jiaocai_imgUrl_m'", ImageView.class);
    target.tv_jiaocai_name = Utils.findRequiredViewAsType(source, R.id.tv_jiaocai_name, "field 'tv_jiaocai_name'", TextView.class);
    target.tv_jiaocai_descriptions = Utils.findRequiredViewAsType(source, R.id.tv_jiaocai_descriptions, "field 'tv_jiaocai_descriptions'", TextView.class);
    target.ly_jiaocai_shijuan = Utils.findRequiredViewAsType(source, R.id.ly_jiaocai_shijuan, "field 'ly_jiaocai_shijuan'", LinearLayout.class);
    target.tv_jiaocai_shijuan = Utils.findRequiredViewAsType(source, R.id.tv_jiaocai_shijuan, "field 'tv_jiaocai_shijuan'", TextView.class);
    target.tv_jiaocai_browseSum = Utils.findRequiredViewAsType(source, R.id.tv_jiaocai_browseSum, "field 'tv_jiaocai_browseSum'", TextView.class);
    target.tv_jiaocai_collectionSum = Utils.findRequiredViewAsType(source, R.id.tv_jiaocai_collectionSum, "field 'tv_jiaocai_collectionSum'", TextView.class);
    // The topic section container, followed by its seven widgets.
    target.item_zhuanti = Utils.findRequiredView(source, R.id.item_zhuanti, "field 'item_zhuanti'");
    target.img_zhuanti_imgUrl = Utils.findRequiredViewAsType(source, R.id.img_zhuanti_imgUrl, "field 'img_zhuanti_imgUrl'", ImageView.class);
    target.tv_zhuanti_name = Utils.findRequiredViewAsType(source, R.id.tv_zhuanti_name, "field 'tv_zhuanti_name'", TextView.class);
    target.tv_zhuanti_courseSum = Utils.findRequiredViewAsType(source, R.id.tv_zhuanti_courseSum, "field 'tv_zhuanti_courseSum'", TextView.class);
    target.tv_zhuanti_examSum = Utils.findRequiredViewAsType(source, R.id.tv_zhuanti_examSum, "field 'tv_zhuanti_examSum'", TextView.class);
    target.tv_zhuanti_browseSum = Utils.findRequiredViewAsType(source, R.id.tv_zhuanti_browseSum, "field 'tv_zhuanti_browseSum'", TextView.class);
    target.tv_zhuanti_collectionSum = Utils.findRequiredViewAsType(source, R.id.tv_zhuanti_collectionSum, "field 'tv_zhuanti_collectionSum'", TextView.class);
    target.tv_zhuanti_descriptions = Utils.findRequiredViewAsType(source, R.id.tv_zhuanti_descriptions, "field 'tv_zhuanti_descriptions'", TextView.class);
    // The test-paper section container, followed by its four widgets.
    target.item_shijuan = Utils.findRequiredView(source, R.id.item_shijuan, "field 'item_shijuan'");
    target.tv_shijuan_name = Utils.findRequiredViewAsType(source, R.id.tv_shijuan_name, "field 'tv_shijuan_name'", TextView.class);
    target.tv_shijuan_browseSum = Utils.findRequiredViewAsType(source, R.id.tv_shijuan_browseSum, "field 'tv_shijuan_browseSum'", TextView.class);
    target.tv_shijuan_collectionSum = Utils.findRequiredViewAsType(source, R.id.tv_shijuan_collectionSum, "field 'tv_shijuan_collectionSum'", TextView.class);
    target.tv_shijuan_descriptions = Utils.findRequiredViewAsType(source, R.id.tv_shijuan_descriptions, "field 'tv_shijuan_descriptions'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is cleared before the holder's fields are
    // nulled, so a repeated call fails at the check instead of touching the holder again.
    TrainBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views. Any later bindData call
    // on this holder would meet null fields.
    target.item_jiaocai = null;
    target.img_jiaocai_imgUrl_b = null;
    target.img_jiaocai_imgUrl_m = null;
    target.tv_jiaocai_name = null;
    target.tv_jiaocai_descriptions = null;
    target.ly_jiaocai_shijuan = null;
    target.tv_jiaocai_shijuan = null;
    target.tv_jiaocai_browseSum = null;
    target.tv_jiaocai_collectionSum = null;
    target.item_zhuanti = null;
    target.img_zhuanti_imgUrl = null;
    target.tv_zhuanti_name = null;
    target.tv_zhuanti_courseSum = null;
    target.tv_zhuanti_examSum = null;
    target.tv_zhuanti_browseSum = null;
    target.tv_zhuanti_collectionSum = null;
    target.tv_zhuanti_descriptions = null;
    target.item_shijuan = null;
    target.tv_shijuan_name = null;
    target.tv_shijuan_browseSum = null;
    target.tv_shijuan_collectionSum = null;
    target.tv_shijuan_descriptions = null;
  }
}
