/*
 * Connects ExamAnpaiActivity's @BindView fields and @OnClick handler to its views, and later
 * disconnects them. The constructors look up each view by id and assign the typed field. They
 * attach click listeners on kaoshi_btn and kaoshi_content_btn_look that both forward to onClick.
 * unbind nulls every field and removes those listeners, and it can run only once per instance.
 */
package rx.com.chidao.presentation.ui.ExamArrange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import rx.com.chidao.Diy.PileLayout;
import rx.com.chidao.R;

public class ExamAnpaiActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes this field the guard against a second unbind.
   */
  private ExamAnpaiActivity target;

  /**
   * These two view fields are kept only so that unbind can detach the listeners.
   */
  private View view2131231173;

  private View view2131231172;

  @UiThread
  public ExamAnpaiActivity_ViewBinding(ExamAnpaiActivity target) {
    // Searching from the window's decor view covers the whole activity, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamAnpaiActivity_ViewBinding(final ExamAnpaiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, when an id is absent
    // or the view has a different type. Layout changes must keep these ids and types.
    target.mLyNo = Utils.findRequiredViewAsType(source, R.id.ly_kaoshi_no, "field 'mLyNo'", LinearLayout.class);
    target.mBackNo = Utils.findRequiredViewAsType(source, R.id.kaoshi_no_back, "field 'mBackNo'", FrameLayout.class);
    target.mTvNoName = Utils.findRequiredViewAsType(source, R.id.kaoshi_no_tv_name, "field 'mTvNoName'", TextView.class);
    target.mLyYess = Utils.findRequiredViewAsType(source, R.id.ly_kaoshi_yes, "field 'mLyYess'", LinearLayout.class);
    target.mBackYes = Utils.findRequiredViewAsType(source, R.id.kaoshi_yes_back, "field 'mBackYes'", FrameLayout.class);
    target.mTvYesName = Utils.findRequiredViewAsType(source, R.id.kaoshi_yes_tv_name, "field 'mTvYesName'", TextView.class);
    target.mTvAvgScore = Utils.findRequiredViewAsType(source, R.id.kaoshi_yes_tv_avgScore, "field 'mTvAvgScore'", TextView.class);
    target.mTvAllScore = Utils.findRequiredViewAsType(source, R.id.kaoshi_yes_tv_allScore, "field 'mTvAllScore'", TextView.class);
    target.mTvRank = Utils.findRequiredViewAsType(source, R.id.kaoshi_yes_tv_rank, "field 'mTvRank'", TextView.class);
    target.mLyDescriptions = Utils.findRequiredViewAsType(source, R.id.kaoshi_content_ly_descriptions, "field 'mLyDescriptions'", LinearLayout.class);
    target.mTvDescriptions = Utils.findRequiredViewAsType(source, R.id.kaoshi_content_tv_descriptions, "field 'mTvDescriptions'", TextView.class);
    target.mLyKaoshiDescriptions = Utils.findRequiredViewAsType(source, R.id.kaoshi_content_ly_kaoshiDescriptions, "field 'mLyKaoshiDescriptions'", LinearLayout.class);
    target.mTvKaoshiDescriptions = Utils.findRequiredViewAsType(source, R.id.kaoshi_content_tv_kaoshiDescriptions, "field 'mTvKaoshiDescriptions'", TextView.class);
    target.mTvSum = Utils.findRequiredViewAsType(source, R.id.kaoshi_content_tv_sum, "field 'mTvSum'", TextView.class);
    target.mLyPile = Utils.findRequiredViewAsType(source, R.id.kaoshi_content_ly_pile, "field 'mLyPile'", PileLayout.class);
    // kaoshi_btn is both a field and a click target, so it is found untyped, then cast, and the
    // same view is remembered for unbind.
    view = Utils.findRequiredView(source, R.id.kaoshi_btn, "field 'mBtn' and method 'onClick'");
    target.mBtn = Utils.castView(view, R.id.kaoshi_btn, "field 'mBtn'", Button.class);
    view2131231172 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // dispatched, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The look button has no field; only its view is kept, so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.kaoshi_content_btn_look, "method 'onClick'");
    view2131231173 = view;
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
    ExamAnpaiActivity target = this.target;
    // A second unbind throws here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLyNo = null;
    target.mBackNo = null;
    target.mTvNoName = null;
    target.mLyYess = null;
    target.mBackYes = null;
    target.mTvYesName = null;
    target.mTvAvgScore = null;
    target.mTvAllScore = null;
    target.mTvRank = null;
    target.mLyDescriptions = null;
    target.mTvDescriptions = null;
    target.mLyKaoshiDescriptions = null;
    target.mTvKaoshiDescriptions = null;
    target.mTvSum = null;
    target.mLyPile = null;
    target.mBtn = null;

    // Each anonymous listener captures target, so leaving it attached would keep the activity
    // reachable from its views.
    view2131231173.setOnClickListener(null);
    view2131231173 = null;
    view2131231172.setOnClickListener(null);
    view2131231172 = null;
  }
}
