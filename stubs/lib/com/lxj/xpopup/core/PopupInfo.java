// Stand-in for XPopup's PopupInfo: the options a popup is shown with.
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    public boolean hasShadowBg = true;
    /** Drops the content on dismiss, so the next show builds it again and calls onCreate again. */
    public boolean isDestroyOnDismiss;
    /** A list popup closes itself once a row is picked. */
    public boolean autoDismiss = true;
    /** Pads the popup above the keyboard. */
    public boolean isMoveUpToKeyboard = true;
    /** Focuses the first text field and opens the keyboard on show. */
    public boolean autoOpenSoftInput;
    /** A bottom popup closes on a downward fling. */
    public boolean enableDrag = true;
    public boolean isDarkTheme;
    /** False hides the status bar while the popup shows. */
    public boolean hasStatusBar = true;
    /** The window's navigation bar color while the popup shows; 0 keeps it. */
    public int navigationBarColor;
    public PopupPosition popupPosition;
    public XPopupCallback xPopupCallback;
}
