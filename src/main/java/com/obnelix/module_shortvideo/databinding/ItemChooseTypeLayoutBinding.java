/*
 * Abstract binding for a tag choice item. typeChoose is the resolved TextView, and tags is a
 * bindable Tags value.
 */
package com.obnelix.module_shortvideo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obnelix.lib_common.entity.Tags;

public abstract class ItemChooseTypeLayoutBinding extends ViewDataBinding {

    /**
     * Mutable and null at first; nothing in this class assigns it.
     */
    @Bindable
    public Tags tags;
    @NonNull
    public final TextView typeChoose;

    public ItemChooseTypeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView typeChoose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.typeChoose = typeChoose;
    }
}
