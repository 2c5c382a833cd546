package core.app.base.shared.event.bus;

/**
 * Receiver that a bus calls once for each value it dispatches.
 */
public interface EventListener<T> {

    void onEvent(T result);

}
