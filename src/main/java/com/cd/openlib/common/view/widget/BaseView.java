/*
 * FrameLayout base for compound widgets. The three constructors pass straight to FrameLayout, and
 * setContentView inflates a layout as children of this view.
 */
package com.cd.openlib.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/**
 * A compound view: subclasses inflate their layout into this view with setContentView.
 */
public class BaseView extends FrameLayout {

    public BaseView(Context context) {
        super(context);
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected void setContentView(int layoutResId) {
        // attachToRoot true adds the layout's root as a child here; calling it again adds a second
        // copy next to the first.
        LayoutInflater.from(getContext()).inflate(layoutResId, this, true);
    }
}
