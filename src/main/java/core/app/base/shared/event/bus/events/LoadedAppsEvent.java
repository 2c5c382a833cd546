/*
 * Event carrying a list of notification items; the constructor stores the list reference as given
 * and does not copy it.
 */
package core.app.base.shared.event.bus.events;

import com.charger.app.core.model.NotificationItem;

import java.util.List;

public class LoadedAppsEvent extends BaseEvent {
    public List<NotificationItem> items;

    public LoadedAppsEvent(List<NotificationItem> items) {
        this.items = items;
    }

}
