package app.lock.mvp.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.lock.mvp.view.MainLockView;
import app.lock.ui.db.LockInfoDao;

import com.zenlato.charge.czk.lock.model.CommLockInfo;

import java.util.ArrayList;

/**
 * Loads the per-app lock records (LockInfoDao) off the main thread and hands them to the view.
 */
public class MainLockPresenter {
    public Context context;
    public MainLockView view;

    public MainLockPresenter(Context context, MainLockView view) {
        this.context = context;
        this.view = view;
    }

    public void loadAppInfo(Context context) {
        view.setProgressVisible(true);
        LockInfoDao dao = new LockInfoDao(context);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            ArrayList<CommLockInfo> list = dao.getLockInfos();
            main.post(() -> {
                view.showAppList(list);
                view.setProgressVisible(false);
            });
        }, "MainLockPresenter").start();
    }

    /**
     * Reloads after a change made elsewhere (the search dialog).
     */
    public void loadData(Context context) {
        loadAppInfo(context);
    }
}
