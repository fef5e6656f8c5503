package com.cd.openlib.common.base.presenter.inter;

/**
 * Callbacks of a request that do not depend on the reply type.
 */
public interface BaseCallback {

    void onFailed(Throwable e);

    void onCanceled();

    boolean isDestroy();
}
