/*
 * Edit field with a clear icon at its end. Both focus changes and text changes recompute whether
 * the icon shows. A touch released over the icon empties the text, and onTextChanged then hides
 * the icon.
 */
package com.cd.openlib.common.view.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * An EditText that shows a clear icon at its end while it is focused and holds text; tapping the
 * icon empties it.
 */
public class ClearEditText extends AppCompatEditText {

    private Drawable mClearDrawable;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The platform's close icon, sized as a square one text line high so it fits the row.
        mClearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        mClearDrawable.setBounds(0, 0, getLineHeight(), getLineHeight());
    }

    private void setClearIconVisible(boolean visible) {
        // Only the end drawable is given, so any left, top or bottom compound drawables from the
        // layout are cleared on every call.
        setCompoundDrawables(null, null, visible ? mClearDrawable : null, null);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Losing focus always hides the icon; gaining focus shows it only when there is text.
        setClearIconVisible(focused && length() > 0);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Also called from the super constructor, before the icon exists.
        if (mClearDrawable != null) {
            setClearIconVisible(hasFocus() && text.length() > 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is the right drawable, so null means the icon is hidden and taps pass through.
        // The x range between the total right padding and the plain right padding is the strip the
        // drawable occupies.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()
                && event.getX() < getWidth() - getPaddingRight()) {
            // This setText runs onTextChanged with empty text, which hides the icon; the event
            // still goes on to super.
            setText("");
        }
        return super.onTouchEvent(event);
    }
}
