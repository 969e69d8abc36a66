/*
 * Declares a callback that receives a Bitmap, either alone or paired with a name string.
 */
package app.callback;

import android.graphics.Bitmap;

public interface ImageCallback {

    void onImage(Bitmap bitmap);

    void onNamedImage(String name,Bitmap bitmap);
}
