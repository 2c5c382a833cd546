/*
 * Starts its scan animator whenever the view is attached and stops it on detach. start also stops
 * any earlier animator first, so at most one runs at a time. The animator's value, from 0 to 1, is
 * stored in scan, and onDraw turns it into the line's position over the chip.
 */
package com.zenlato.charge.czk.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * CPU cooler scan animation: a chip outline with pins and a scan line moving over it while the
 * view is shown.
 */
public class CpuScanView extends View {
    private final Paint chipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF chip = new RectF();
    private ValueAnimator animator;
    private float scan;

    public CpuScanView(Context context) {
        this(context, null);
    }

    public CpuScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        chipPaint.setStyle(Paint.Style.STROKE);
        chipPaint.setStrokeWidth(4 * density);
        chipPaint.setColor(0xFFFFFFFF);
        linePaint.setStrokeWidth(3 * density);
        linePaint.setColor(0xFF74B9FF);
    }

    public void start() {
        stop();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1200);
        // REVERSE makes the line run from top to bottom in 1200 ms and then back up, without
        // jumping.
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            scan = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The chip is a centred square half the smaller side, so a 400x600 view gives a 200 px
        // chip.
        float size = Math.min(getWidth(), getHeight()) * 0.5f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        chip.set(cx - size / 2f, cy - size / 2f, cx + size / 2f, cy + size / 2f);
        // The corner radius is a tenth of the side: 20 px for a 200 px chip.
        canvas.drawRoundRect(chip, size / 10f, size / 10f, chipPaint);
        float pin = size / 6f;
        for (int i = 1; i <= 4; i++) {
            // Four pins per side sit at 1/5 to 4/5 of the side; for a 200 px chip they are 40, 80,
            // 120 and 160 px from the edge, each size/6 long.
            float p = chip.left + size * i / 5f;
            float q = chip.top + size * i / 5f;
            canvas.drawLine(p, chip.top, p, chip.top - pin, chipPaint);
            canvas.drawLine(p, chip.bottom, p, chip.bottom + pin, chipPaint);
            canvas.drawLine(chip.left, q, chip.left - pin, q, chipPaint);
            canvas.drawLine(chip.right, q, chip.right + pin, q, chipPaint);
        }
        // A scan value of 0 puts the line on the chip's top edge, and 1 puts it on the bottom
        // edge.
        float y = chip.top + size * scan;
        canvas.drawLine(chip.left, y, chip.right, y, linePaint);
    }
}
