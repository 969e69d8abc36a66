/*
 * Decodes a barcode from a luminance byte array with ZXing's shared MultiFormatReader. decodeBytes
 * picks a crop window, and decodeWithTransforms tries that window, then a 90° rotated copy, then
 * an inverted view when a config allows it, stopping at the first hit. decodeSource runs each
 * attempt through one or two binarizers. The reader gets its hints at the start of every decode
 * and is reset at the end.
 */
package app.barcode;

import util.DurationFormatter;

import androidx.annotation.Nullable;

import java.util.Map;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.LuminanceSource;
import com.google.zxing.InvertedLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.PlanarYUVLuminanceSource;

import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import com.king.zxing.DecodeConfig;
import com.king.zxing.DecodeFormatManager;

public class BarcodeDecoder extends BaseImageDecoder {
    public MultiFormatReader reader;
    public Map hints;
    public boolean tryHarder = true;

    public float cropRatio = 0.8f; // default
    public DecodeConfig config;

    /**
     * Without a config the hints come from DecodeFormatManager.DEFAULT_HINTS, the second binarizer
     * stays enabled and the crop ratio stays 0.8; with one, all three come from it.
     */
    public BarcodeDecoder(@Nullable DecodeConfig config) {
        this.config = config;
        if (this.config != null) {
            this.hints = this.config.hints;
            this.tryHarder = this.config.multiDecode;
            this.cropRatio = this.config.areaRectRatio;
        } else {
            this.hints = DecodeFormatManager.DEFAULT_HINTS;
        }
        this.reader = new MultiFormatReader();
    }


    @Nullable
    public Result decodeWithTransforms(byte[] data, int width, int height, int cropLeft, int cropTop, int cropWidth, int cropHeight) {
        Result result = null;
        try {
            long startTime = System.currentTimeMillis();
            reader.setHints(this.hints);
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, cropLeft, cropTop, cropWidth, cropHeight, false);
            result = decodeSource(source, this.tryHarder);
            // Rotation and inversion retries run only when a config exists, and each retry uses
            // the hybrid binarizer alone.
            if (result == null && this.config != null) {

                // try again rotated
                if (result == null && this.config.supportVerticalCode) {
                    // Turns the frame 90° clockwise: pixel (x, y) lands in row x, column
                    // height-1-y of a height-wide image, so in a 4x2 frame (0,0) goes to index 1;
                    // the source below swaps width, height and both crop axes to match.
                    byte[] rotatedData = new byte[data.length];
                    for (int y = 0; y < height; y++) {
                        for (int x = 0; x < width; x++)
                            rotatedData[x * height + height - y - 1] = data[x + y * width];
                    }
                    PlanarYUVLuminanceSource source2 = new PlanarYUVLuminanceSource(rotatedData, height, width, cropTop, cropLeft, cropHeight, cropWidth, false);
                    result = decodeSource(source2, false);
                }

                // try again inverted
                if (result == null && this.config.supportLuminanceInvert) {
                    // Inverts the original, unrotated crop, not the rotated one.
                    InvertedLuminanceSource source2 = new InvertedLuminanceSource(source);
                    result = decodeSource(source2, false);
                }

            }

            if (result != null) {
                DurationFormatter.debug("Found barcode in " + (System.currentTimeMillis() - startTime) + " ms");
            }

        } catch (Exception e) {
            // nothing
        } finally {
            // Runs after a hit, a miss or a swallowed exception, so the shared reader starts the
            // next frame reset.
            reader.reset();
        }
        return result;
    }


    @Override
    public Result decodeBytes(byte[] bytes, int width, int height) {
        if (this.config != null && this.config.fullAreaScan) {
            return decodeWithTransforms(bytes, width, height, 0, 0, width, height);
        } else {
            // Centres a square window whose side is the shorter dimension times cropRatio; for
            // 640x480 at 0.8 the side is 384, the left offset 128 and the top 48.
            int size = (int) (Math.min(width, height) * this.cropRatio);
            int cropLeft = (0) + (width - size) / 2;
            int cropTop = (0) + (height - size) / 2;
            return decodeWithTransforms(bytes, width, height, cropLeft, cropTop, size, size);
        }
    }

    /**
     * Uses the hints last given to the shared reader in decodeWithTransforms; decode exceptions
     * are swallowed, so a miss returns null.
     */
    public final Result decodeSource(LuminanceSource source, boolean tryHarder) {
        Result result = null;
        try {
            BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(source));
            result = reader.decodeWithState(image);
        } catch (Exception e) {
            // nothing
        }
        // fall back to the second binarizer only when asked to try harder
        if (tryHarder && result == null) {
            try {
                BinaryBitmap image = new BinaryBitmap(new GlobalHistogramBinarizer(source));
                result = reader.decodeWithState(image);
            } catch (Exception e) {
                // nothing
            }
        }
        return result;
    }


}
