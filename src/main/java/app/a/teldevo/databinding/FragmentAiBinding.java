/*
 * Holds typed references to three views of a layout: a TabLayout, a TextView and a ViewPager2. A
 * subclass looks them up and sets them once through the constructor, and the ViewDataBinding base
 * keeps the root and the binding component.
 */
package app.a.teldevo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class FragmentAiBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final android.widget.TextView tvRight;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Views are matched by position. The vp argument is stored as viewPager, so callers must pass
     * the tab layout, the text view and the pager in that order.
     */
    public FragmentAiBinding(
            @Nullable Object bindingComponent, @Nullable View root, int localFieldCount
            , @NonNull com.google.android.material.tabs.TabLayout tabLayout
            , @NonNull android.widget.TextView tvRight
            , @NonNull ViewPager2 vp
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.tvRight = tvRight;
        this.viewPager = vp;
    }

}
