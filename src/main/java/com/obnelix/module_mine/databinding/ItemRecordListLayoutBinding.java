/*
 * Abstract base for a points and task record row binding. It holds the bound
 * IntegralAndTaskRecordResponse and the time text view that the Impl subclass fills in
 * executeBindings.
 */
package com.obnelix.module_mine.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obnelix.lib_common.entity.IntegralAndTaskRecordResponse;

public abstract class ItemRecordListLayoutBinding extends ViewDataBinding {

    @Bindable
    public IntegralAndTaskRecordResponse mRecord;
    @NonNull
    public final TextView timeText;

    /**
     * Only tvTime is kept, as timeText. The points and name views are passed in but not stored.
     */
    public ItemRecordListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvIntegral, TextView tvName, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.timeText = tvTime;
    }
}
