/*
 * Class with no fields or methods.
 */
package app.lock.ui.empty;

public class EmptyLockPage {
}
