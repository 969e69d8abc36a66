/*
 * Deferred task that captures an owner and three arguments and, when run, performs one of two
 * actions chosen by the kind. Kind 0 starts a video recording with the stored output options,
 * executor and callback. Any other kind delivers a load event to a media listener. All fields are
 * final, so each run of the same instance repeats the same call with the same arguments.
 */
package androidx.camera.core;

import media.LoadData;
import media.MediaEventListener;
import media.MediaSourceInfo;

import java.util.concurrent.Executor;

public final class O0O000 implements Runnable {
    public final int OoOO;
    public final Object OoOo;
    public final Object OoO0;
    public final Object OooO;
    public final Object Oooo;

    public O0O000(Object owner, Object first, Object second, Object third, int kind) {
        this.OoOO = kind;
        this.OoOo = owner;
        this.OoO0 = first;
        this.OooO = second;
        this.Oooo = third;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.OoOO) {
            case 0:
                ((VideoCapture) this.OoOo).startRecording((VideoCapture.OutputFileOptions) this.OoO0, (Executor) this.OooO, (VideoCapture.OnVideoSavedCallback) this.Oooo);
                return;
            default:
                final MediaEventListener.Dispatcher dispatcher = (MediaEventListener.Dispatcher) this.OoOo;
                final MediaEventListener listener = (MediaEventListener) this.OoO0;
                final MediaSourceInfo.PeriodId periodId = (MediaSourceInfo.PeriodId) this.OooO;
                final LoadData loadData = (LoadData) this.Oooo;
                // The index passed to the listener is read from the dispatcher captured at
                // construction, at the moment the task runs.
                listener.onMediaEvent(dispatcher.index, periodId, loadData);
                return;
        }
    }
}
