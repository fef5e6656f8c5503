/*
 * Fragment counterpart of BaseActivity. It implements BaseView through a BaseViewHelper tied to
 * the host activity, so a fragment's loading dialog and toasts belong to that activity's window.
 * The helper and mContext are set in onAttach, which the fragment lifecycle runs before
 * onCreateView, so the hooks can already use them.
 */
package com.cd.openlib.common.base.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cd.openlib.common.base.BaseViewHelper;
import com.cd.openlib.common.base.presenter.BaseView;
import com.cd.openlib.common.view.dialog.HintDialog;

import butterknife.ButterKnife;

/**
 * Inflates the layout, binds the views, then runs setUpView and setUpData in onCreateView.
 * mContext is the host activity.
 */
public abstract class BaseFragment extends Fragment implements BaseView {

    protected Context mContext;
    private BaseViewHelper mViewHelper;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = getActivity();
        // The helper wraps the activity rather than the fragment, because the wait dialog needs an
        // activity. A new helper is made on each attach.
        mViewHelper = new BaseViewHelper(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(setLayoutResourceID(), container, false);
        // Binding to the inflated view finds the fields inside this fragment's layout; the hooks
        // run after binding and before the view is returned.
        ButterKnife.bind(this, view);
        setUpView();
        setUpData();
        return view;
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
