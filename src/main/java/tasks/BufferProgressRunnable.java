/*
 * Captures an event listener and a progress int. When run, it passes the value to
 * setBufferProgress on the jzvd view of the listener's enclosing JZMediaExo, so the update can be
 * queued onto whichever thread runs it.
 */
package tasks;

import com.obnelix.lib_jzvideo.ijk.JZMediaExo;

public final class BufferProgressRunnable implements Runnable {
    public final JZMediaExo.PlayerEventListener listener;
    public final int progress;

    public BufferProgressRunnable(JZMediaExo.PlayerEventListener listener, int i) {
        this.listener = listener;
        this.progress = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        JZMediaExo.PlayerEventListener eventListener = this.listener;
        eventListener.this$0.jzvd.setBufferProgress(this.progress);
    }
}
