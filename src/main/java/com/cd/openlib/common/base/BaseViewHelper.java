package com.cd.openlib.common.base;

import android.app.Activity;
import android.content.Context;

import com.cd.openlib.common.utils.ToastUtil;
import com.cd.openlib.common.view.dialog.HintDialog;
import com.cd.openlib.common.view.dialog.WaitDialog;

/**
 * The BaseView work shared by BaseActivity and BaseFragment: one WaitDialog per screen, error
 * toasts and the confirm dialog.
 */
public class BaseViewHelper {

    private final Activity activity;
    private WaitDialog waitDialog;

    public BaseViewHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Several presenters of one screen share the dialog; a second call only changes its text.
     */
    public void showLoading(String msg) {
        if (waitDialog == null) {
            waitDialog = new WaitDialog(activity);
        }
        waitDialog.setMessage(msg);
        if (!waitDialog.isShowing() && !activity.isFinishing()) {
            waitDialog.show();
        }
    }

    /**
     * Called on every reply, also by presenters that never showed the dialog and after the screen
     * has gone.
     */
    public void hideLoading() {
        if (waitDialog != null && waitDialog.isShowing() && !activity.isDestroyed()) {
            waitDialog.dismiss();
        }
    }

    public void showError(String msg) {
        ToastUtil.showToast(activity, msg);
    }

    /**
     * The dialog is already shown when this returns, so callers can set its title and listeners.
     * flag shows the cancel button.
     */
    public static HintDialog showMessageDialog(Context context, String message, boolean flag) {
        HintDialog dialog = new HintDialog(context);
        dialog.setContentString(message);
        dialog.show();
        dialog.showCancelClick(flag);
        return dialog;
    }
}
