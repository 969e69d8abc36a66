// Stand-in for XPopup's XPopupUtils: screen measures for popups.
package com.lxj.xpopup.util;

import android.content.Context;

public class XPopupUtils {
    /** The height of the display in pixels. */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
