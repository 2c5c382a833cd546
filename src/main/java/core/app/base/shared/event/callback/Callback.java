/*
 * A single completion hook that takes no arguments and returns nothing.
 */
package core.app.base.shared.event.callback;

public interface Callback {

    void onComplete();
}
