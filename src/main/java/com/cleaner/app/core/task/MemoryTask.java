package com.cleaner.app.core.task;

import android.app.ActivityManager;
import android.content.Context;
import android.os.AsyncTask;

import org.litepal.LitePalApplication;

/**
 * Reads the device's RAM use in the background and hands used and total bytes to the callback on
 * the main thread.
 */
public class MemoryTask extends AsyncTask<Void, Void, long[]> {
    public final Callback callback;

    public MemoryTask(Callback callback) {
        this.callback = callback;
    }

    @Override
    public long[] doInBackground(Void... voids) {
        ActivityManager activityManager = (ActivityManager) LitePalApplication.getContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return new long[]{memoryInfo.totalMem - memoryInfo.availMem, memoryInfo.totalMem};
    }

    @Override
    public void onPostExecute(long[] result) {
        // A device that reports no total gives no reading.
        if (result[1] > 0) {
            callback.onMemory(result[0], result[1]);
        }
    }

    public interface Callback {
        void onMemory(long used, long total);
    }
}
