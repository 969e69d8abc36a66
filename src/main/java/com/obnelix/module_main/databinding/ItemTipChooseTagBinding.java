/*
 * Binding of a single-text row: label is a public @Bindable field for the row's LabelResponse,
 * with no setter or change notification declared here, and tagText is its only view.
 */
package com.obnelix.module_main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obnelix.lib_common.entity.LabelResponse;

public abstract class ItemTipChooseTagBinding extends ViewDataBinding {

    @Bindable
    public LabelResponse label;
    @NonNull
    public final TextView tagText;

    public ItemTipChooseTagBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tagText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagText = tagText;
    }
}
