// Stand-in for CameraX's ZoomState: the zoom of a bound camera.
package androidx.camera.core;

public interface ZoomState {
    float getZoomRatio();

    float getMaxZoomRatio();
}
