/*
 * Holds an owner and one value and serves two roles. As a listener event, it calls one of three
 * playback-listener methods chosen by the kind and passes the stored event info and value. As a
 * future resolver, it hands the completer, together with the stored reference and string, to a
 * static SurfaceRequest method. The resolver path never looks at the kind.
 */
package androidx.camera.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.exoplayer2.O0000_2;
import com.google.android.exoplayer2.OOOOO_2;

import java.util.concurrent.atomic.AtomicReference;

import playback.PlaybackEventListener;
import util.ClickRegistry;

public final class O0O00O implements CallbackToFutureAdapter.Resolver, ClickRegistry.Event {
    public final int OoOO;
    public final Object OoOo;
    public final Object OoO0;

    public O0O00O(Object owner, Object second, int kind) {
        this.OoOO = kind;
        this.OoOo = owner;
        this.OoO0 = second;
    }

    @Override // util.ClickRegistry.Event
    public void invoke(Object listener) {
        // Kind 1 reports an item change, kind 2 a name change, and any other kind, including 0, a
        // state change. The stored value must have the type that the chosen branch casts to, or
        // the cast fails when the event is invoked.
        switch (this.OoOO) {
            case 1:
                PlaybackEventListener.EventInfo target = (PlaybackEventListener.EventInfo) this.OoOo;
                OOOOO_2 value = (OOOOO_2) this.OoO0;
                ((PlaybackEventListener) listener).onItemChanged(target, value);
                return;
            case 2:
                PlaybackEventListener.EventInfo target2 = (PlaybackEventListener.EventInfo) this.OoOo;
                String value2 = (String) this.OoO0;
                ((PlaybackEventListener) listener).onNameChanged(target2, value2);
                return;
            default:
                PlaybackEventListener.EventInfo target3 = (PlaybackEventListener.EventInfo) this.OoOo;
                O0000_2.OOO0_2 value3 = (O0000_2.OOO0_2) this.OoO0;
                ((PlaybackEventListener) listener).onStateChanged(target3, value3);
                return;
        }
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return SurfaceRequest.OO0O((AtomicReference) this.OoOo, (String) this.OoO0, completer);
    }
}
