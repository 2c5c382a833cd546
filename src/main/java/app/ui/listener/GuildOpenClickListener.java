/*
 * Forwards a click on the bound view to the guide activity's open method. Butter Knife's
 * DebouncingOnClickListener drops further clicks posted in the same frame, so a double tap opens
 * only once.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.cleanNotification.NotificationCleanGuildActivity;
import com.zenlato.charge.czk.screen.cleanNotification.NotificationCleanGuildActivity_ViewBinding;

public class GuildOpenClickListener extends DebouncingOnClickListener {
    public final NotificationCleanGuildActivity activity;

    public GuildOpenClickListener(NotificationCleanGuildActivity_ViewBinding binding, NotificationCleanGuildActivity NotificationCleanGuildActivity) {
        this.activity = NotificationCleanGuildActivity;
    }
    @Override public void doClick(View view) {
        activity.open();
    }
}
