// Stand-in for CameraX's CameraControl: torch and zoom of a bound camera.
package androidx.camera.core;

public interface CameraControl {
    void enableTorch(boolean torch);

    void setZoomRatio(float ratio);
}
