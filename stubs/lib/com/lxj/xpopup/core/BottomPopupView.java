// Stand-in for XPopup's BottomPopupView: a popup whose content sits at the bottom of the window and closes on a downward fling.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

public class BottomPopupView extends BasePopupView {
    private final GestureDetector drag;

    public BottomPopupView(Context context) {
        super(context);
        drag = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent down, MotionEvent move, float dx, float dy) {
                View content = getChildAt(0);
                float distance = move.getRawY() - down.getRawY();
                if (popupInfo.xPopupCallback != null && content != null && content.getHeight() > 0) {
                    popupInfo.xPopupCallback.onDrag(BottomPopupView.this, (int) distance, distance / content.getHeight(), dy > 0);
                }
                return false;
            }

            @Override
            public boolean onFling(MotionEvent down, MotionEvent up, float vx, float vy) {
                View content = getChildAt(0);
                if (content != null && down.getY() >= content.getTop() && vy > 1500 && vy > Math.abs(vx)) dismiss();
                return false;
            }
        });
    }

    @Override
    protected int contentGravity() {
        return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }

    /**
     * The content does not follow the finger here, unlike XPopup, where the content can be dragged
     * down to close. Drags are only reported to the callback, and only a fast downward fling
     * closes the popup.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (popupInfo.enableDrag) drag.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }
}
