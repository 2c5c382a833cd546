/*
 * Keeps the scan state in fields (progress, content, colour, and the virus and finished flags)
 * that the setters change before calling invalidate, and onDraw paints everything from them. The
 * sweep animator exists only between attach and detach, and none is created once finishScan has
 * set finished. The dial sits in a square at the top whose side is the width or 80% of the height,
 * whichever is less, with the item text drawn under it.
 */
package com.zenlato.charge.czk.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Virus scan dial: a ring filled to the progress, the percent in the middle, the item being
 * scanned below and a sweeping arc while the scan runs. The colour turns orange once a dangerous
 * app is found and red once a virus is found.
 */
public class AntivirusScanView extends View {
    /**
     * Colours are ARGB with full alpha.
     */
    public static final int COLOR_SAFE = 0xFF2ECC71;
    public static final int COLOR_DANGEROUS = 0xFFF39C12;
    public static final int COLOR_VIRUS = 0xFFE74C3C;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private ValueAnimator sweep;
    private float sweepAngle;
    private int progress;
    private String content = "";
    private int color = COLOR_SAFE;
    private boolean virus;
    private boolean finished;

    public AntivirusScanView(Context context) {
        this(context, null);
    }

    public AntivirusScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(8 * density);
        ringPaint.setColor(0x33FFFFFF);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(8 * density);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
        invalidate();
    }

    public void setProgress(int progress) {
        // Clamps to 0 to 100: 150 becomes 100, and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void showVirus() {
        virus = true;
        color = COLOR_VIRUS;
        invalidate();
    }

    /**
     * A virus colour, once shown, is kept.
     */
    public void showDangerous() {
        if (!virus) {
            color = COLOR_DANGEROUS;
            invalidate();
        }
    }

    public int getColor() {
        return color;
    }

    /**
     * Stops the sweep and shows the dial full.
     */
    public void finishScan() {
        finished = true;
        // Forcing 100 makes the ring close fully, whatever progress was last set.
        progress = 100;
        if (sweep != null) {
            sweep.cancel();
        }
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new animator is made on each attach; after finishScan, reattaching starts none, so the
        // sweep stays gone.
        if (!finished) {
            sweep = ValueAnimator.ofFloat(0f, 360f);
            sweep.setDuration(1500);
            sweep.setRepeatCount(ValueAnimator.INFINITE);
            sweep.setInterpolator(new LinearInterpolator());
            sweep.addUpdateListener(animation -> {
                sweepAngle = (float) animation.getAnimatedValue();
                invalidate();
            });
            sweep.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (sweep != null) {
            sweep.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: a 400x600 view gives size min(400, 480) = 400, a centre x of 200 and a centre y
        // of 200.
        float size = Math.min(getWidth(), getHeight() * 0.8f);
        float stroke = ringPaint.getStrokeWidth();
        float cx = getWidth() / 2f;
        float cy = size / 2f;
        // Insetting by a full stroke width keeps the centred stroke inside the square, with half a
        // stroke to spare.
        oval.set(cx - size / 2f + stroke, cy - size / 2f + stroke, cx + size / 2f - stroke, cy + size / 2f - stroke);
        canvas.drawOval(oval, ringPaint);
        arcPaint.setColor(color);
        // Starts at the top (-90 degrees) and sweeps 3.6 degrees per percent, so 25% draws a
        // quarter ring.
        canvas.drawArc(oval, -90, 360f * progress / 100f, false, arcPaint);
        if (!finished) {
            // The 30-degree sweep arc is drawn translucent in the same colour, then the alpha goes
            // back to opaque.
            arcPaint.setAlpha(120);
            canvas.drawArc(oval, sweepAngle - 90, 30, false, arcPaint);
            arcPaint.setAlpha(255);
        }
        textPaint.setTextSize(size / 5f);
        // Moving the baseline down by a third of the text size roughly centres the digits
        // vertically in the ring.
        canvas.drawText(progress + "%", cx, cy + textPaint.getTextSize() / 3f, textPaint);
        if (!TextUtils.isEmpty(content)) {
            textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
            // Long items are shortened in the middle to fit 90% of the width.
            String text = TextUtils.ellipsize(content, new android.text.TextPaint(textPaint), getWidth() * 0.9f, TextUtils.TruncateAt.MIDDLE).toString();
            // Drawn 1.5 text sizes below the dial, but lifted so the text stays inside the view
            // when the view is short.
            canvas.drawText(text, cx, Math.min(getHeight() - textPaint.getTextSize() / 2f, size + textPaint.getTextSize() * 1.5f), textPaint);
        }
    }
}
