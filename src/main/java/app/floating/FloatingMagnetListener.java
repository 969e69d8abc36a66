/*
 * Single-method callback receiving the FloatingMagnetView passed to onClicked.
 */
package app.floating;

import com.obnelix.lib_common.widget.floatingview.FloatingMagnetView;

/**
 * 点击监听器
 */
public interface FloatingMagnetListener {
    void onClicked(FloatingMagnetView magnetView);
}
