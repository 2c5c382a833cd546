/*
 * A ValueAnimator drives the rotation angle, and only start creates it. stop cancels and drops it,
 * so isRunning just checks whether one exists. Detaching stops the spin, and start must be called
 * again after the view is reattached.
 */
package com.zenlato.charge.czk.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Junk cleaning animation: a spinning fan of blades with the size being cleaned in the middle.
 */
public class CleanAllaTixView extends View {
    private final Paint bladePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float angle;
    private String content = "";

    public CleanAllaTixView(Context context) {
        this(context, null);
    }

    public CleanAllaTixView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bladePaint.setColor(0x99FFFFFF);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(20 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
        invalidate();
    }

    public void start() {
        // Stopping first ensures only one animator updates the angle at a time.
        stop();
        animator = ValueAnimator.ofFloat(0f, 360f);
        // One full turn every 800 ms, repeating with a linear interpolator so the speed stays
        // even.
        animator.setDuration(800);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            angle = (float) a.getAnimatedValue();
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

    public boolean isRunning() {
        return animator != null;
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Blade length is a third of the smaller side, so a 300x450 view gives r = 100.
        float r = Math.min(getWidth(), getHeight()) / 3f;
        canvas.save();
        // The animated angle turns the whole fan, and each loop pass adds 90 degrees, giving four
        // blades a quarter turn apart.
        canvas.rotate(angle, cx, cy);
        for (int i = 0; i < 4; i++) {
            canvas.rotate(90, cx, cy);
            // Each blade is an oval r/2 wide and r tall, reaching from the centre upward before
            // the rotation is applied.
            canvas.drawOval(cx - r / 4f, cy - r, cx + r / 4f, cy, bladePaint);
        }
        canvas.restore();
        // The text sits under the fan, 1.5 text sizes below the blade tips' radius.
        canvas.drawText(content, cx, cy + r + textPaint.getTextSize() * 1.5f, textPaint);
    }
}
