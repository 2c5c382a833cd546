package app.screensaver.ui;

import c.f.b.p;

import com.zenlato.charge.czk.screen.screensaver.ScreensaverActivity;

import f.J;
import f.e_2;
import f.f_2;

import java.io.IOException;

public class DataLoadCallback implements f_2 {
    public final ScreensaverActivity activity;

    public DataLoadCallback(ScreensaverActivity activity) {
        this.activity = activity;
    }

    /**
     * Failures are ignored, so no pager is built.
     */
    @Override
    public void a(e_2 call, IOException e) {
    }

    @Override
    public void a(e_2 call, J response) throws IOException {
        p gson = new p();
        if (response != null && response.g != null) {
            String jsonData = response.g.i().toString();
            // The list must be stored first, because the adapter reads it back through
            // getPictureList, and setupPager then needs the adapter.
            ScreensaverActivity.setPictureList(activity, gson.a(jsonData, ImageData.class));
            ScreensaverActivity.setPagerAdapter(activity, new ImagePagerAdapter(activity,
                    ScreensaverActivity.getPictureList(activity)));
            ScreensaverActivity.setupPager(activity);
        }
    }
}
