package core.app.base.shared.event.bus.events;

import core.app.base.shared.util.Functions;

public class CallbackEvent extends BaseEvent {

    public Functions.Function listener;

    /**
     * Carries a function for the receiver to run in response.
     */
    public CallbackEvent(Functions.Function listener) {
        this.listener = listener;
    }

}
