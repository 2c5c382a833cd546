/*
 * Static helper that needs no Activity: each toast uses the context that LitePalApplication holds.
 */
package app.lock.util;

import android.widget.Toast;

import org.litepal.LitePalApplication;

/**
 * Short toasts through the application context.
 */
public final class ToastUtil {

    private ToastUtil() {
    }

    public static void showToast(String text) {
        Toast.makeText(LitePalApplication.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
