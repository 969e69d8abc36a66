// Stand-in for CameraX's CameraSelector: the device has one camera, at the back.
package androidx.camera.core;

public final class CameraSelector {

    public static final class Builder {
        public CameraSelector build() {
            return new CameraSelector();
        }
    }
}
