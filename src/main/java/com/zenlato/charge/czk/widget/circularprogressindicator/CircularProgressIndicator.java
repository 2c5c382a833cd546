/*
 * Draws a square ring centred in the padded area: a full track circle, then a progress arc running
 * clockwise from the top, then the percentage as centred text. The arc and the text both use
 * getPercent(), so they always agree and move in whole-percent steps.
 */
package com.zenlato.charge.czk.widget.circularprogressindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring gauge: a track circle, an arc for progress / maxProgress from the top clockwise, and the
 * percentage in the middle.
 */
public class CircularProgressIndicator extends View {
    public double progress;
    public double maxProgress = 100;

    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();

    public CircularProgressIndicator(Context context) {
        this(context, null);
    }

    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(8 * density);
        trackPaint.setColor(Color.parseColor("#33FFFFFF"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(8 * density);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(20 * density);
    }

    public void setProgress(double current, double max) {
        this.maxProgress = max;
        this.progress = current;
        invalidate();
    }

    public double getProgress() {
        return progress;
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    /** Progress as a whole percentage, 0 when max is not positive. */
    public int getPercent() {
        if (maxProgress <= 0) return 0;
        // Progress is clamped to 0..max before scaling: 150 of 100 shows 100, -5 shows 0, and 33.4
        // of 200 rounds 16.7 up to 17.
        return (int) Math.round(Math.max(0, Math.min(progress, maxProgress)) * 100 / maxProgress);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = progressPaint.getStrokeWidth();
        // Subtracting the stroke leaves room for half its width on each side, since the stroke is
        // centred on the oval.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) - stroke;
        if (size <= 0) return;
        // Centres the square in the content area. With 200 x 200, no padding and a 16 px stroke,
        // size is 184 and left is 8.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        bounds.set(left, top, left + size, top + size);
        canvas.drawArc(bounds, 0, 360, false, trackPaint);
        // Starts at -90 degrees, the top, so 25% sweeps 90 degrees.
        canvas.drawArc(bounds, -90, 360f * getPercent() / 100f, false, progressPaint);
        // Because ascent is negative, this moves the baseline so the middle of the glyphs sits on
        // the ring's centre.
        float y = bounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(getPercent() + "%", bounds.centerX(), y, textPaint);
    }
}
