// Stand-in for the com.bigkoo.pickerview library (listener.OnTimeSelectChangeListener), written for this
// project from its callers' use (EditInfoActivity's birthday picker).
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {

    /** Called each time a wheel moves, with the date now showing. */
    void onTimeSelectChanged(Date date);
}
