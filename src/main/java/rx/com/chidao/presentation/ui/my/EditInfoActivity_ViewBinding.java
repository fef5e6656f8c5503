/*
 * Connects EditInfoActivity's fields to views found under a root view, and sends clicks on five of
 * those views to its onViewClick. The one-argument constructor uses the window's decor view as
 * that root. Each clickable view is also kept in a field of its own, so that unbind can detach its
 * listener after the activity's fields have been nulled. unbind may run only once; a second call
 * throws IllegalStateException.
 */
package rx.com.chidao.presentation.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import rx.com.chidao.R;
import rx.com.chidao.roundimage.CircleImageView;

public class EditInfoActivity_ViewBinding implements Unbinder {
  private EditInfoActivity target;

  /**
   * Holds the view behind mBtnEdit so unbind can remove its click listener after the target field
   * is cleared; the four View fields below do the same for their buttons.
   */
  private View mBtnEditView;

  private View mBtnNickNameView;

  private View mBtnBirthDayView;

  private View mBtnSexView;

  private View mBtnSignView;

  @UiThread
  public EditInfoActivity_ViewBinding(EditInfoActivity target) {
    // Binds against the whole window, so every required id must be somewhere in the activity's
    // current content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditInfoActivity_ViewBinding(final EditInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing from source or, in the typed form, if the
    // view has another class; the quoted text names the field in that error.
    target.mImguserThumb = Utils.findRequiredViewAsType(source, R.id.edit_img_userThumb, "field 'mImguserThumb'", CircleImageView.class);
    // The view is looked up once and then cast, because the same view serves both the field and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.edit_btn_edit, "field 'mBtnEdit' and method 'onViewClick'");
    target.mBtnEdit = Utils.castView(view, R.id.edit_btn_edit, "field 'mBtnEdit'", TextView.class);
    mBtnEditView = view;
    // The debouncing listener ignores a click that arrives right after another one, so a quick
    // double tap reaches onViewClick once. Every button passes its own view, and onViewClick tells
    // them apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mLyCompany = Utils.findRequiredViewAsType(source, R.id.edit_ly_company, "field 'mLyCompany'", LinearLayout.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.edit_tv_company, "field 'mTvCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_btn_nickname, "field 'mBtnNickName' and method 'onViewClick'");
    target.mBtnNickName = Utils.castView(view, R.id.edit_btn_nickname, "field 'mBtnNickName'", TextView.class);
    mBtnNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_btn_birthday, "field 'mBtnBirthDay' and method 'onViewClick'");
    target.mBtnBirthDay = Utils.castView(view, R.id.edit_btn_birthday, "field 'mBtnBirthDay'", TextView.class);
    mBtnBirthDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_btn_sex, "field 'mBtnSex' and method 'onViewClick'");
    target.mBtnSex = Utils.castView(view, R.id.edit_btn_sex, "field 'mBtnSex'", TextView.class);
    mBtnSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_btn_sign, "field 'mBtnSign' and method 'onViewClick'");
    target.mBtnSign = Utils.castView(view, R.id.edit_btn_sign, "field 'mBtnSign'", TextView.class);
    mBtnSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditInfoActivity target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImguserThumb = null;
    target.mBtnEdit = null;
    target.mLyCompany = null;
    target.mTvCompany = null;
    target.mBtnNickName = null;
    target.mBtnBirthDay = null;
    target.mBtnSex = null;
    target.mBtnSign = null;

    // Each listener holds target, so it is removed to keep a view that outlives the activity from
    // keeping the activity reachable.
    mBtnEditView.setOnClickListener(null);
    mBtnEditView = null;
    mBtnNickNameView.setOnClickListener(null);
    mBtnNickNameView = null;
    mBtnBirthDayView.setOnClickListener(null);
    mBtnBirthDayView = null;
    mBtnSexView.setOnClickListener(null);
    mBtnSexView = null;
    mBtnSignView.setOnClickListener(null);
    mBtnSignView = null;
  }
}
