/*
 * Holds final references to the web screen's FrameLayout container and its included toolbar, which
 * is a nested LayoutToolbarBinding rather than a plain view. Both are set once in the constructor,
 * after the base class takes the binding component, root and observed field count.
 */
package com.obnelix.module_shortvideo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obnelix.lib_resource.databinding.LayoutToolbarBinding;

public abstract class ActivityWebBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final LayoutToolbarBinding toolbar;
    public ActivityWebBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.FrameLayout container
        , LayoutToolbarBinding toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.toolbar = toolbar;
    }
}
