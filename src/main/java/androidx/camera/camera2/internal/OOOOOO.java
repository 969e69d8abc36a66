/*
 * Routes two callback interfaces to static methods of the owner object, and an integer kind
 * chooses the target. The owner is held untyped and is cast only when a callback fires, so an
 * owner of the wrong type shows up at that moment as a ClassCastException.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraCaptureSession;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class OOOOOO implements CameraBurstCaptureCallback.CaptureSequenceCallback, CallbackToFutureAdapter.Resolver {
    public final int OoOO;
    public final Object OoOo;

    public OOOOOO(Object owner, int kind) {
        this.OoOO = kind;
        this.OoOo = owner;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Kind 1 goes to the capture-session helper; every other value, including 0, falls through
        // to the camera-control helper.
        switch (this.OoOO) {
            case 1:
                return SynchronizedCaptureSessionImpl.OO0o((SynchronizedCaptureSessionImpl) this.OoOo, completer);
            default:
                return Camera2CameraControlImpl.OoOo((Camera2CameraControlImpl) this.OoOo, completer);
        }
    }

    @Override // androidx.camera.camera2.internal.CameraBurstCaptureCallback.CaptureSequenceCallback
    public final void onCaptureSequenceCompletedOrAborted(CameraCaptureSession cameraCaptureSession, int sequenceId, boolean aborted) {
        // The kind is not consulted here, so the owner must be a CaptureSession whenever this
        // object is registered as a sequence callback.
        CaptureSession.OOO0((CaptureSession) this.OoOo, cameraCaptureSession, sequenceId, aborted);
    }
}
