/*
 * Defers one of six fixed actions, or a fallback, until a thread or handler calls run(). The
 * constructor stores a target object and an action id, and run() switches on that id. The switch
 * casts the target to the type that branch expects, then either calls a static helper with it or
 * works on its fields directly. The id and target must be paired at construction; a mismatched
 * pair fails at run time with a ClassCastException.
 */
package androidx.constraintlayout.helper.widget;

import app.video.PlayerController;
import app.video.PlayerEventCollector;
import app.video.SnapshotCallback;

import androidx.core.widget.ContentLoadingProgressBar;

import com.obnelix.lib_jzvideo.ijk.JZMediaExo;
import com.obnelix.lib_jzvideo.ijk.JZMediaIjk;
import com.google.android.exoplayer2.source.hls.OOO00_2;
import com.google.android.exoplayer2.ui.PlayerControlView;

import events.ClickRegistry;

/** Runs one of several deferred actions on a target, chosen by the action id. */
public final class OOOO implements Runnable {
    /**
     * Selects the branch in run(). Ids 0 to 5 have their own case, and every other value falls to
     * the default branch.
     */
    public final int OoOO;
    /**
     * Object the chosen action works on. Its runtime class must match the cast in the branch that
     * the action id selects.
     */
    public final Object OoOo;

    public OOOO(Object target, int actionId) {
        this.OoOO = actionId;
        this.OoOo = target;
    }

    @Override
    public final void run() {
        // Each case returns right after its work, so no branch falls through into the next one.
        switch (OoOO) {
            case 0:
                Carousel.OOOO((Carousel) OoOo);
                return;
            case 1:
                ContentLoadingProgressBar.OOO0((ContentLoadingProgressBar) OoOo);
                return;
            case 2:
                JZMediaExo.runQueuedTask((JZMediaExo) OoOo);
                return;
            case 3:
                JZMediaIjk.runQueuedTask((JZMediaIjk) OoOo);
                return;
            case 4:
                // Records the snapshot under event 1028, dispatches it to the listeners, then releases them.
                PlayerEventCollector collector = (PlayerEventCollector) OoOo;
                PlayerController.Snapshot snapshot = collector.snapshot();
                SnapshotCallback callback = new SnapshotCallback(snapshot, 1);
                collector.snapshots.put(1028, snapshot);
                ClickRegistry registry = collector.listeners;
                registry.queueEvent(1028, callback);
                registry.flushEvents();
                collector.listeners.release();
                return;
            case 5:
                OOO00_2 hlsTask = (OOO00_2) OoOo;
                // The flag is set before oOO0() is called, so that call already sees it as true.
                hlsTask.ooOo = true;
                hlsTask.oOO0();
                return;
            // Any id outside 0 to 5 lands here, including negative ids, so the target must then be
            // a PlayerControlView.
            default:
                ((PlayerControlView) OoOo).OOO0();
        }
    }
}
