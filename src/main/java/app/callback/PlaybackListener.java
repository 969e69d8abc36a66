/*
 * Declares six playback notifications: speed as a float, position and duration as longs, plus
 * ready, end and buffering.
 */
package app.callback;

public interface PlaybackListener {

    void onSpeed(float speed);

    void onReady();

    void onPosition(long position);

    void onEnd();

    void onBuffer();

    void onDuration(long duration);
}
