/*
 * Runnable that makes one deferred static call chosen by the kind: kind 0 passes a File to an
 * ImageSaver helper, and any other kind passes a Surface, along with the stored consumer, to a
 * SurfaceRequest helper.
 */
package androidx.camera.core;

import android.view.Surface;

import androidx.core.util.Consumer;

import java.io.File;

public final class OO00O0 implements Runnable {
    public final int OoOO;
    public final Object OoOo;
    public final Object OoO0;

    public OO00O0(Object owner, Object second, int kind) {
        this.OoOO = kind;
        this.OoOo = owner;
        this.OoO0 = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.OoOO) {
            case 0:
                ImageSaver.OOOo((ImageSaver) this.OoOo, (File) this.OoO0);
                return;
            default:
                SurfaceRequest.OOOo((Consumer) this.OoOo, (Surface) this.OoO0);
                return;
        }
    }
}
