/*
 * Abstract base for a daily-task row binding. It holds the bound TaskDayResponse and the expand
 * and tag text views, which the Impl subclass fills in executeBindings.
 */
package com.obnelix.module_mine.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obnelix.lib_common.entity.TaskDayResponse;

public abstract class ItemTaskLayoutBinding extends ViewDataBinding {

    /**
     * Set together with an observer registration in the subclass, so changes reported by the task
     * also trigger a rebind.
     */
    @Bindable
    public TaskDayResponse mTask;
    @NonNull
    public final TextView expandText;
    @NonNull
    public final TextView tagView;

    /**
     * expandText and tagView are kept as fields. The name view is passed in but not stored.
     */
    public ItemTaskLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView expandText, TextView tagView, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.expandText = expandText;
        this.tagView = tagView;
    }
}
