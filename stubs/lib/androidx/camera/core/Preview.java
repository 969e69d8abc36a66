// Stand-in for CameraX's Preview: shows what the camera films on a surface provider.
package androidx.camera.core;

import android.graphics.Bitmap;

public final class Preview extends UseCase {
    private SurfaceProvider surfaceProvider;

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    void show(Bitmap scene) {
        if (surfaceProvider != null) surfaceProvider.onFrame(scene);
    }

    public interface SurfaceProvider {
        void onFrame(Bitmap frame);
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
