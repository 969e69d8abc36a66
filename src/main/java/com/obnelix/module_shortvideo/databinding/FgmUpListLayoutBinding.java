/*
 * Holds the empty-state view, refresh wrapper and list of a paged list layout as final fields. The
 * subclass passes them in after lookup by id, and the constructor forwards the component, root and
 * field count to ViewDataBinding before storing the three views.
 */
package com.obnelix.module_shortvideo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class  FgmUpListLayoutBinding extends ViewDataBinding {
    @NonNull
    public final View icEmpty;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * icEmpty is typed only as View, so any view type in the layout fits it.
     */
    public FgmUpListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View icEmpty, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icEmpty = icEmpty;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
}
