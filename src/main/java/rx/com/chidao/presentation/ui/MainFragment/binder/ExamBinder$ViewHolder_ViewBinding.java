/*
 * Wires the four views of an exam row into an ExamBinder.ViewHolder and clears them again. The
 * constructor finds each view by id in the row's root and assigns it to the matching holder field,
 * including the record list as a ListView4ScrollView. unbind nulls those fields and drops the
 * holder reference.
 */
package rx.com.chidao.presentation.ui.MainFragment.binder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rx.com.chidao.Diy.ListView4ScrollView;
import rx.com.chidao.R;

public class ExamBinder$ViewHolder_ViewBinding implements Unbinder {
  private ExamBinder.ViewHolder target;

  @UiThread
  public ExamBinder$ViewHolder_ViewBinding(ExamBinder.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another class, so the layout must
    // supply all four.
    target.mName = Utils.findRequiredViewAsType(source, R.id.fragment_exam_name, "field 'mName'", TextView.class);
    target.mBrowseSum = Utils.findRequiredViewAsType(source, R.id.fragment_exam_browseSum, "field 'mBrowseSum'", TextView.class);
    target.mAvgScore = Utils.findRequiredViewAsType(source, R.id.fragment_exam_avgScore, "field 'mAvgScore'", TextView.class);
    target.mLvRecord = Utils.findRequiredViewAsType(source, R.id.fragment_exam_lv_record, "field 'mLvRecord'", ListView4ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamBinder.ViewHolder target = this.target;
    // Clearing twice throws, since the first unbind already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mBrowseSum = null;
    target.mAvgScore = null;
    target.mLvRecord = null;
  }
}
