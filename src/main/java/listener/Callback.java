/*
 * Declares a public interface with no methods to implement.
 */
package listener;

public interface Callback {
}
