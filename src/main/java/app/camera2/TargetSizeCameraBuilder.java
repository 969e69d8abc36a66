/*
 * Derives a target resolution from the display size once, in the constructor, and applies it only
 * to the image analysis builder; preview and selector are built unchanged.
 */
package app.camera2;

import util.DurationFormatter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;

public class TargetSizeCameraBuilder extends CameraUseCaseBuilder {

    public Size targetSize;

    public TargetSizeCameraBuilder(Context context) {
        super();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        DurationFormatter.debug(String.format("displayMetrics:%d x %d",screenWidth,screenHeight));
        // Caps the shorter screen side at 1080 and picks 4:3 when short/long exceeds 0.7, else
        // 16:9; a 1080x2340 portrait screen has ratio 0.46 and gets 1080x1920.
        if (screenWidth < screenHeight) {
            int maxLength = Math.min(screenWidth, 1080);
            if (((float) screenWidth) / screenHeight > 0.7) {
                targetSize = new Size(maxLength, (int) (maxLength / 3f * 4));
            } else {
                targetSize = new Size(maxLength, (int) (maxLength / 9f * 16));
            }
        } else {
            // Landscape mirrors the portrait case with the long side first, so a 2340x1080 screen
            // gets 1920x1080.
            int maxLength = Math.min(screenHeight, 1080);
            if (((float) screenHeight) / screenWidth > 0.7) {
                targetSize = new Size((int) (maxLength / 3f * 4), maxLength);
            } else {
                targetSize = new Size((int) (maxLength / 9f * 16), maxLength);
            }
        }
        DurationFormatter.debug(new StringBuilder("targetSize:").append(targetSize).toString());
    }

    @NonNull
    @Override
    public Preview buildPreview(@NonNull Preview.Builder builder) {
        return builder.build();
    }

    @NonNull
    @Override
    public CameraSelector buildSelector(@NonNull CameraSelector.Builder builder) {
        return builder.build();
    }

    @NonNull
    @Override
    public ImageAnalysis buildImageAnalysis(@NonNull ImageAnalysis.Builder builder) {
        // The size is only a request; CameraX picks the closest resolution the camera supports.
        builder.setTargetResolution(targetSize);
        return builder.build();
    }
}
