/*
 * Stand-in for org.litepal.LitePalApplication of the LitePal library (LitePal is not served).
 * Only the part the app uses: it holds the application context for the static getContext().
 */
package org.litepal;

import android.app.Application;
import android.content.Context;

public class LitePalApplication extends Application {

    public static Context sContext;

    public LitePalApplication() {
        sContext = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
    }

    /**
     * The application context, set when the Application is created.
     */
    public static Context getContext() {
        return sContext;
    }
}
