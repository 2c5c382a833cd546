/*
 * Generic interface with no methods; its type parameter must extend LockPageMarker.
 */
package app.lock.ui.base;

public interface LockDataView<LockItem extends LockPageMarker> {

}
