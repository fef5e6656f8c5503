package rx.com.chidao.Util;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import rx.com.chidao.R;

/**
 * Post text shown collapsed to a few lines, with a "全文"/"收起" toggle under it when the text is
 * longer. The state of each list position is kept in the caller's SparseBooleanArray, so reused
 * rows show each post as the user left it.
 */
public class ExpandableTextView extends LinearLayout {

    private static final int MAX_COLLAPSED_LINES = 4;

    private TextView mContent;
    private TextView mToggle;
    private boolean mCollapsed = true;
    private boolean mRelayout;
    private SparseBooleanArray mCollapsedStatus;
    private int mPosition;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        mContent = new TextView(getContext());
        mContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mContent.setTextColor(getResources().getColor(R.color.gray_33));
        addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mToggle = new TextView(getContext());
        mToggle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mToggle.setTextColor(getResources().getColor(R.color.blue_2));
        mToggle.setPadding(0, 8, 0, 8);
        mToggle.setVisibility(GONE);
        mToggle.setOnClickListener(v -> {
            mCollapsed = !mCollapsed;
            mCollapsedStatus.put(mPosition, mCollapsed);
            mRelayout = true;
            requestLayout();
        });
        addView(mToggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows text for the row at position, collapsed unless collapsedStatus says it was expanded.
     */
    public void setConvertText(SparseBooleanArray collapsedStatus, int position, String text) {
        mCollapsedStatus = collapsedStatus;
        mPosition = position;
        mCollapsed = collapsedStatus.get(position, true);
        mContent.setText(text);
        mRelayout = true;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!mRelayout) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        mRelayout = false;
        // Measure the full text first to learn whether the toggle is needed at all.
        mToggle.setVisibility(GONE);
        mContent.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mContent.getLineCount() <= MAX_COLLAPSED_LINES) {
            return;
        }
        if (mCollapsed) {
            mContent.setMaxLines(MAX_COLLAPSED_LINES);
        }
        mToggle.setText(mCollapsed ? "全文" : "收起");
        mToggle.setVisibility(VISIBLE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
