package app.lock.mvp.view;

import com.zenlato.charge.czk.lock.model.CommLockInfo;

import java.util.List;

/**
 * Screen that shows the lockable apps loaded by MainLockPresenter.
 */
public interface MainLockView {
    void showAppList(List<CommLockInfo> list);

    void setProgressVisible(boolean visible);
}
