/*
 * Lazily created singleton that finds, in ActivityManager's running-service list, whether a
 * service of this package is running. It restarts LockService only in that case, and both steps
 * rely on the shared context field.
 */
package app.lock.manager;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.zenlato.charge.czk.lock.services.LockService;

import java.util.List;

/**
 * Starts and checks this app's lock services. Callers set context before each call.
 */
public class ServiceHelper {
    private static ServiceHelper instance;

    public Context context;

    /**
     * Synchronized, so concurrent first calls still create a single instance.
     */
    public static synchronized ServiceHelper getInstance() {
        if (instance == null) {
            instance = new ServiceHelper();
        }
        return instance;
    }

    public boolean isServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // Integer.MAX_VALUE asks for every running service, so no match is cut off by the limit.
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : services) {
            // The class name and the package must both match, so a same-named service of another
            // app does not count.
            if (serviceClass.getName().equals(info.service.getClassName())
                    && context.getPackageName().equals(info.service.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starting a service that is already running delivers a new start Intent to it rather than
     * creating a second instance, which refreshServices relies on.
     */
    public void startService(Class<?> serviceClass) {
        context.startService(new Intent(context, serviceClass));
    }

    /**
     * Makes a running LockService reload the locked apps.
     */
    public void refreshServices() {
        if (isServiceRunning(LockService.class)) {
            startService(LockService.class);
        }
    }
}
