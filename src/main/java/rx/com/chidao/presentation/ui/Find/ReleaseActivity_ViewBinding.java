/*
 * Binds ReleaseActivity to its layout. It finds the content editor, the video frame and image, and
 * the photo and category grids by id, stores them in the activity's fields, and routes clicks on
 * the release and cancel buttons to the activity's onClick. unbind undoes this once, nulling the
 * fields and detaching both click listeners.
 */
package rx.com.chidao.presentation.ui.Find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import rx.com.chidao.Diy.MyGridView;
import rx.com.chidao.R;

public class ReleaseActivity_ViewBinding implements Unbinder {
  private ReleaseActivity target;

  /**
   * Kept so that unbind can remove the release button's listener.
   */
  private View view2131231355;

  /**
   * Kept so that unbind can remove the cancel button's listener.
   */
  private View view2131231356;

  @UiThread
  public ReleaseActivity_ViewBinding(ReleaseActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or the required lookups throw IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseActivity_ViewBinding(final ReleaseActivity target, View source) {
    this.target = target;

    View view;
    target.mEdContent = Utils.findRequiredViewAsType(source, R.id.release_ed_content, "field 'mEdContent'", EditText.class);
    target.mFyVideo = Utils.findRequiredViewAsType(source, R.id.release_fy_video, "field 'mFyVideo'", FrameLayout.class);
    target.mImgVideo = Utils.findRequiredViewAsType(source, R.id.release_img_video, "field 'mImgVideo'", ImageView.class);
    target.mGvPhoto = Utils.findRequiredViewAsType(source, R.id.release_gv_photo, "field 'mGvPhoto'", MyGridView.class);
    target.mGvCategory = Utils.findRequiredViewAsType(source, R.id.release_gv_category, "field 'mGvCategory'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.release_btn_Release, "method 'onClick'");
    view2131231355 = view;
    // The debouncing listener drops further clicks until the main thread has handled the first
    // one, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both buttons call the same onClick with the clicked view, so that method must tell them
    // apart by the view.
    view = Utils.findRequiredView(source, R.id.release_btn_cancel, "method 'onClick'");
    view2131231356 = view;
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
    ReleaseActivity target = this.target;
    // Calling unbind twice throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdContent = null;
    target.mFyVideo = null;
    target.mImgVideo = null;
    target.mGvPhoto = null;
    target.mGvCategory = null;

    view2131231355.setOnClickListener(null);
    view2131231355 = null;
    view2131231356.setOnClickListener(null);
    view2131231356 = null;
  }
}
