// Stand-in for CameraX's ProcessCameraProvider: binds use cases of the device camera to a lifecycle.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraX;
import androidx.camera.core.UseCase;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class ProcessCameraProvider {
    private final CameraX cameraX;

    private ProcessCameraProvider(CameraX cameraX) {
        this.cameraX = cameraX;
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return Futures.immediateFuture(from(new CameraX(context)));
    }

    public static ProcessCameraProvider from(CameraX cameraX) {
        return new ProcessCameraProvider(cameraX);
    }

    /** The device has one camera, so every selector picks it. */
    public Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        return cameraX.bind(lifecycleOwner, useCases);
    }

    public void unbindAll() {
        cameraX.unbindAll();
    }
}
