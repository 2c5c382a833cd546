/*
 * Turns the JSON body of an OkHttp response into an ImageData list, stores it on the activity,
 * wraps it in a new ImagePagerAdapter and asks the activity to set up its pager.
 */
package app.screensaver.ui;

import com.google.gson.Gson;

import com.zenlato.charge.czk.screen.screensaver.ScreensaverActivity;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;

public class DataLoadCallback implements Callback {
    public final ScreensaverActivity activity;

    public DataLoadCallback(ScreensaverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        Gson gson = new Gson();
        if (response != null && response.body() != null) {
            String jsonData = response.body().string();
            // The adapter is built from the list read back from the activity, so the list must be
            // stored first; the body string can be read only once.
            ScreensaverActivity.setPictureList(activity, gson.fromJson(jsonData, ImageData.class));
            ScreensaverActivity.setAdapter(activity, new ImagePagerAdapter(activity,
                    ScreensaverActivity.getPictureList(activity)));
            ScreensaverActivity.requestSetupPager(activity);
        }
    }
}
