// Stand-in for CameraX's DeferrableSurface: a surface whose end is told through a future.
package androidx.camera.core.impl;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public abstract class DeferrableSurface {
    private CallbackToFutureAdapter.Completer<?> terminationCompleter;

    public static Object attachTerminationCompleter(DeferrableSurface surface, CallbackToFutureAdapter.Completer<?> completer) {
        surface.terminationCompleter = completer;
        return "DeferrableSurface-termination(" + surface + ")";
    }
}
