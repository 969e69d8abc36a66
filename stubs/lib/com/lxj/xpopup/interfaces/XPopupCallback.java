// Stand-in for XPopup's XPopupCallback: told of a popup's life steps, back presses, keyboard and drag.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {
    default void onCreated(BasePopupView popupView) {}

    default void onStart() {}

    default void beforeShow(BasePopupView popupView) {}

    default void onShow(BasePopupView popupView) {}

    default void beforeDismiss(BasePopupView popupView) {}

    default void onDismiss(BasePopupView popupView) {}

    /** Returns true when it handled the back press itself. */
    default boolean onBackPressed(BasePopupView popupView) { return false; }

    default void onKeyBoardStateChanged(BasePopupView popupView, int height) {}

    default void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft) {}
}
