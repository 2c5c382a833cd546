/*
 * Empty common supertype that the event classes extend; it carries no data.
 */
package core.app.base.shared.event.bus.events;

public class BaseEvent {

    public BaseEvent() {
    }

}
