package com.cleaner.app.core.task;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.BatteryManager;

/**
 * Reads one value of the sticky ACTION_BATTERY_CHANGED broadcast in the background and hands it to
 * the callback on the main thread. EXTRA_TEMPERATURE is given in whole degrees Celsius (the
 * broadcast has tenths), EXTRA_LEVEL in percent of EXTRA_SCALE; other keys as they are.
 */
public class ValueTask extends AsyncTask<Void, Void, Integer> {
    public final Context context;
    public final String key;
    public final Callback callback;

    public ValueTask(Context context, String key, Callback callback) {
        this.context = context.getApplicationContext();
        this.key = key;
        this.callback = callback;
    }

    @Override
    public Integer doInBackground(Void... voids) {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null || !battery.hasExtra(key)) {
            return null;
        }
        int value = battery.getIntExtra(key, 0);
        if (BatteryManager.EXTRA_TEMPERATURE.equals(key)) {
            return value / 10;
        }
        if (BatteryManager.EXTRA_LEVEL.equals(key)) {
            int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            return scale > 0 ? value * 100 / scale : value;
        }
        return value;
    }

    @Override
    public void onPostExecute(Integer value) {
        if (value != null) {
            callback.onValue(value);
        }
    }

    public interface Callback {
        void onValue(int value);
    }
}
