/*
 * Binds the praise list view into PraiseRecordActivity's mLvPraise field, and unbind, allowed
 * once, sets it back to null.
 */
package rx.com.chidao.presentation.ui.ShiJuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rx.com.chidao.Diy.ListView4ScrollView;
import rx.com.chidao.R;

public class PraiseRecordActivity_ViewBinding implements Unbinder {
  private PraiseRecordActivity target;

  @UiThread
  public PraiseRecordActivity_ViewBinding(PraiseRecordActivity target) {
    // With the decor view as root, the list is looked up anywhere in the activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PraiseRecordActivity_ViewBinding(PraiseRecordActivity target, View source) {
    this.target = target;

    // Fails if praise_list is missing or is not a ListView4ScrollView.
    target.mLvPraise = Utils.findRequiredViewAsType(source, R.id.praise_list, "field 'mLvPraise'", ListView4ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PraiseRecordActivity target = this.target;
    // A second unbind throws here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvPraise = null;
  }
}
