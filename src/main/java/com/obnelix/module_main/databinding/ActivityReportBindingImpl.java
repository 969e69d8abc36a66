/*
 * Builds the report screen's binding from two static tables, one for where the toolbar include
 * sits and one for which view id lands in which slot of a seven-slot array. The included toolbar
 * binding is registered as local field 0, so its change notices set bit 0x1, while invalidateAll
 * sets bit 0x2. Invalidation, pending checks and the lifecycle owner are all passed through to the
 * toolbar binding. No variables are bound, so executeBindings only clears the flags and then runs
 * the toolbar's bindings.
 */
package com.obnelix.module_main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.obnelix.lib_resource.R;
import com.obnelix.lib_resource.databinding.LayoutToolbarBinding;
import com.makeramen.roundedimageview.RoundedImageView;

public class ActivityReportBindingImpl extends ActivityReportBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Size 7 matches the binding array. setIncludes places one include inside the root at slot
        // 0 and puts its binding in slot 1, inflated from the shared resource module's toolbar
        // layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The ids are fully qualified because the imported R belongs to the resource module. Slots
        // 2 to 6 follow the include's slot 1, and the private constructor casts by these same
        // indexes.
        sViewsWithIds.put(com.obnelix.module_main.R.id.mTagRecyclerView, 2);
        sViewsWithIds.put(com.obnelix.module_main.R.id.etContent, 3);
        sViewsWithIds.put(com.obnelix.module_main.R.id.tvInputNum, 4);
        sViewsWithIds.put(com.obnelix.module_main.R.id.addImage, 5);
        sViewsWithIds.put(com.obnelix.module_main.R.id.btConfirm, 6);
    }

    public ActivityReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the one observed slot, which setContainedBinding fills
        // with the toolbar.
        super(bindingComponent, root, 1
            , (RoundedImageView) bindings[5]
            , (TextView) bindings[6]
            , (EditText) bindings[3]
            , (RecyclerView) bindings[2]
            , (LayoutToolbarBinding) bindings[1]
            , (TextView) bindings[4]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Must run before invalidateAll, which calls into layoutToolbar. It also makes the toolbar
        // observed as local field 0.
        setContainedBinding(this.layoutToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well means a full rebind also refreshes the toolbar.
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, even when this binding's own flags
        // are zero.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps the toolbar's LiveData-style observers tied to the same lifecycle as
        // this binding.
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar registered in the constructor. Any other id falls
                // through and returns false.
                return onChangeLayoutToolbar((LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutToolbar(LayoutToolbarBinding LayoutToolbar, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, meaning the whole object changed, sets bit 0x1 and returns true so a
            // rebind follows. Other field ids are ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared first and the child's bindings run afterwards, so a toolbar change
        // that set 0x1 ends up rebinding only the toolbar.
        executeBindingsOn(layoutToolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
