/*
 * Keeps an ImageView, a SmartRefreshLayout, a RecyclerView and a TextView from a layout as final
 * fields. A subclass supplies them through a constructor that takes seven views in a fixed order,
 * and the ViewDataBinding base keeps the root and the binding component.
 */
package app.a.teldevo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAiVideoPicBinding extends ViewDataBinding {

    /**
     * Set from the img1 argument, not from img or imgDelete.
     */
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Set from the tvAdd argument.
     */
    @NonNull
    public final android.widget.TextView textView;

    /**
     * Arguments are matched by position, and three of them are ImageView types. A subclass that
     * passes them in a different order compiles but wires the wrong view into imageView.
     */
    public FragmentAiVideoPicBinding(
            @Nullable Object bindingComponent, @Nullable View root, int localFieldCount
            , @NonNull com.makeramen.roundedimageview.RoundedImageView img
            , @NonNull android.widget.ImageView imgDelete
            , @NonNull android.widget.ImageView img1
            , @NonNull android.widget.LinearLayout llAdd
            , @NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout refresh
            , @NonNull androidx.recyclerview.widget.RecyclerView rv
            , @NonNull android.widget.TextView tvAdd
    ) {
        // Only the root, the component and the field count go to the base class. The view
        // references are kept in this class.
        super(bindingComponent, root, localFieldCount);
        this.imageView = img1;
        this.refreshLayout = refresh;
        this.recyclerView = rv;
        this.textView = tvAdd;
    }

}
