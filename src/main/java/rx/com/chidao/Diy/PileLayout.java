/*
 * onMeasure adds up the child widths minus the overlaps and takes the tallest child. onLayout
 * walks the children in the same order and pulls each one after the first back by a third of its
 * own width. Both must use the same rule, or the children will not fit the measured size. Children
 * are top-aligned, and their margins are not applied.
 */
package rx.com.chidao.Diy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out in one row, each one overlapping the previous by a third of its width,
 * like a pile of avatars. Later children are drawn on top.
 */
public class PileLayout extends ViewGroup {

    public PileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            // Example: three children 90 px wide give 90 + 60 + 60 = 210 px before padding. The
            // third uses integer division, so a 100 px child overlaps by 33.
            width += childWidth - (i == 0 ? 0 : childWidth / 3);
            height = Math.max(height, child.getMeasuredHeight());
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        // resolveSize keeps an EXACTLY size or caps at an AT_MOST limit, so children may then
        // reach past the edges.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            if (i > 0) {
                // The overlap follows the current child's own width, so children of different
                // widths overlap by different amounts.
                left -= childWidth / 3;
            }
            child.layout(left, getPaddingTop(), left + childWidth, getPaddingTop() + child.getMeasuredHeight());
            left += childWidth;
        }
    }
}
