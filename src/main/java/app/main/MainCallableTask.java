/*
 * Shared stateless Callable that runs MainActivity's background load and returns null, so callers
 * get no result value.
 */
package app.main;

import com.zenlato.charge.czk.screen.main.MainActivity;

import java.util.concurrent.Callable;

public final class MainCallableTask implements Callable {

    public static final MainCallableTask instance = new MainCallableTask();

    private MainCallableTask() {
    }

    @Override
    public final Object call() throws Exception {
        MainActivity.loadInBackground();
        return null;
    }
}
