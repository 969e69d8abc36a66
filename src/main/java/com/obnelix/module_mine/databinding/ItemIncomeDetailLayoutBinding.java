/*
 * Abstract base binding for an income-detail row. It passes only the binding component, root and
 * local field count on to ViewDataBinding.
 */
package com.obnelix.module_mine.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemIncomeDetailLayoutBinding extends ViewDataBinding {


    public ItemIncomeDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvIncome, TextView tvTime, TextView tvUserCode) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
