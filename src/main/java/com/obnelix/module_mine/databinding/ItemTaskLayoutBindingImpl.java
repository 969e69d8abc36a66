/*
 * Binds a daily-task row to a TaskDayResponse and observes it. setVariable registers the task as
 * local field 0 and sets bit 0x1. When the task reports a change to all of its properties,
 * onChangeTask sets the same bit. executeBindings takes the flags, writes the task's expand text,
 * and passes the whole task to DataBindingComponent.setTagBackground for the tag view. mDirtyFlags
 * is shared state, guarded by synchronizing on this.
 */
package com.obnelix.module_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obnelix.lib_common.entity.TaskDayResponse;
import com.obnelix.module_mine.R;

public class ItemTaskLayoutBindingImpl extends ItemTaskLayoutBinding {

    /**
     * Only the name view is found by id. The root, expand and tag views are found through their
     * binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // tv_name gets slot 3, after the root (0), expand (1) and tag (2) views.
        sViewsWithIds.put(R.id.tv_name, 3);
    }

    public ItemTaskLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 slots from the inflated row.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ItemTaskLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observed local field, which updateRegistration uses as index 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        // Removes the binding tags left on the two bound views.
        this.expandText.setTag(null);
        this.tagView.setTag(null);
        setRootTag(root);
        // Queues the first bind so both views are written before any task is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means full rebind. It overwrites other bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Becomes true only after the task is registered and stored.
        boolean variableSet = false;
        if (1 == variableId) {
            TaskDayResponse task = (TaskDayResponse) variable;
            // Unregisters the previous task and registers the new one under local field 0. A null
            // task leaves nothing observed.
            updateRegistration(0, task);
            this.mTask = task;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Observers of this binding are told property 1 changed before the rebind request.
            notifyPropertyChanged(1);
            super.requestRebind();
            variableSet = true;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index 0 is the task registered in setVariable. Other indices return false.
        switch (localFieldId) {
        case 0 :
            return onChangeTask((TaskDayResponse) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTask(TaskDayResponse Task, int fieldId) {
        // Field id 0 means all properties changed, so the row is marked dirty. A change to one
        // named property returns false and no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step, so a change during binding sets a bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String taskExpand = null;
        com.obnelix.lib_common.entity.TaskDayResponse task = mTask;

        // True for 0x1 (task set or changed) or 0x2 (full rebind). For example, flags 0x3 give 0x3
        // & 0x3 = 3.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null task leaves the expand text null, and setTagBackground receives null.
                if (task != null) {
                    // read task.expand
                    taskExpand = task.getExpand();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expandText, taskExpand);
            // The adapter gets the whole task object rather than one field, so the tag's look may
            // depend on any of its values.
            com.obnelix.lib_common.entity.DataBindingComponent.setTagBackground(this.tagView, task);
        }
    }
    // dirty flags: 0x1 = bound variable changed, 0x2 = full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
