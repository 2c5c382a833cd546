/*
 * Event type with no fields; receivers tell it apart by its class alone.
 */
package core.app.base.shared.event.bus.events;

public class ReloadHomeEvent extends BaseEvent {

}
