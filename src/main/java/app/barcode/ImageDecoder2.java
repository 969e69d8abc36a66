/*
 * Declares one call that turns a camera frame and a rotation value into a decoded Result or null.
 */
package app.barcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.ImageProxy;

import com.google.zxing.Result;

public interface ImageDecoder2 {
    @Nullable
    Result decode(@NonNull ImageProxy image,int rotationDegrees);
}
