// Stand-in for ZXingLite's LogUtils: logs under the library's tag.
package com.king.zxing.util;

import android.util.Log;

public final class LogUtils {

    public static void w(String msg) {
        Log.w("ZXingLite", String.valueOf(msg));
    }
}
