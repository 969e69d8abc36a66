/*
 * Supplies a single shared, stateless touch listener instance.
 */
package com.obnelix.module_mine.level;

import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes every touch event it receives.
 */
public final class TouchConsumer implements View.OnTouchListener {

    public static final TouchConsumer CONSUMER = new TouchConsumer();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true marks the event handled, so the view's own onTouchEvent never runs.
        return true;
    }
}
