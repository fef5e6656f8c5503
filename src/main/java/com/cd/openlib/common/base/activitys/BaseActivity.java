/*
 * Base activity for presenter-driven screens. It implements BaseView by forwarding each call to a
 * BaseViewHelper it owns, so activities and fragments show loading and errors the same way.
 * Subclasses supply the layout id and the two setup hooks.
 */
package com.cd.openlib.common.base.activitys;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.cd.openlib.common.base.BaseViewHelper;
import com.cd.openlib.common.base.presenter.BaseView;
import com.cd.openlib.common.view.dialog.HintDialog;

import butterknife.ButterKnife;

/**
 * Sets the layout, binds the views, then runs setUpView and setUpData, all in onCreate.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    /**
     * Set in onCreate, and every BaseView method here needs it, so those methods work only from
     * onCreate on.
     */
    private BaseViewHelper mViewHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made before the hooks run, so setUpView or setUpData may already call showLoading.
        mViewHelper = new BaseViewHelper(this);
        setContentView(setLayoutResourceID());
        // Binds after setContentView, because ButterKnife looks up views in the layout just set;
        // the hooks run afterwards and can use the bound fields.
        ButterKnife.bind(this);
        setUpView();
        setUpData();
    }

    protected abstract int setLayoutResourceID();

    protected abstract void setUpView();

    protected abstract void setUpData();

    @Override
    public void showLoading(String msg) {
        mViewHelper.showLoading(msg);
    }

    @Override
    public void hideLoading() {
        mViewHelper.hideLoading();
    }

    @Override
    public void showError(String msg) {
        mViewHelper.showError(msg);
    }

    protected HintDialog showMessageDialog(Context context, String message, boolean flag) {
        return BaseViewHelper.showMessageDialog(context, message, flag);
    }
}
