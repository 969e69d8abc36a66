// Stand-in for CameraX's CameraInfo: torch state (1 is on) and zoom state of a bound camera.
package androidx.camera.core;

import androidx.lifecycle.LiveData;

public interface CameraInfo {
    LiveData<Integer> getTorchState();

    LiveData<ZoomState> getZoomState();
}
