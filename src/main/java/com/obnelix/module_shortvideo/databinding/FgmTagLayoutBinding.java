/*
 * Exposes the tag list and the confirm text of a tag picker layout as final fields. The subclass
 * sets these from its id lookup, and the constructor hands the component, root and field count to
 * ViewDataBinding first.
 */
package com.obnelix.module_shortvideo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class  FgmTagLayoutBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView tagRecyclerView;
    @NonNull
    public final TextView tvOk;

    public FgmTagLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView tagRecyclerView, TextView tvOk) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagRecyclerView = tagRecyclerView;
        this.tvOk = tvOk;
    }
}
