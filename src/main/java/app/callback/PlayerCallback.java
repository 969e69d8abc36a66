/*
 * Declares start, seek and stop notifications, where the seek carries a single long value named
 * millis.
 */
package app.callback;

public interface PlayerCallback {
    void onStart();

    void onSeek(long millis);

    void onStop();
}
