package com.zenlato.charge.czk.screen.personalSpace;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.common.AlarmHelper;
import com.charger.app.core.model.NotificationItem;
import app.base.PermissionActivity;
import com.charger.app.core.notification.NotificationHelper;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.service.NotificationListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists notifications collected by NotificationListener. The list is filled once, in onCreate.
 */
public class PersonalActivity extends PermissionActivity {
    public Unbinder unbinder;
    public List<NotificationItem> news = new ArrayList<>();

    // Click handler for btnClearNews; currently has no effect.
    public void clearNews(View view){
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal);
        // Binding must follow setContentView, because views are looked up in the content view just
        // set. The unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(this);

        // With no listener instance, news stays empty and nothing is shown.
        if (NotificationListener.instance != null) {
            news.addAll(NotificationListener.instance.getNotifications());
            if (AlarmHelper.isEnabled() && !news.isEmpty())
                NotificationHelper.getInstance().showNotification(news.get(0).content, news.size());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbind may run only once; a second call throws IllegalStateException.
        unbinder.unbind();
    }
}
