/*
 * Blurs a Bitmap in place with RenderScript's intrinsic blur. The static RenderScript context is
 * shared by every call and must be assigned before blur runs.
 */
package blur;

import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BlurHelper {
    public static BlurHelper instance;
    public static RenderScript renderScript;

    /**
     * Returns the same bitmap it was given, now overwritten. The radius i goes straight to
     * setRadius, which accepts only values above 0 up to 25.
     */
    public Bitmap blur(Bitmap bitmap, int i) {
        Allocation createFromBitmap = Allocation.createFromBitmap(renderScript, bitmap);
        // The intrinsic writes into a separate allocation, so an output of the same type as the
        // input is created.
        Allocation createTyped = Allocation.createTyped(renderScript, createFromBitmap.getType());
        ScriptIntrinsicBlur create = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        create.setRadius(i);
        create.setInput(createFromBitmap);
        create.forEach(createTyped);
        // Copying the output back into the source bitmap is what makes the blur happen in place.
        createTyped.copyTo(bitmap);
        // The script and both allocations are destroyed on every call to free their native memory.
        create.destroy();
        createTyped.destroy();
        createFromBitmap.destroy();
        return bitmap;
    }
}
