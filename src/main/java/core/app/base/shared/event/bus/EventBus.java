/*
 * Holds one lazily created bus shared by the whole app; dispatch hands a value to every registered
 * listener in list order.
 */
package core.app.base.shared.event.bus;

import java.util.ArrayList;
import java.util.List;

public class EventBus<T> {
    public static EventBus instance;

    /**
     * The first call creates the bus, and later calls return that same object.
     */
    public static EventBus getInstance() {
        if (instance == null)
            instance = new EventBus<>();
        return instance;
    }

    public List<EventListener> listeners = new ArrayList<>();

    public void dispatch(T result) {
        for (EventListener listener : listeners) {
            listener.onEvent(result);
        }
    }
}
