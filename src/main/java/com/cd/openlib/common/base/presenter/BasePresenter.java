package com.cd.openlib.common.base.presenter;

/**
 * Marker of the presenters; the shared callbacks live in {@link com.cd.openlib.common.base.presenter.inter.BaseCallback}.
 */
public interface BasePresenter {
}
