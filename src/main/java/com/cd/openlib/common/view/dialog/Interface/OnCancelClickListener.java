/*
 * Single no-argument callback for the cancel action of a dialog.
 */
package com.cd.openlib.common.view.dialog.Interface;

public interface OnCancelClickListener {

    void onCancel();
}
