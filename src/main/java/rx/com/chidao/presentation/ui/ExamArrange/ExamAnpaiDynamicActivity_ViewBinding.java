/*
 * Connects ExamAnpaiDynamicActivity to its layout. The constructor looks up four views by id,
 * stores them in the activity's fields, and routes the details and analysis tab buttons to the
 * activity's onClick through debouncing listeners. The one-argument constructor searches the
 * window's decor view, while the two-argument one searches any given root. unbind clears those
 * fields and listeners and works only once; a second call throws.
 */
package rx.com.chidao.presentation.ui.ExamArrange;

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

public class ExamAnpaiDynamicActivity_ViewBinding implements Unbinder {
    private ExamAnpaiDynamicActivity target;

    /**
     * Details tab button, kept so unbind can remove its listener.
     */
    private View view2131230835;
    /**
     * Analysis tab button, kept for the same reason.
     */
    private View view2131230836;

    @UiThread
    public ExamAnpaiDynamicActivity_ViewBinding(ExamAnpaiDynamicActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExamAnpaiDynamicActivity_ViewBinding(final ExamAnpaiDynamicActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is absent or the view is not of the given class; the
        // quoted field name appears in that error.
        target.mBtnLf = Utils.findRequiredViewAsType(source, R.id.btn_left_btn, "field 'mBtnLf'", ImageView.class);
        target.mBgDetails = Utils.findRequiredViewAsType(source, R.id.bg_details, "field 'mBgDetails'", TextView.class);
        target.mBgFenxi = Utils.findRequiredViewAsType(source, R.id.bg_fenxi, "field 'mBgFenxi'", TextView.class);
        target.mLyExamDyanmic = Utils.findRequiredViewAsType(source, R.id.ly_exam_dynamic, "field 'mLyExamDyanmic'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_ly_details, "method 'onClick'");
        view2131230835 = view;
        // DebouncingOnClickListener ignores a click that comes too soon after the previous one, so
        // rapid taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ly_fenxi, "method 'onClick'");
        view2131230836 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExamAnpaiDynamicActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnLf = null;
        target.mBgDetails = null;
        target.mBgFenxi = null;
        target.mLyExamDyanmic = null;

        // Clearing the listeners drops the references to the activity that the anonymous listeners
        // hold.
        view2131230835.setOnClickListener(null);
        view2131230835 = null;
        view2131230836.setOnClickListener(null);
        view2131230836 = null;
    }
}
