/*
 * Event carrying a single function object, stored as given and publicly readable.
 */
package core.app.base.shared.event.bus.events;

import app.util.Functions;

public class CallbackEvent extends BaseEvent {

    public Functions.Function function;

    public CallbackEvent(Functions.Function function) {
        this.function = function;
    }

}
