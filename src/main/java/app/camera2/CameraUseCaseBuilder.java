/*
 * Builds the preview, camera selector and image analysis use cases straight from the builders it
 * is given, so a subclass can change a builder before build is called.
 */
package app.camera2;

import androidx.annotation.NonNull;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;

public class CameraUseCaseBuilder {


    @NonNull
    public Preview buildPreview(@NonNull Preview.Builder builder) {
        return builder.build();
    }

    @NonNull
    public CameraSelector buildSelector(@NonNull CameraSelector.Builder builder) {
        return builder.build();
    }


    @NonNull
    public ImageAnalysis buildImageAnalysis(@NonNull ImageAnalysis.Builder builder) {
        return builder.build();
    }
}
