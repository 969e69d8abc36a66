/*
 * Shows the name of one ShortVideoItem.Tag in a TextView inside a FrameLayout root. setVariable
 * with id 1 stores the tag and sets dirty bit 0x1, and invalidateAll sets 0x2. The tag is not
 * observed, so executeBindings runs only after those two calls. It clears the bits under the lock
 * and writes the tag name, or null when there is no tag.
 */
package com.obnelix.module_shortvideo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemFlexLabelBindingImpl extends ItemFlexLabelBinding  {

    // views
    @NonNull
    public final TextView mboundView1;

    public ItemFlexLabelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root FrameLayout at 0 and the TextView held as mboundView1 at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private ItemFlexLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are reserved, so the tag is never observed and later changes to it do
        // not reach this binding on their own.
        super(bindingComponent, root, 0
            );
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // The tag is stored without updateRegistration, which matches the zero local field
            // count given to the base class.
            this.mTag = (com.obnelix.lib_common.entity.ShortVideoItem.Tag) variable;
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
        // With nothing observed there are no change events to handle, so every call returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obnelix.lib_common.entity.ShortVideoItem.Tag Tag = mTag;
        java.lang.String tagTagName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null tag leaves tagTagName null, and that null is what gets written to the
                // view.
                if (Tag != null) {
                    // read tag.tagName
                    tagTagName = Tag.getTagName();
                }


                // Runs whenever bit 0x1 or 0x2 is set; for example after setVariable the flags are
                // 0x1, and 0x1 & 0x3 = 1.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, tagTagName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tag
        flag 1 (0x2L): null
    flag mapping end*/
}
