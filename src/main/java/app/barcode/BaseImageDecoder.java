/*
 * Turns a camera ImageProxy frame into a plain byte array, rotating it first when asked, and hands
 * it to the subclass's decodeBytes.
 */
package app.barcode;

import util.DurationFormatter;

import android.graphics.ImageFormat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.ImageProxy;

import java.nio.ByteBuffer;

import com.google.zxing.Result;

public abstract class BaseImageDecoder implements ImageDecoder2 {

    @Override
    public Result decode(@NonNull ImageProxy image, int rotationDegrees) {

        //noinspection IfCanBeSwitch
        if (image.getFormat() == ImageFormat.YUV_420_888) {
            // Only plane 0, the luminance plane of YUV_420_888, is copied, so decoding sees a
            // greyscale image; any other format is logged and yields null.
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);


            int width = image.getWidth();
            int height = image.getHeight();
            // Only a rotationDegrees value of exactly 1 triggers the 90° clockwise turn, after
            // which width and height are passed swapped to decodeBytes.
            if (rotationDegrees == 1) {
                byte[] rotatedData = new byte[data.length];
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++)
                        rotatedData[x * height + height - y - 1] = data[x + y * width];
                }
                return decodeBytes(rotatedData, height, width);
            } else {
                return decodeBytes(data, width, height);
            }
        } else {
            DurationFormatter.warn(new StringBuilder("imageFormat: ").append(image.getFormat()).toString());
            return null;
        }
    }



    @Nullable
    public abstract Result decodeBytes(byte[] data, int width, int height);
}
