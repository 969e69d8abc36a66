// Stand-in for XPopup's DrawerPopupView: a popup whose content fills the window's height at its left or right edge.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.lxj.xpopup.enums.PopupPosition;

public class DrawerPopupView extends BasePopupView {
    public DrawerPopupView(Context context) {
        super(context);
    }

    @Override
    protected View createContent() {
        View content = super.createContent();
        content.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        return content;
    }

    @Override
    protected int contentGravity() {
        return popupInfo.popupPosition == PopupPosition.Right ? Gravity.END : Gravity.START;
    }
}
