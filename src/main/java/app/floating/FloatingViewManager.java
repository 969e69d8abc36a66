/*
 * Holds shared state for one floating button: its layout params, layout and icon resource IDs, the
 * view, and a weak reference to a parent FrameLayout. getInstance creates the shared manager
 * lazily, and findContentView looks up an activity's content frame.
 */
package app.floating;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.obnelix.lib_common.R;
import com.obnelix.lib_common.widget.floatingview.FloatingMagnetView;

import java.lang.ref.WeakReference;

/**
 * 悬浮窗创建、管理器
 */
public class FloatingViewManager {
    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built manager to other
     * threads.
     */
    public volatile static FloatingViewManager instance;

    /**
     * 布局参数
     */
    public ViewGroup.LayoutParams layoutParams;

    /**
     * 布局文件
     */
    @LayoutRes
    public int layoutRes = R.layout.en_floating_view;

    /**
     * 图标资源ID
     */
    @DrawableRes
    public int iconRes = com.obnelix.lib_resource.R.drawable.logo;

    /**
     * 悬浮按钮视图
     */
    public FloatingMagnetView floatingView;

    /**
     * parent view
     */
    public WeakReference<FrameLayout> parentRef;

    public FloatingViewManager() {
        layoutParams = createLayoutParams();
    }

    public static FloatingViewManager getInstance() {
        if (instance == null) {
            synchronized (FloatingViewManager.class) {
                if (instance == null) {
                    instance = new FloatingViewManager();
                }
            }
        }
        return instance;
    }

    public final FrameLayout getParentView() {
        // Returns null both when no reference was set and when the referenced layout has been
        // collected.
        if (parentRef == null) {
            return null;
        }
        return parentRef.get();
    }

    /**
     * find decorView's content parent view
     *
     * @param activity Activity
     * @return FrameLayout
     */
    @Nullable
    public final FrameLayout findContentView(Activity activity) {
        if (activity == null) return null;

        try {
            // A content view that is not a FrameLayout throws ClassCastException, which the catch
            // turns into null.
            return (FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 默认布局参数
     */
    public final FrameLayout.LayoutParams createLayoutParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.START | Gravity.BOTTOM;
        // Margins are 15dp at left and right and 180dp at bottom, with the top kept at its default
        // 0; dp2px converts each for the screen density.
        params.setMargins(SizeUtils.dp2px(15), params.topMargin, SizeUtils.dp2px(15), SizeUtils.dp2px(180));
        return params;
    }

}
