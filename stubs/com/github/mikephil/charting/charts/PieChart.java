// Stand-in for MPAndroidChart's PieChart (com.github.PhilJay:MPAndroidChart), which no registry serves.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;

/**
 * A pie (donut) chart: slices start at 12 o'clock and run clockwise, a tap on a slice selects it
 * (drawn pushed out) and is reported to the listener; a tap elsewhere clears the selection.
 */
public class PieChart extends View {
    private PieData data;
    private final ChartAnimator animator = new ChartAnimator(animation -> postInvalidateOnAnimation());
    private final Description description = new Description();
    private OnChartValueSelectedListener listener;
    private float holeRadiusPercent = 50f;
    private boolean drawCenterText = true;
    private CharSequence centerText = "";
    private boolean drawEntryLabels = true;
    private int highlighted = -1;

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint descPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float downX;
    private float downY;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        holePaint.setColor(Color.WHITE);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextSize(Utils.convertDpToPixel(10f));
        centerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(Color.BLACK);
        centerPaint.setTextSize(Utils.convertDpToPixel(12f));
        descPaint.setTextAlign(Paint.Align.RIGHT);
        descPaint.setColor(Color.BLACK);
        descPaint.setTextSize(Utils.convertDpToPixel(8f));
    }

    public void setData(PieData data) {
        this.data = data;
        highlighted = -1;
        invalidate();
    }

    public PieData getData() { return data; }

    /** Grows the slices from nothing to full size over the given time. */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        animator.animateY(durationMillis, easing);
    }

    public ChartAnimator getAnimator() { return animator; }

    public Description getDescription() { return description; }

    /** Hole radius in percent of the pie radius (0 = full pie). */
    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
        invalidate();
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
        invalidate();
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    public void setCenterTextColor(int color) {
        centerPaint.setColor(color);
        invalidate();
    }

    /** Centre text size in dp. */
    public void setCenterTextSize(float dp) {
        centerPaint.setTextSize(Utils.convertDpToPixel(dp));
        invalidate();
    }

    public void setCenterTextTypeface(Typeface typeface) {
        centerPaint.setTypeface(typeface);
        invalidate();
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        listener = l;
    }

    private PieDataSet dataSet() {
        PieDataSet set = data == null ? null : data.getDataSet();
        return set == null || set.getEntryCount() == 0 || set.getYValueSum() <= 0f ? null : set;
    }

    private float radius(PieDataSet set) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.max(0f, Math.min(w, h) / 2f - set.getSelectionShift());
    }

    private float centerX() { return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f; }

    private float centerY() { return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f; }

    private static float valueOf(PieEntry e) {
        return e == null ? 0f : Math.max(0f, e.getY());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        PieDataSet set = dataSet();
        // With no data set, no entries or a value sum of 0 nothing is drawn here, whereas
        // MPAndroidChart draws its "No chart data available." text in that case.
        if (set != null) drawPie(canvas, set);
        // Only the description is drawn around the pie; MPAndroidChart also draws a legend by
        // default, which this stub does not have.
        String desc = description.getText();
        if (desc != null && !desc.isEmpty()) {
            canvas.drawText(desc, getWidth() - getPaddingRight() - 4f, getHeight() - getPaddingBottom() - 4f, descPaint);
        }
    }

    private void drawPie(Canvas canvas, PieDataSet set) {
        float cx = centerX();
        float cy = centerY();
        float r = radius(set);
        if (r <= 0f) return;
        float hole = r * holeRadiusPercent / 100f;
        float sum = set.getYValueSum();
        float phase = animator.getPhaseY();
        float space = (float) Math.toDegrees(set.getSliceSpace() / r);

        // The start angle is fixed at 12 o'clock. This stub has no rotation angle setter and no
        // drag rotation, while MPAndroidChart lets a drag turn the pie by default.
        float angle = 270f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = valueOf(set.getEntryForIndex(i)) / sum * 360f * phase;
            if (sweep > 0f) {
                float rr = i == highlighted ? r + set.getSelectionShift() : r;
                oval.set(cx - rr, cy - rr, cx + rr, cy + rr);
                slicePaint.setColor(set.getColor(i));
                float gap = sweep > space ? space : 0f;
                canvas.drawArc(oval, angle + gap / 2f, sweep - gap, true, slicePaint);
            }
            angle += sweep;
        }
        // Only the opaque hole is drawn. MPAndroidChart also draws a translucent ring around the
        // hole, at 55 percent of the radius by default.
        if (hole > 0f) canvas.drawCircle(cx, cy, hole, holePaint);

        // Value texts (and entry labels under them) in the middle of each slice's ring
        valuePaint.setColor(set.getValueTextColor());
        valuePaint.setTextSize(set.getValueTextSize());
        float textRadius = hole > 0f ? (r + hole) / 2f : r * 0.6f;
        angle = 270f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = valueOf(e) / sum * 360f * phase;
            if (sweep > 0f) {
                double mid = Math.toRadians(angle + sweep / 2f);
                float tx = cx + (float) Math.cos(mid) * textRadius;
                float ty = cy + (float) Math.sin(mid) * textRadius;
                if (set.isDrawValuesEnabled()) {
                    float v = e.getY() * phase;
                    String text = set.getValueFormatter() != null
                            ? set.getValueFormatter().getFormattedValue(v) : String.valueOf(v);
                    canvas.drawText(text, tx, ty, valuePaint);
                    ty += valuePaint.getTextSize();
                }
                if (drawEntryLabels && e.getLabel() != null) canvas.drawText(e.getLabel(), tx, ty, labelPaint);
            }
            angle += sweep;
        }

        if (drawCenterText && centerText.length() > 0) {
            String[] lines = centerText.toString().split("\n");
            float lineHeight = centerPaint.getFontSpacing();
            float y = cy - lineHeight * (lines.length - 1) / 2f - (centerPaint.ascent() + centerPaint.descent()) / 2f;
            for (String line : lines) {
                canvas.drawText(line, cx, y, centerPaint);
                y += lineHeight;
            }
        }
    }

    /** Index of the slice under (x, y), or -1 when the point is off the pie's ring. */
    private int sliceAt(float x, float y) {
        PieDataSet set = dataSet();
        if (set == null) return -1;
        float r = radius(set);
        float dx = x - centerX();
        float dy = y - centerY();
        double dist = Math.hypot(dx, dy);
        float outer = highlighted >= 0 ? r + set.getSelectionShift() : r;
        if (dist > outer || dist < r * holeRadiusPercent / 100f) return -1;
        // Screen angle (0 = 3 o'clock, clockwise) measured from 12 o'clock
        double a = (Math.toDegrees(Math.atan2(dy, dx)) - 270.0 + 720.0) % 360.0;
        float sum = set.getYValueSum();
        float start = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = valueOf(set.getEntryForIndex(i)) / sum * 360f;
            if (sweep > 0f && a >= start && a < start + sweep) return i;
            start += sweep;
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.hypot(event.getX() - downX, event.getY() - downY) > slop) return true;
                performClick();
                int index = sliceAt(event.getX(), event.getY());
                // Tapping the slice that is already selected keeps it selected and reports it
                // again. MPAndroidChart instead clears the selection and calls onNothingSelected.
                highlighted = index;
                invalidate();
                if (listener != null) {
                    if (index < 0) {
                        listener.onNothingSelected();
                    } else {
                        PieEntry e = data.getDataSet().getEntryForIndex(index);
                        listener.onValueSelected(e, new Highlight(index, e.getY(), 0));
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
