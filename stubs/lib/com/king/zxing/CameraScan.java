// Stand-in for ZXingLite's CameraScan: a camera scan's zoom options and its result callback.
package com.king.zxing;

import com.google.zxing.Result;

public abstract class CameraScan {
    public boolean needAutoZoom;
    public boolean needTouchZoom;

    public abstract void startCamera();

    public abstract void release();

    public abstract void enableTorch(boolean torch);

    public abstract boolean isTorchEnabled();

    public interface OnScanResultCallback {
        /** Returns true when the result is taken; the scan goes on either way. */
        boolean onScanResultCallback(Result result);
    }
}
