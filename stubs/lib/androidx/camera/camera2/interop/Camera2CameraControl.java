// Stand-in for CameraX's Camera2CameraControl: applies capture request options to the camera session.
package androidx.camera.camera2.interop;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class Camera2CameraControl {
    private boolean active;

    /** The stand-in camera has no capture session, so an active control applies the options at once. */
    public static void updateSession(Camera2CameraControl control, CallbackToFutureAdapter.Completer<?> completer) {
        if (control.active) completer.set(null);
        else completer.setCancelled();
    }

    public static void setActive(Camera2CameraControl control, boolean active) {
        control.active = active;
    }
}
