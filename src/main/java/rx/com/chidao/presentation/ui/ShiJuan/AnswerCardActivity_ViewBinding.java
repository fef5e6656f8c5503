/*
 * Binds AnswerCardActivity's grid view field by id and clears it again on unbind; unbinding twice
 * throws IllegalStateException.
 */
package rx.com.chidao.presentation.ui.ShiJuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rx.com.chidao.R;

public class AnswerCardActivity_ViewBinding implements Unbinder {
    private AnswerCardActivity target;

    @UiThread
    public AnswerCardActivity_ViewBinding(AnswerCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AnswerCardActivity_ViewBinding(AnswerCardActivity target, View source) {
        this.target = target;

        target.mGridView = Utils.findRequiredViewAsType(source, R.id.answer_card_gv, "field 'mGridView'", GridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AnswerCardActivity target = this.target;
        // Nulling target first turns a repeated unbind into the exception above rather than a
        // silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGridView = null;

    }
}
