/*
 * Adds two success hooks to BaseCallback: onBaseSuccess takes each raw reply, and onSuccess takes
 * an accepted one, both tagged with a method name.
 */
package rx.com.chidao.base;

import com.cd.openlib.common.base.presenter.inter.BaseCallback;

import rx.com.chidao.model.BaseList;

public interface Callback extends BaseCallback {
    void onSuccess(BaseList data, String method);

    void onBaseSuccess(BaseList baseList, String method);
}
