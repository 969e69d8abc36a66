/*
 * Binds a record-list row to an IntegralAndTaskRecordResponse. setVariable stores the record
 * without observing it and sets bit 0x1, and invalidateAll sets 0x2. executeBindings takes and
 * clears those bits under a lock and then writes the record's createTime into the time view. The
 * name and points views are only found by id and are not written here.
 */
package com.obnelix.module_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obnelix.lib_common.entity.IntegralAndTaskRecordResponse;
import com.obnelix.module_mine.R;

public class ItemRecordListLayoutBindingImpl extends ItemRecordListLayoutBinding {

    /**
     * Views located only by id, with no binding expression.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // tv_name gets slot 2 and tv_integral gets slot 3. The root is slot 0 and the tagged time
        // view is slot 1.
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_integral, 3);
    }

    public ItemRecordListLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 4-slot array covering the root and three text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ItemRecordListLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no object fields are observed, so later changes inside the record do not
        // trigger a rebind on their own.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        // Clears the binding tag left on the time view.
        this.timeText.setTag(null);
        setRootTag(root);
        // Starts the first bind so the time view is written even with no record set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit. Any earlier bits are overwritten.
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
        boolean variableSet = true;
        // Id 1 is the record variable. Other ids return false and change nothing.
        if (1 == variableId) {
            this.mRecord = (IntegralAndTaskRecordResponse) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Observers of this binding learn that property 1 changed before the rebind is queued.
            notifyPropertyChanged(1);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swaps the flags out under the lock, so a setVariable that runs during the bind is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String recordCreateTime = null;
        com.obnelix.lib_common.entity.IntegralAndTaskRecordResponse record = mRecord;

        // Fires for 0x1 or 0x2. For example, flags 0x2 give 0x2 & 0x3 = 2, so the record is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null record the time text is set from null.
                if (record != null) {
                    // read record.createTime
                    recordCreateTime = record.getCreateTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter skips the write when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, recordCreateTime);
        }
    }
    // dirty flags: 0x1 = bound variable changed, 0x2 = full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
