/*
 * Abstract base for a list-row binding that shows one IncomeRecordResponse. It holds the bound
 * record, the row's root ConstraintLayout and two text views, and the Impl subclass fills those
 * views from the record in executeBindings.
 */
package com.obnelix.module_mine.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obnelix.lib_common.entity.IncomeRecordResponse;

public abstract class ItemCoinnListBinding extends ViewDataBinding {

    /**
     * Assigned by the subclass's setVariable when the variable id is 1. It may be null, and then
     * both bound strings stay null.
     */
    @Bindable
    public IncomeRecordResponse mIncomeRecord;
    @NonNull
    public final TextView balanceText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Only the root layout, balance view and date view are kept as fields. The remaining arguments
     * go straight to ViewDataBinding.
     */
    public ItemCoinnListBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, TextView balanceText, TextView dateText, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.balanceText = balanceText;
        this.dateText = dateText;
    }
}
