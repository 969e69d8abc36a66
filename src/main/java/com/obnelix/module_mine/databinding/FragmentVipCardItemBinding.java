/*
 * Binding base for a card item layout that keeps only its top ConstraintLayout as a field.
 * FragmentVipCardItemBindingImpl supplies all the views in parameter order, with rootLayout taken
 * from slot 0.
 */
package com.obnelix.module_mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentVipCardItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @SuppressWarnings("deprecation")
    public FragmentVipCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imgBg, ConstraintLayout rootLayout, TextView tvDelete, TextView tvMsg,
            TextView tvPrice, TextView tvPriceLeft, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

}
