/*
 * Wires views from ShiJuanDetailsActivity's layout into the activity's fields and routes clicks on
 * the look and start buttons to target.onClick; unbind undoes all of it. The one-argument
 * constructor searches the window's decor view, so it must run after the activity's content view
 * is set. unbind clears target first, so a second call throws IllegalStateException.
 */
package rx.com.chidao.presentation.ui.ShiJuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import rx.com.chidao.Diy.ListView4ScrollView;
import rx.com.chidao.Diy.PileLayout;
import rx.com.chidao.R;

public class ShiJuanDetailsActivity_ViewBinding implements Unbinder {
    private ShiJuanDetailsActivity target;

    private View shijuanDetailsBtnLook;
    private View shijuanDetailsBtnStart;

    @UiThread
    public ShiJuanDetailsActivity_ViewBinding(ShiJuanDetailsActivity target) {
        // Looks through the whole window; before the content view is set, the required lookups
        // below find nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShiJuanDetailsActivity_ViewBinding(final ShiJuanDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the field from the quoted
        // text, when the id is missing from the layout or the view has another type.
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.shijuan_details_tv_name, "field 'mTvName'", TextView.class);
        target.mLyDescriptions = Utils.findRequiredViewAsType(source, R.id.shijuan_detail_ly_descriptions, "field 'mLyDescriptions'", LinearLayout.class);
        target.mTvDescriptions = Utils.findRequiredViewAsType(source, R.id.shijuan_details_tv_descriptions, "field 'mTvDescriptions'", TextView.class);
        target.mTvBrowseSum = Utils.findRequiredViewAsType(source, R.id.shijuan_details_tv_browseSum, "field 'mTvBrowseSum'", TextView.class);
        target.mPileLayout = Utils.findRequiredViewAsType(source, R.id.shijuan_details_tv_pileLayout, "field 'mPileLayout'", PileLayout.class);
        target.mLvRecord = Utils.findRequiredViewAsType(source, R.id.shijuan_details_list_record, "field 'mLvRecord'", ListView4ScrollView.class);
        target.mTv_No = Utils.findRequiredViewAsType(source, R.id.shijuan_detail_tv_no, "field 'mTv_No'", TextView.class);
        // mLyNo is bound as a plain View, so there is no type check on it.
        target.mLyNo = Utils.findRequiredView(source, R.id.ly_no_data, "field 'mLyNo'");
        target.mTvNo = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNo'", TextView.class);
        View view;
        // The button views are kept in fields so that unbind can detach their listeners.
        view = Utils.findRequiredView(source, R.id.shijuan_details_btn_look, "method 'onClick'");
        shijuanDetailsBtnLook = view;
        // DebouncingOnClickListener drops clicks that come before an earlier debounced click has
        // finished, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shijuan_details_btn_start, "method 'onClick'");
        shijuanDetailsBtnStart = view;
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
        ShiJuanDetailsActivity target = this.target;
        // A second unbind finds target already null and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvName = null;
        target.mLyDescriptions = null;
        target.mTvDescriptions = null;
        target.mTvBrowseSum = null;
        target.mPileLayout = null;
        target.mLvRecord = null;
        target.mTv_No = null;
        target.mLyNo = null;
        target.mTvNo = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so the
        // buttons no longer reach it.
        shijuanDetailsBtnLook.setOnClickListener(null);
        shijuanDetailsBtnLook = null;
        shijuanDetailsBtnStart.setOnClickListener(null);
        shijuanDetailsBtnStart = null;
    }
}
