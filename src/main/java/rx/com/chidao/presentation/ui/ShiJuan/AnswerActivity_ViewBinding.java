/*
 * Binds AnswerActivity's views by id into its fields with ButterKnife and routes taps on the up
 * and down buttons to AnswerActivity.onClick through debouncing listeners. The one-argument
 * constructor binds against the window's decor view, so the content view must already be set.
 * unbind nulls each bound field and detaches both listeners, and a second call throws
 * IllegalStateException.
 */
package rx.com.chidao.presentation.ui.ShiJuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import rx.com.chidao.Diy.ListView4ScrollView;
import rx.com.chidao.R;

public class AnswerActivity_ViewBinding implements Unbinder {

    private AnswerActivity target;

    /**
     * Keep the two buttons so unbind can remove their click listeners.
     */
    private View view2131230762;
    private View view2131230761;

    @UiThread
    public AnswerActivity_ViewBinding(AnswerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AnswerActivity_ViewBinding(final AnswerActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or of another type; the quoted text
        // names the field in that error.
        target.mFlLeft = Utils.findRequiredViewAsType(source, R.id.answer_fl_left, "field 'mFlLeft'", FrameLayout.class);
        target.mTvCenter = Utils.findRequiredViewAsType(source, R.id.answer_tv_title, "field 'mTvCenter'", TextView.class);
        target.mFlBiaoJi = Utils.findRequiredViewAsType(source, R.id.answer_fl_biaoji, "field 'mFlBiaoJi'", FrameLayout.class);
        target.mImgBiaoJi = Utils.findRequiredViewAsType(source, R.id.answer_img_bioaji, "field 'mImgBiaoJi'", ImageView.class);
        target.mFlDatika = Utils.findRequiredViewAsType(source, R.id.answer_fl_datika, "field 'mFlDatika'", FrameLayout.class);
        target.mLv = Utils.findRequiredViewAsType(source, R.id.answer_list, "field 'mLv'", ListView4ScrollView.class);
        view = Utils.findRequiredView(source, R.id.answer_btn_up, "field 'mBtnUp' and method 'onClick'");
        target.mBtnUp = Utils.castView(view, R.id.answer_btn_up, "field 'mBtnUp'", Button.class);
        view2131230762 = view;
        // The debouncing listener ignores a tap that follows another too closely, which limits
        // double advances or double submit dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.answer_btn_down, "field 'mBtnDown' and method 'onClick'");
        target.mBtnDown = Utils.castView(view, R.id.answer_btn_down, "field 'mBtnDown'", Button.class);
        view2131230761 = view;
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
        AnswerActivity target = this.target;
        // Clearing target first makes a second call fail here instead of on null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFlLeft = null;
        target.mTvCenter = null;
        target.mFlBiaoJi = null;
        target.mImgBiaoJi = null;
        target.mFlDatika = null;
        target.mLv = null;
        target.mBtnUp = null;
        target.mBtnDown = null;

        view2131230762.setOnClickListener(null);
        view2131230762 = null;
        view2131230761.setOnClickListener(null);
        view2131230761 = null;
    }
}
