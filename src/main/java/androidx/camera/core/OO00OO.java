/*
 * Runnable that makes one deferred static call picked by the kind, passing the stored owner and a
 * single argument. Kinds 0, 1 and 2 call ImageSaver, ProcessingImageReader$2 and ImageCapture
 * helpers with a Uri, an image listener and a capture callback. Any other kind hands
 * transformation info to a SurfaceRequest listener helper.
 */
package androidx.camera.core;

import android.net.Uri;

import androidx.camera.core.impl.ImageReaderProxy;

public final class OO00OO implements Runnable {
    public final int OoOO;
    public final Object OoOo;
    public final Object OoO0;

    public OO00OO(Object owner, Object second, int kind) {
        this.OoOO = kind;
        this.OoOo = owner;
        this.OoO0 = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.OoOO) {
            case 0:
                ImageSaver.OOOO((ImageSaver) this.OoOo, (Uri) this.OoO0);
                return;
            case 1:
                ProcessingImageReader$2.OOOO((ProcessingImageReader$2) this.OoOo, (ImageReaderProxy.OnImageAvailableListener) this.OoO0);
                return;
            case 2:
                ImageCapture.OOo0((ImageCapture) this.OoOo, (ImageCapture.OnImageCapturedCallback) this.OoO0);
                return;
            default:
                SurfaceRequest.OOO0((SurfaceRequest.TransformationInfoListener) this.OoOo, (SurfaceRequest.TransformationInfo) this.OoO0);
                return;
        }
    }
}
