/*
 * Keeps a SmartRefreshLayout as refreshLayout and a RecyclerView as recyclerView. Both are set
 * once from views that a subclass passes to the constructor, and the ViewDataBinding base holds
 * the root.
 */
package app.a.teldevo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAiListItemBinding extends ViewDataBinding {

    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * FragmentAiListItemBindingImpl fills these arguments from slots 3, 4 and 2, in that order.
     */
    public FragmentAiListItemBinding(
            @Nullable Object bindingComponent, @Nullable View root, int localFieldCount
            , @NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout refresh
            , @NonNull androidx.recyclerview.widget.RecyclerView rv
            , @NonNull android.view.View vEmptyView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.refreshLayout = refresh;
        this.recyclerView = rv;
    }

}
