/*
 * Runs one of two unrelated actions chosen by mode, and both receive the stored boolean. Mode 0
 * calls Camera2CameraControl.setActive on the target. Any other mode treats the target as an
 * OOO0_2.OOOO, takes its OOOo listener and reports the boolean through
 * onSkipSilenceEnabledChanged.
 */
package app.camera;

import androidx.camera.camera2.interop.Camera2CameraControl;

import com.google.android.exoplayer2.audio.OOO0_2;

import app.events.MediaConstants;

public final class SkipSilenceRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final boolean enabled;

    public SkipSilenceRunnable(Object object, boolean bl, int n) {
        this.mode = n;
        this.target = object;
        this.enabled = bl;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            default: {
                OOO0_2 listener = ((OOO0_2.OOOO)this.target).OOOo;
                int ignored = MediaConstants.LEVEL;
                listener.onSkipSilenceEnabledChanged(this.enabled);
                return;
            }
            case 0:
        }
        Camera2CameraControl.setActive((Camera2CameraControl)this.target, this.enabled);
    }
}
