/*
 * Builds a blurred backdrop for the gesture unlock screen just before its background view draws.
 * It renders the given drawable into a 20 by 20 bitmap and fills each low-alpha pixel with the
 * color of the next opaque pixel in row-major order. It then stretches that small image to the
 * view size and hands a blurred copy to BlurUtil to apply to the view. The listener removes itself
 * first, so this work happens once.
 */
package core.app.base.shared.lock.activities.gesture;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.ViewTreeObserver;

import core.app.base.shared.lock.utils.BlurUtil;

import com.zenlato.charge.czk.lock.activities.lock.GestureUnlockLockActivity;

import java.util.ArrayList;
import java.util.List;

public class BlurPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
  public final GestureUnlockLockActivity activity;
  public final Drawable drawable;

  public BlurPreDrawListener(GestureUnlockLockActivity gestureUnlockLockActivity, Drawable drawable) {
    this.activity = gestureUnlockLockActivity;
    this.drawable = drawable;
  }

  @Override
  public boolean onPreDraw() {
    // Unregistering before any other work keeps this from running again on later frames.
    GestureUnlockLockActivity.getBackgroundView(activity).getViewTreeObserver().removeOnPreDrawListener(this);
    GestureUnlockLockActivity.getBackgroundView(activity).buildDrawingCache();
    int width = GestureUnlockLockActivity.getBackgroundView(activity).getWidth();
    int height = GestureUnlockLockActivity.getBackgroundView(activity).getHeight();
    // A view that has not been laid out yet can report zero size, so the display size is used
    // instead.
    if (width == 0 || height == 0) {
      Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
      Point point = new Point();
      defaultDisplay.getSize(point);
      width = point.x;
      height = point.y;
    }
    Bitmap bitmap = Bitmap.createBitmap( 20,  20, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    drawable.setBounds(0, 0,  20,  20);
    drawable.draw(canvas);
    // Transparent pixels take the color of the next opaque pixel
    int[] pixels = new int[ 400];
    List<Integer> arrayList = new ArrayList<Integer>();
    for (int y = 0; y < bitmap.getHeight(); y++) {
      for (int x = 0; x < bitmap.getWidth(); x++) {
        int pix = bitmap.getPixel(x, y);
        // Alpha below 200 counts as transparent. For example, if indices 3 and 4 are transparent
        // and 5 is opaque, all three get the color of pixel 5. Pixels still pending after the last
        // opaque one keep the array's default 0, which is fully transparent.
        if (Color.alpha(pix) < 200) {
          Integer index = y * 20 + x;
          arrayList.add(index);
        } else if (arrayList.size() > 0) {
          for (Integer next : arrayList) {
            pixels[next] = pix;
          }
          arrayList.clear();
          int index = y * 20 + x;
          pixels[index] = pix;
        } else {
          int index = y * 20 + x;
          pixels[index] = pix;
        }
      }
    }
    Bitmap backgroundBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Canvas canvas2 = new Canvas(backgroundBitmap);
    RectF rectF = new RectF(0.0f, 0.0f, width, height);
    // Stretching the 20 by 20 image to full size gives coarse blocks of color that the blur then
    // smooths.
    canvas2.drawBitmap(Bitmap.createBitmap(pixels,  20,  20, Bitmap.Config.ARGB_8888), null, rectF, null);
    // An IllegalArgumentException from the blur or apply step is swallowed, so onPreDraw still
    // returns true and drawing continues.
    try {
      BlurUtil.applyBlur(activity, BlurUtil.blur(backgroundBitmap), GestureUnlockLockActivity.getBackgroundView(activity), width, height);
    } catch (IllegalArgumentException ignored) {
    }
    return true;
  }
}
