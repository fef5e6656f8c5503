/*
 * Binds an ExamDynamicActivity to its layout. The constructor finds the back button, both tab
 * indicators and the fragment container, and routes clicks on the two tab buttons to the
 * activity's onClick. unbind, allowed once, nulls those four fields and detaches the tab
 * listeners.
 */
package rx.com.chidao.presentation.ui.ShiJuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import rx.com.chidao.R;

public class ExamDynamicActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then rejects any later call.
   */
  private ExamDynamicActivity target;

  /**
   * Holds the btn_ly_details view only so unbind can detach its listener; the activity has no
   * field for the tab buttons themselves.
   */
  private View view2131230835;

  private View view2131230836;

  @UiThread
  public ExamDynamicActivity_ViewBinding(ExamDynamicActivity target) {
    // The decor view as root means the ids are looked up in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamDynamicActivity_ViewBinding(final ExamDynamicActivity target, View source) {
    this.target = target;

    View view;
    // The back button is bound here, and the activity then gives it its own click handler in
    // setUpView.
    target.mBtnLf = Utils.findRequiredViewAsType(source, R.id.btn_left_btn, "field 'mBtnLf'", ImageView.class);
    target.mBgDetails = Utils.findRequiredViewAsType(source, R.id.bg_details, "field 'mBgDetails'", TextView.class);
    target.mBgFenxi = Utils.findRequiredViewAsType(source, R.id.bg_fenxi, "field 'mBgFenxi'", TextView.class);
    target.mLyExamDyanmic = Utils.findRequiredViewAsType(source, R.id.ly_exam_dynamic, "field 'mLyExamDyanmic'", LinearLayout.class);
    // Each tab lookup throws if its id is missing, so the layout must contain both tab buttons.
    view = Utils.findRequiredView(source, R.id.btn_ly_details, "method 'onClick'");
    view2131230835 = view;
    // The debouncing listener lets one burst of rapid taps through as a single call to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ly_fenxi, "method 'onClick'");
    view2131230836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamDynamicActivity target = this.target;
    // Guards against a double unbind, because target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnLf = null;
    target.mBgDetails = null;
    target.mBgFenxi = null;
    target.mLyExamDyanmic = null;

    // Detaching the listeners releases the anonymous listeners that capture the activity.
    view2131230835.setOnClickListener(null);
    view2131230835 = null;
    view2131230836.setOnClickListener(null);
    view2131230836 = null;
  }
}
