/*
 * Touch handling records the finger's raw screen position and the view's x and y on ACTION_DOWN.
 * Once the finger has moved past the touch slop, the view follows the raw delta. Up after a drag,
 * or a cancel, animates the view to the nearer side; up without a drag calls the listener's
 * onClicked. Vertical moves are kept inside the parent, while horizontal ones are only corrected
 * by the snap.
 */
package com.obnelix.lib_common.widget.floatingview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import app.floating.FloatingMagnetListener;

/**
 * A floating button that follows the finger and, on release, snaps to the nearer side of its
 * parent; a tap without a drag is a click.
 */
public class FloatingMagnetView extends FrameLayout {
    private FloatingMagnetListener magnetViewListener;
    /**
     * Raw coordinates are used because the view itself moves, and view-relative coordinates would
     * shift under the finger.
     */
    private float downRawX, downRawY, downX, downY;
    private boolean dragging;
    private final int touchSlop;

    public FloatingMagnetView(Context context) {
        this(context, null);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The smallest movement, in pixels, that counts as a drag rather than a tap.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    public void setMagnetViewListener(FloatingMagnetListener listener) {
        this.magnetViewListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downX = getX();
                downY = getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX, dy = event.getRawY() - downRawY;
                // Example: with a slop of 24 px, a move of 10 by 15 has hypot of about 18, so it
                // still counts as a tap. Once dragging starts it stays on for the rest of the
                // gesture.
                if (!dragging && Math.hypot(dx, dy) < touchSlop) return true;
                dragging = true;
                setX(downX + dx);
                // Only y is clamped, so during a drag the view can go partly past the left or
                // right side.
                setY(clampY(downY + dy));
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    moveToEdge();
                } else if (magnetViewListener != null) {
                    magnetViewListener.onClicked(this);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) moveToEdge();
                return true;
        }
        // Other actions, such as extra pointers, fall through to FrameLayout's handling.
        return super.onTouchEvent(event);
    }

    private float clampY(float y) {
        View parent = (View) getParent();
        if (parent == null) return y;
        // Keeps the view inside the parent vertically; if the view is taller than the parent, the
        // outer max wins and y becomes 0.
        return Math.max(0, Math.min(y, parent.getHeight() - getHeight()));
    }

    /** Slides to the left or right side of the parent, whichever is nearer. */
    public void moveToEdge() {
        View parent = (View) getParent();
        if (parent == null) return;
        // Example: a parent 1080 wide and a view 120 wide at x 400 give a center of 460, which is
        // below 540, so the view slides to x 0.
        float center = getX() + getWidth() / 2f;
        float x = center < parent.getWidth() / 2f ? 0 : parent.getWidth() - getWidth();
        animate().x(x).setDuration(200).start();
    }
}
