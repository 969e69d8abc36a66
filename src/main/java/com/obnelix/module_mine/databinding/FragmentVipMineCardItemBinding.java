/*
 * Binding base for a card item layout that keeps only its top RelativeLayout as a field.
 * FragmentVipMineCardItemBindingImpl passes all nine views in parameter order, with rootLayout
 * taken from slot 0.
 */
package com.obnelix.module_mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentVipMineCardItemBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @SuppressWarnings("deprecation")
    public FragmentVipMineCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imgBg, LinearLayout llContent, RelativeLayout rootLayout, TextView tvBuy,
            TextView tvDelete, TextView tvMsg, TextView tvPrice, TextView tvTitle, TextView tvY) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

}
