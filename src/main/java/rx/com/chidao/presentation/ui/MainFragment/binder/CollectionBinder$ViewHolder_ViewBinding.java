/*
 * Wires the four views of a collection row into a CollectionBinder.ViewHolder and clears them
 * again. The constructor finds each view by id under the row's root and stores it in the holder's
 * field of the same name. unbind nulls those same fields and drops the holder reference, so each
 * binding can be cleared only once.
 */
package rx.com.chidao.presentation.ui.MainFragment.binder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rx.com.chidao.R;

public class CollectionBinder$ViewHolder_ViewBinding implements Unbinder {
  private CollectionBinder.ViewHolder target;

  @UiThread
  public CollectionBinder$ViewHolder_ViewBinding(CollectionBinder.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // class; the quoted field name is used in that error message.
    target.mName = Utils.findRequiredViewAsType(source, R.id.item_collection_tv_name, "field 'mName'", TextView.class);
    target.mBtnDel = Utils.findRequiredViewAsType(source, R.id.item_collection_btn_del, "field 'mBtnDel'", ImageView.class);
    target.mBrowseSum = Utils.findRequiredViewAsType(source, R.id.item_collection_tv_browseSum, "field 'mBrowseSum'", TextView.class);
    target.mDescriptions = Utils.findRequiredViewAsType(source, R.id.item_collection_tv_descriptions, "field 'mDescriptions'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionBinder.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mBtnDel = null;
    target.mBrowseSum = null;
    target.mDescriptions = null;
  }
}
