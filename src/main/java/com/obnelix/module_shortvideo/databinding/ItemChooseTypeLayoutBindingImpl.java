/*
 * Puts one Tags value on a single TextView, typeChoose, inside a FrameLayout root. setVariable
 * with id 1 stores the value in the tags field, observes it as local field 0 and raises dirty bit
 * 0x1. onFieldChange raises the same bit when that value reports field id 0, and invalidateAll
 * sets bit 0x2. executeBindings takes and clears the bits under the object lock, and if either bit
 * was set it passes the view and the current tags to DataBindingComponent.setTagBackground.
 */
package com.obnelix.module_shortvideo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemChooseTypeLayoutBindingImpl extends ItemChooseTypeLayoutBinding  {

    public ItemChooseTypeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root into a two-slot array: slot 0 holds the root FrameLayout and
        // slot 1 the TextView that the base class keeps as typeChoose.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private ItemChooseTypeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved because the Tags value is observed for changes through slot
        // 0.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        this.typeChoose.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so a pending 0x1 is replaced; 0x2 alone still passes the 0x3
                // test in executeBindings, since 0x2 & 0x3 = 2.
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
        if (1 == variableId) {
            com.obnelix.lib_common.entity.Tags Tags = (com.obnelix.lib_common.entity.Tags) variable;
            // Registering under local id 0 is what routes later change events from this Tags
            // object into onFieldChange.
            updateRegistration(0, Tags);
            this.tags = Tags;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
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
        if (localFieldId != 0) {
            return false;
        }
        com.obnelix.lib_common.entity.Tags Tags = (com.obnelix.lib_common.entity.Tags) object;
        // Only field id 0 marks the binding dirty; any other id returns false, so no rebind
        // follows from it.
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
            // Reading and zeroing in one locked step means bits set by a change during binding
            // stay for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obnelix.lib_common.entity.Tags Tags = this.tags;
        // Either bit triggers the adapter call: after setVariable the flags are 0x1 and 0x1 & 0x3
        // = 1, which is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {


                com.obnelix.lib_common.entity.DataBindingComponent.setTagBackground(this.typeChoose, Tags);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tags
        flag 1 (0x2L): null
    flag mapping end*/
}
