/*
 * Wraps a Camera2CameraControl and a completer in a Runnable that, when run, passes both to
 * Camera2CameraControl.updateSession. The mode field picks a switch branch, but case 0 and the
 * default branch make the same call, so every mode behaves alike.
 */
package app.camera;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CameraControlTask implements Runnable {
    public final int mode;
    public final Camera2CameraControl control;
    public final CallbackToFutureAdapter.Completer completer;

    public CameraControlTask(Camera2CameraControl camera2CameraControl, CallbackToFutureAdapter.Completer completer, int mode) {
        this.mode = mode;
        this.control = camera2CameraControl;
        this.completer = completer;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            default: {
                Camera2CameraControl.updateSession(this.control, this.completer);
                return;
            }
            case 0:
        }
        Camera2CameraControl.updateSession(this.control, this.completer);
    }
}
