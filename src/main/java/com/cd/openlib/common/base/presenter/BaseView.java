package com.cd.openlib.common.base.presenter;

/**
 * What every presenter may ask of its screen: a loading dialog and an error message.
 */
public interface BaseView {

    void showLoading(String msg);

    void hideLoading();

    void showError(String msg);
}
