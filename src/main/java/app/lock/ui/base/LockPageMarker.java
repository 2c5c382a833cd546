/*
 * Empty marker interface, used as the upper bound for LockDataView's type parameter.
 */
package app.lock.ui.base;

public interface LockPageMarker {

}
