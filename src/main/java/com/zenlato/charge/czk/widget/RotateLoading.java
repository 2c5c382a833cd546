/*
 * Draws a spinner of two 60-degree arcs on opposite sides of an oval that fills the view. Each
 * frame drawn while started moves both arcs 10 degrees and asks for the next frame. The turning
 * lasts until stop() makes onDraw return before it posts another frame.
 */
package com.zenlato.charge.czk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A small spinner: two arcs turning around the centre while started.
 */
public class RotateLoading extends View {
    private static final int SWEEP = 60;
    /**
     * Degrees added per frame, so 36 frames make one full turn.
     */
    private static final int STEP = 10;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int angle = 0;
    private boolean started = false;

    public RotateLoading(Context context) {
        this(context, null);
    }

    public RotateLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Insetting by the whole stroke width keeps the stroke, which is centred on the oval,
        // inside the view's edges.
        float inset = paint.getStrokeWidth();
        bounds.set(inset, inset, w - inset, h - inset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!started) {
            return;
        }
        canvas.drawArc(bounds, angle, SWEEP, false, paint);
        canvas.drawArc(bounds, angle + 180, SWEEP, false, paint);
        // Kept within 0-359: 350 becomes 0 rather than 360.
        angle = (angle + STEP) % 360;
        postInvalidateOnAnimation();
    }

    public void start() {
        started = true;
        invalidate();
    }

    public void stop() {
        started = false;
        invalidate();
    }

    public boolean isStart() {
        return started;
    }
}
