/*
 * Connects FragmentFour's annotated fields and its click handler to the views of an inflated
 * layout, and can undo that connection. The constructor looks each view up in source, casts it to
 * the field's type and stores it on the target. Every clickable view gets a listener that forwards
 * to onViewClicked and is kept in a view field so unbind can detach it. unbind may run only once:
 * it clears the target's view fields, removes each listener and drops the kept views.
 */
package rx.com.chidao.presentation.ui.MainFragment;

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
import rx.com.chidao.roundimage.CircleImageView;

public class FragmentFour_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, which uses null to detect a second call.
   */
  private FragmentFour target;

  /**
   * Each of these fields holds a clicked view so that its listener can be removed in unbind,
   * including views that have no field on the target.
   */
  private View view2131230832;

  private View view2131231266;

  private View view2131231267;

  private View view2131231264;

  private View view2131231265;

  private View view2131231263;

  private View view2131231274;

  private View view2131231273;

  private View view2131231272;

  /**
   * Must run on the main thread after source holds the inflated layout. A required id missing from
   * it makes the lookup throw, and the quoted text names the field or method in the message.
   */
  @UiThread
  public FragmentFour_ViewBinding(final FragmentFour target, View source) {
    this.target = target;

    View view;
    target.mUserThumb = Utils.findRequiredViewAsType(source, R.id.my_img_userThumb, "field 'mUserThumb'", CircleImageView.class);
    // A view that is both a field and a click target is looked up once, cast for the field, and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", ImageView.class);
    view2131230832 = view;
    // DebouncingOnClickListener drops a click that arrives right after another bound click until
    // the main thread has moved on, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLyLogin = Utils.findRequiredViewAsType(source, R.id.my_ly_login, "field 'mLyLogin'", LinearLayout.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.my_tv_nickname, "field 'mTvNickName'", TextView.class);
    target.mImgSex = Utils.findRequiredViewAsType(source, R.id.my_img_sex, "field 'mImgSex'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.my_tv_userName, "field 'mTvUserName'", TextView.class);
    target.mTvSinaTure = Utils.findRequiredViewAsType(source, R.id.my_tv_signature, "field 'mTvSinaTure'", TextView.class);
    target.mTvFsSum = Utils.findRequiredViewAsType(source, R.id.my_tv_fsSum, "field 'mTvFsSum'", TextView.class);
    target.mTvGzSum = Utils.findRequiredViewAsType(source, R.id.my_tv_gzSum, "field 'mTvGzSum'", TextView.class);
    target.mTvDtSum = Utils.findRequiredViewAsType(source, R.id.my_tv_dtSum, "field 'mTvDtSum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_btn_edit, "field 'mBtnEdit' and method 'onViewClicked'");
    target.mBtnEdit = Utils.castView(view, R.id.my_btn_edit, "field 'mBtnEdit'", TextView.class);
    view2131231264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_btn_policy, "field 'my_btn_policy' and method 'onViewClicked'");
    target.my_btn_policy = Utils.castView(view, R.id.my_btn_policy, "field 'my_btn_policy'", TextView.class);
    view2131231265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_btn_agreement, "field 'my_btn_agreement' and method 'onViewClicked'");
    target.my_btn_agreement = Utils.castView(view, R.id.my_btn_agreement, "field 'my_btn_agreement'", TextView.class);
    view2131231263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Settings, share and the three count rows are only click targets, so no field is set for
    // them.
    view = Utils.findRequiredView(source, R.id.my_btn_set, "method 'onViewClicked'");
    view2131231266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_btn_share, "method 'onViewClicked'");
    view2131231267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ly_fs, "method 'onViewClicked'");
    view2131231273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ly_gz, "method 'onViewClicked'");
    view2131231274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ly_dt, "method 'onViewClicked'");
    view2131231272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentFour target = this.target;
    // A second call throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, and the local copy is then used to null the fields.
    this.target = null;

    // Nulling the fields lets the views be collected even while the fragment lives on.
    target.mUserThumb = null;
    target.mBtnLogin = null;
    target.mLyLogin = null;
    target.mTvNickName = null;
    target.mImgSex = null;
    target.mTvUserName = null;
    target.mTvSinaTure = null;
    target.mTvFsSum = null;
    target.mTvGzSum = null;
    target.mTvDtSum = null;
    target.mBtnEdit = null;
    target.my_btn_policy = null;
    target.my_btn_agreement = null;

    // Listeners are removed before each view reference is dropped, so these views no longer call
    // into the fragment.
    view2131230832.setOnClickListener(null);
    view2131230832 = null;
    view2131231264.setOnClickListener(null);
    view2131231264 = null;
    view2131231265.setOnClickListener(null);
    view2131231265 = null;
    view2131231263.setOnClickListener(null);
    view2131231263 = null;
    view2131231266.setOnClickListener(null);
    view2131231266 = null;
    view2131231267.setOnClickListener(null);
    view2131231267 = null;
    view2131231273.setOnClickListener(null);
    view2131231273 = null;
    view2131231274.setOnClickListener(null);
    view2131231274 = null;
    view2131231272.setOnClickListener(null);
    view2131231272 = null;
  }
}
