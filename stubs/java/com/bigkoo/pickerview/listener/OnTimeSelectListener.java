// Stand-in for the com.bigkoo.pickerview library (listener.OnTimeSelectListener), written for this project
// from its callers' use (EditInfoActivity's birthday picker).
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    /** Called on submit with the chosen date; v is the submit button. */
    void onTimeSelect(Date date, View v);
}
