/*
 * Declares a listener with two no-argument callbacks, one for play and one for pause.
 */
package app.callback;

public interface ActionListener {
    void onPlay();

    void onPause();
}
