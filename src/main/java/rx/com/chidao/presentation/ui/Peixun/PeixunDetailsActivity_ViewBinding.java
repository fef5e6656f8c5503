/*
 * Assigns PeixunDetailsActivity's six view fields by finding views by id, and clears them again in
 * unbind. The one-argument constructor searches the activity window's decor view, while the
 * two-argument one searches any root view it is given. unbind can run only once; a second call
 * throws IllegalStateException.
 */
package rx.com.chidao.presentation.ui.Peixun;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rx.com.chidao.Diy.ListView4ScrollView;
import rx.com.chidao.R;

public class PeixunDetailsActivity_ViewBinding implements Unbinder {
  private PeixunDetailsActivity target;

  @UiThread
  public PeixunDetailsActivity_ViewBinding(PeixunDetailsActivity target) {
    // Views are found under the decor view, so the activity's layout must already be set, or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeixunDetailsActivity_ViewBinding(PeixunDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class; the quoted
    // text names the field in that error.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.peixun_detail_tv_name, "field 'mTvName'", TextView.class);
    target.mTvZhouqi = Utils.findRequiredViewAsType(source, R.id.peixun_detail_tv_zhouqi, "field 'mTvZhouqi'", TextView.class);
    target.mTvDescriptions = Utils.findRequiredViewAsType(source, R.id.peixun_detail_tv_descriptions, "field 'mTvDescriptions'", TextView.class);
    target.mLvPeixun = Utils.findRequiredViewAsType(source, R.id.peixun_detail_list_details, "field 'mLvPeixun'", ListView4ScrollView.class);
    target.mLyKaoshi = Utils.findRequiredViewAsType(source, R.id.ly_peixun_shijuan_details, "field 'mLyKaoshi'", LinearLayout.class);
    target.mLvKaoshi = Utils.findRequiredViewAsType(source, R.id.peixun_detail_list_kaoshi, "field 'mLvKaoshi'", ListView4ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeixunDetailsActivity target = this.target;
    // Setting target to null marks the binding as cleared, so a repeated unbind fails here instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding on to its views after unbinding.
    target.mTvName = null;
    target.mTvZhouqi = null;
    target.mTvDescriptions = null;
    target.mLvPeixun = null;
    target.mLyKaoshi = null;
    target.mLvKaoshi = null;
  }
}
