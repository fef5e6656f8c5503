/*
 * Single no-argument callback for the confirm action of a dialog.
 */
package com.cd.openlib.common.view.dialog.Interface;

public interface OnEnterClickListener {

    void onEnter();
}
