/*
 * Blurs a copy shrunk by SCALE. blur shrinks the bitmap, runs a horizontal and then a vertical box
 * pass over its pixels, and returns the small result. applyBlur stretches that result over a view
 * as its background.
 */
package core.app.base.shared.lock.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

/**
 * Blurred backgrounds for the lock screen: the bitmap is shrunk, box-blurred and stretched back
 * over the view.
 */
public final class BlurUtil {
    public static final int SCALE = 8;
    public static final int RADIUS = 4;

    private BlurUtil() {
    }

    /**
     * Returns a small blurred copy. Throws IllegalArgumentException for an empty bitmap.
     */
    public static Bitmap blur(Bitmap source) {
        // For example, 1080 x 1920 becomes 135 x 240; the max keeps at least one pixel when a side
        // is under 8.
        int width = Math.max(1, source.getWidth() / SCALE);
        int height = Math.max(1, source.getHeight() / SCALE);
        Bitmap small = Bitmap.createScaledBitmap(source, width, height, true);
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] out = new int[pixels.length];
        // Two one-way passes of width 2 * RADIUS + 1 = 9 give the same result as a 9 x 9 box
        // average; pixels is reused as the final output.
        boxBlur(pixels, out, width, height, true);
        boxBlur(out, pixels, width, height, false);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    private static void boxBlur(int[] in, int[] out, int width, int height, boolean horizontal) {
        int outer = horizontal ? height : width;
        int inner = horizontal ? width : height;
        for (int o = 0; o < outer; o++) {
            for (int i = 0; i < inner; i++) {
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                // The window is cut off at the edges, so fewer pixels are averaged there: at i = 0
                // it spans 0..4, so count is 5.
                for (int k = Math.max(0, i - RADIUS); k <= Math.min(inner - 1, i + RADIUS); k++) {
                    int p = horizontal ? in[o * width + k] : in[k * width + o];
                    a += (p >>> 24) & 0xff;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    count++;
                }
                int index = horizontal ? o * width + i : i * width + o;
                // Integer division rounds each channel's average down.
                out[index] = ((a / count) << 24) | ((r / count) << 16) | ((g / count) << 8) | (b / count);
            }
        }
    }

    /**
     * Sets the blurred bitmap, stretched to width x height, as the view's background.
     */
    public static void applyBlur(Context context, Bitmap bitmap, View target, int width, int height) {
        // Filtering smooths the enlarged pixels when the bitmap is stretched.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        target.setBackground(new BitmapDrawable(context.getResources(), scaled));
    }
}
