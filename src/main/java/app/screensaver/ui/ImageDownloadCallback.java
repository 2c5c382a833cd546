/*
 * Handles a finished image download: it decodes the body bytes into a Bitmap through the activity
 * and saves it. Then, on the UI thread, it shows a success or failure text and hides it one second
 * later.
 */
package app.screensaver.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.zenlato.charge.czk.screen.screensaver.ScreensaverActivity;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;

public class ImageDownloadCallback implements Callback {
    public final ScreensaverActivity activity;

    public ImageDownloadCallback(ScreensaverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Reads the whole body and closes it; a length that disagrees with Content-Length throws.
        byte[] byteData = response.body().bytes();
        // 解码图片字节数组为Bitmap
        Bitmap downloadedBitmap = activity.decodeBitmap(byteData);

        // 保存图片
        if (downloadedBitmap != null) {
            // Saving runs on OkHttp's callback thread, and only the text update is posted to the
            // UI thread, since views must be touched there; a null Bitmap skips both.
            boolean saved = activity.saveBitmap(downloadedBitmap);
            // 更新UI，提示保存结果
            activity.runOnUiThread(() -> {
                activity.tv_downloadok.setText(saved ? "下载完成！" : "下载失败！");
                ScreensaverActivity.getHandler(activity).postDelayed(() -> {
                    activity.tv_downloadok.setVisibility(View.GONE);
                }, 1000);
            });
        }
    }
}
