// Stand-in for the MPAndroidChart library (charts.PieChart), written for this project from its callers' use
// (FragmentFenXi / AnpaiFragmentFenXi, layout exam_dynamic_fragment_fenxi): draws the data set as a pie or a
// donut with a see-through hole, in the set colours with each slice's share of the total on it, turns by touch
// and sweeps in when animated.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import java.text.DecimalFormat;

public class PieChart extends View {

    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final DecimalFormat format = new DecimalFormat("0.#");

    private PieData data;
    private String noDataText = "";
    private boolean drawHole = true;
    private boolean rotationEnabled = true;
    /** Percent of the pie's radius. */
    private float holeRadius = 50f;
    private float rotationAngle = 270f;
    /** 0..1 share of each slice drawn, moved by animateXY. */
    private float phase = 1f;
    private float lastTouchAngle;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Ignored: the hole is always see-through. */
    public void setHoleColorTransparent(boolean transparent) {
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
        invalidate();
    }

    /** Ignored: this chart draws no description. */
    public void setDescription(String description) {
    }

    public void setHoleRadius(float percent) {
        this.holeRadius = percent;
        invalidate();
    }

    /** Ignored: this chart draws no see-through circle around the hole. */
    public void setTransparentCircleRadius(float percent) {
    }

    /** Ignored: this chart has no centre text to draw. */
    public void setDrawCenterText(boolean draw) {
    }

    public void setDrawHoleEnabled(boolean enabled) {
        this.drawHole = enabled;
        invalidate();
    }

    /** Angle where the first slice starts, in degrees clockwise from 3 o'clock. */
    public void setRotationAngle(float angle) {
        this.rotationAngle = angle;
        invalidate();
    }

    public void setRotationEnabled(boolean enabled) {
        this.rotationEnabled = enabled;
    }

    /** Ignored: the slices always show their share of the total. */
    public void setUsePercentValues(boolean percent) {
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    /** Drops the data; the chart shows its no-data text until data is set again. */
    public void clear() {
        this.data = null;
        invalidate();
    }

    public Legend getLegend() {
        return legend;
    }

    /** Sweeps the slices in from nothing over the longer of the two durations (ms). */
    public void animateXY(int durationX, int durationY) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(Math.max(durationX, durationY));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phase = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float density = getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);
        if (data == null || data.getDataSet().getTotal() <= 0) {
            paint.setColor(Color.GRAY);
            paint.setTextSize(12 * density);
            canvas.drawText(noDataText, cx, cy, paint);
            return;
        }
        PieDataSet set = data.getDataSet();
        float total = set.getTotal();
        float radius = Math.min(cx, cy) - set.getSelectionShift();
        float inner = drawHole ? radius * holeRadius / 100f : 0f;

        // Each slice is a thick arc from the hole to the rim, so the hole stays empty.
        float mid = (radius + inner) / 2f;
        oval.set(cx - mid, cy - mid, cx + mid, cy + mid);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(radius - inner);
        float angle = rotationAngle;
        for (int i = 0; i < set.getEntries().size(); i++) {
            float sweep = set.getEntries().get(i).getVal() / total * 360f * phase;
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle + set.getSliceSpace() / 2f, Math.max(0f, sweep - set.getSliceSpace()), false, paint);
            angle += sweep;
        }

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(data.getValueTextColor());
        paint.setTextSize(13 * density);
        float textRadius = drawHole ? mid : radius * 0.6f;
        angle = rotationAngle;
        for (int i = 0; i < set.getEntries().size(); i++) {
            float val = set.getEntries().get(i).getVal();
            float sweep = val / total * 360f * phase;
            if (val > 0) {
                double a = Math.toRadians(angle + sweep / 2f);
                String text = format.format(val / total * 100f) + "%";
                canvas.drawText(text, cx + (float) Math.cos(a) * textRadius,
                        cy + (float) Math.sin(a) * textRadius - (paint.ascent() + paint.descent()) / 2f, paint);
            }
            angle += sweep;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!rotationEnabled || data == null) {
            return super.onTouchEvent(event);
        }
        float a = (float) Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f));
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            rotationAngle += a - lastTouchAngle;
            invalidate();
        }
        lastTouchAngle = a;
        return true;
    }
}
