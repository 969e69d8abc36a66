/*
 * Floating magnet view that inflates the given layout into itself and shows the manager's icon
 * resource in img_floating.
 */
package app.floating;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;

import com.obnelix.lib_common.R;
import com.obnelix.lib_common.widget.floatingview.FloatingMagnetView;

/**
 * 悬浮按钮：FloatingViewManager.layoutRes 的布局，iconView 显示图标
 */
public class EnFloatingView extends FloatingMagnetView {
    public final ImageView iconView;

    public EnFloatingView(Context context, @LayoutRes int resource) {
        super(context, null);
        inflate(context, resource, this);
        // The layout must hold an ImageView with id img_floating, or iconView is null and setting
        // the image throws.
        iconView = findViewById(R.id.img_floating);
        iconView.setImageResource(FloatingViewManager.getInstance().iconRes);
    }
}
