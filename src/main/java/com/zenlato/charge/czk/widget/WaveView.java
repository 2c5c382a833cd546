/*
 * Draws concentric circles centred in the view, one for each timestamp in waveStarts. start() adds
 * a timestamp at once, then one every speed ms through a Runnable that reposts itself. onDraw
 * turns each timestamp's age into a radius and an alpha, drops finished ones, and redraws about
 * every 16 ms while any remain. stop() only halts new timestamps.
 */
package com.zenlato.charge.czk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Ripple view: while started, a new circle appears every speed ms and grows from the initial to
 * the maximum radius over duration ms, fading out as it grows.
 */
public class WaveView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Long> waveStarts = new ArrayList<>();
    private long duration = 2000;
    private long speed = 500;
    private float initialRadius;
    private float maxRadius;
    /**
     * Until setMaxRadius is called, the limit is half the view's smaller side, worked out at each
     * draw.
     */
    private boolean maxRadiusSet = false;
    private Interpolator interpolator = new LinearInterpolator();
    private boolean running = false;
    /**
     * Time of the last added circle; it starts at 0, so the first addWave always passes its check.
     */
    private long lastCreate = 0;

    private final Runnable createWave = new Runnable() {
        @Override
        public void run() {
            if (running) {
                addWave();
                // Reposts itself only while running; removeCallbacks in stop() drops a post that
                // is still pending.
                postDelayed(this, speed);
            }
        }
    };

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setInitialRadius(float radius) {
        this.initialRadius = radius;
    }

    public void setMaxRadius(float maxRadius) {
        this.maxRadius = maxRadius;
        this.maxRadiusSet = true;
    }

    public void setStyle(Paint.Style style) {
        paint.setStyle(style);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator == null ? new LinearInterpolator() : interpolator;
    }

    public void start() {
        // Without this check, a second start() would begin another reposting chain.
        if (!running) {
            running = true;
            createWave.run();
        }
    }

    /** Stops new circles; those on screen finish growing. */
    public void stop() {
        running = false;
        removeCallbacks(createWave);
    }

    private void addWave() {
        long now = System.currentTimeMillis();
        // Skips the circle if one was added less than speed ms ago.
        if (now - lastCreate < speed) {
            return;
        }
        lastCreate = now;
        waveStarts.add(now);
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Halts new circles so the Runnable is not left posted after the view leaves the window.
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float max = maxRadiusSet ? maxRadius : Math.min(getWidth(), getHeight()) / 2f;
        int baseAlpha = paint.getAlpha();
        long now = System.currentTimeMillis();
        Iterator<Long> iterator = waveStarts.iterator();
        while (iterator.hasNext()) {
            long start = iterator.next();
            // Age as a share of duration: 1000 ms into a 2000 ms wave gives 0.5. At 1 or more the
            // wave is removed.
            float fraction = (now - start) / (float) duration;
            if (fraction >= 1f) {
                iterator.remove();
                continue;
            }
            float value = interpolator.getInterpolation(fraction);
            float radius = initialRadius + (max - initialRadius) * value;
            // Alpha falls from the paint's own alpha towards 0 as the value nears 1; with a linear
            // interpolator, 255 at 0.5 gives 127.
            paint.setAlpha((int) (baseAlpha * (1f - value)));
            canvas.drawCircle(cx, cy, radius, paint);
        }
        // Restores the alpha so the next frame does not start from a faded colour.
        paint.setAlpha(baseAlpha);
        if (!waveStarts.isEmpty()) {
            postInvalidateDelayed(16);
        }
    }
}
