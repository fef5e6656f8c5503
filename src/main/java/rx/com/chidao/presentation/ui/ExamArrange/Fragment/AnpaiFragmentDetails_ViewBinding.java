/*
 * Connects AnpaiFragmentDetails to its layout. The constructor finds each view in the inflated
 * source and stores it in the fragment's fields. It also sends clicks on the encouragement text
 * and on the start button to the fragment's onClick. unbind undoes all of this, so the views no
 * longer hold the fragment once it is torn down.
 */
package rx.com.chidao.presentation.ui.ExamArrange.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import rx.com.chidao.R;

public class AnpaiFragmentDetails_ViewBinding implements Unbinder {
    private AnpaiFragmentDetails target;

    /**
     * These two fields keep the clickable views so that unbind can remove their listeners; the
     * other views need no such handle.
     */
    private View view2131231027;
    private View view2131231021;

    @UiThread
    public AnpaiFragmentDetails_ViewBinding(final AnpaiFragmentDetails target, View source) {
        this.target = target;

        View view;
        target.mName = Utils.findRequiredViewAsType(source, R.id.fragment_details_tv_name, "field 'mName'", TextView.class);
        target.mTopicSum = Utils.findRequiredViewAsType(source, R.id.fragment_details_tv_topicSum, "field 'mTopicSum'", TextView.class);
        target.mAvgScore = Utils.findRequiredViewAsType(source, R.id.fragment_details_tv_avgScore, "field 'mAvgScore'", TextView.class);
        target.mAllScore = Utils.findRequiredViewAsType(source, R.id.fragment_details_tv_allScore, "field 'mAllScore'", TextView.class);
        target.mRank = Utils.findRequiredViewAsType(source, R.id.fragment_details_tv_rank, "field 'mRank'", TextView.class);
        target.mLyDone = Utils.findRequiredViewAsType(source, R.id.fragment_details_ly_done, "field 'mLyDone'", LinearLayout.class);
        target.mLyDo = Utils.findRequiredViewAsType(source, R.id.fragment_details_ly_do, "field 'mLyDo'", LinearLayout.class);
        // The encouragement text is both a bound field and a click source. It is found once as a
        // plain View, then cast for the field and given a listener.
        view = Utils.findRequiredView(source, R.id.fragment_details_tv_glSum, "field 'mGlSum' and method 'onClick'");
        target.mGlSum = Utils.castView(view, R.id.fragment_details_tv_glSum, "field 'mGlSum'", TextView.class);
        view2131231027 = view;
        // DebouncingOnClickListener ignores clicks that follow in quick succession, so a double
        // tap does not open the target screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLv = Utils.findRequiredViewAsType(source, R.id.fragment_details_list, "field 'mLv'", ListView.class);
        // The start button is not stored in the fragment; it is only wired to onClick.
        view = Utils.findRequiredView(source, R.id.fragment_details_btn_start, "method 'onClick'");
        view2131231021 = view;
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
        AnpaiFragmentDetails target = this.target;
        // A second call to unbind fails here instead of clearing an already cleared binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mName = null;
        target.mTopicSum = null;
        target.mAvgScore = null;
        target.mAllScore = null;
        target.mRank = null;
        target.mLyDone = null;
        target.mLyDo = null;
        target.mGlSum = null;
        target.mLv = null;

        // The anonymous listeners reach the fragment through target, so removing them drops the
        // views' last link to it.
        view2131231027.setOnClickListener(null);
        view2131231027 = null;
        view2131231021.setOnClickListener(null);
        view2131231021 = null;
    }
}
