/*
 * Declares a callback with a single no-argument method, onDone, for completion notices.
 */
package app.callback;

public interface Callback {
    void onDone();
}
