/*
 * Holds the views of a video list layout as final fields: a placeholder view, a LinearLayout
 * container, a refresh wrapper and a list. The constructor hands the component, root and field
 * count to ViewDataBinding, then stores each view it receives in the field of the same name.
 */
package com.obnelix.module_shortvideo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class  FgmUpVideoLayoutBinding extends ViewDataBinding {
    @NonNull
    public final View placeholderView;
    @NonNull
    public final LinearLayout upVideoLayout;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * placeholderView is typed as plain View, so any view type in the layout can fill it. The
     * other three views arrive with their concrete types.
     */
    public FgmUpVideoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View placeholderView, android.widget.LinearLayout upVideoLayout, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.placeholderView = placeholderView;
        this.upVideoLayout = upVideoLayout;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
}
