// Stand-in for CameraX's Camera: a bound camera, with its control and its state.
package androidx.camera.core;

public interface Camera {
    CameraControl getCameraControl();

    CameraInfo getCameraInfo();
}
