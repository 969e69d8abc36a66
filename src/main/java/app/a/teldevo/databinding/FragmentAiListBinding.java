/*
 * Holds references to a RecyclerView and a ViewPager2 from a layout, handed in by a subclass and
 * kept as final fields. The rvTab argument becomes recyclerView and vp becomes viewPager.
 */
package app.a.teldevo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAiListBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * Arguments are matched by position: FragmentAiListBindingImpl passes slot 1, then slot 2.
     */
    public FragmentAiListBinding(
            @Nullable Object bindingComponent, @Nullable View root, int localFieldCount
            , @NonNull androidx.recyclerview.widget.RecyclerView rvTab
            , @NonNull androidx.viewpager2.widget.ViewPager2 vp
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = rvTab;
        this.viewPager = vp;
    }

}
