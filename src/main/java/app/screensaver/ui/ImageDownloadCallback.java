package app.screensaver.ui;

import android.graphics.Bitmap;
import android.view.View;

import app.clipboard.helper.AlarmHelper;

import com.zenlato.charge.czk.screen.screensaver.ScreensaverActivity;

import f.J;
import f.L;
import f.e_2;
import f.f_2;

import g.g_2;

import java.io.IOException;

public class ImageDownloadCallback implements f_2 {
    public final ScreensaverActivity activity;

    public ImageDownloadCallback(ScreensaverActivity activity) {
        this.activity = activity;
    }

    /**
     * Failures are ignored, and no message is shown.
     */
    @Override
    public void a(e_2 call, IOException e) {
    }

    @Override
    public void a(e_2 call, J response) throws IOException {
        L body = response.g;
        long contentLength = body.a();
        // A body longer than Integer.MAX_VALUE bytes cannot fit in one byte array, so it is
        // rejected before reading.
        if (contentLength > Integer.MAX_VALUE) {
            throw new IOException("Cannot buffer entire body for content length: " + contentLength);
        }
        g_2 source = body.c();
        Throwable error = null;
        byte[] byteData;
        // 读取全部字节，然后关闭数据源
        try {
            byteData = source.e();
        } catch (Throwable t) {
            error = t;
            throw t;
        } finally {
            // Error is non-null only when reading threw; that throwable is rethrown once the
            // source is closed.
            AlarmHelper.closeFinally(source, error);
        }
        int length = byteData.length;
        // -1 skips the check; otherwise a header of 2048 with 2000 bytes read fails.
        if (contentLength != -1L && contentLength != length) {
            throw new IOException("Content-Length (" + contentLength + ") and stream length (" + length + ") disagree");
        }
        // 解码图片字节数组为Bitmap
        Bitmap downloadedBitmap = activity.decodeBitmap(byteData);

        // 保存图片
        if (downloadedBitmap != null) {
            // A null decode skips both saving and the message.
            activity.saveBitmap(downloadedBitmap);
            // 更新UI，提示保存结果
            activity.runOnUiThread(() -> {
                activity.tv_downloadok.setText("下载完成！");
                // The text is set on the UI thread and hidden 1000 ms later.
                ScreensaverActivity.getHandler(activity).postDelayed(() -> {
                    activity.tv_downloadok.setVisibility(View.GONE);
                }, 1000);
            });
        }
    }
}
