/*
 * Builds the post screen's binding from an include table for the toolbar and an id table that
 * assigns slots 2 to 6 of a seven-slot array. The toolbar binding is observed as local field 0.
 * Its whole-object change sets bit 0x1, while invalidateAll sets 0x2 and also invalidates the
 * toolbar. Pending checks, lifecycle owner and execution pass through to the toolbar, and since no
 * variables exist, executeBindings only clears the flags before running the toolbar's bindings.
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

public class ActivitySendActiveShowBindingImpl extends ActivitySendActiveShowBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Size 7 equals the array length. Slot 0 is the root holding the include, and slot 1
        // receives the toolbar binding inflated from the resource module's layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The module's own R is named in full because the import points at the resource module.
        // These slots must match the constructor's casts.
        sViewsWithIds.put(com.obnelix.module_main.R.id.etContent, 2);
        sViewsWithIds.put(com.obnelix.module_main.R.id.tvInputNum, 3);
        sViewsWithIds.put(com.obnelix.module_main.R.id.tv_pic_num, 4);
        sViewsWithIds.put(com.obnelix.module_main.R.id.rv, 5);
        sViewsWithIds.put(com.obnelix.module_main.R.id.tv_submit, 6);
    }

    public ActivitySendActiveShowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySendActiveShowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 leaves room for the toolbar, which setContainedBinding observes as
        // field 0.
        super(bindingComponent, root, 1
            , (EditText) bindings[2]
            , (RecyclerView) bindings[5]
            , (LayoutToolbarBinding) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Has to come before invalidateAll, which uses layoutToolbar.
        setContainedBinding(this.layoutToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated along with this binding, so both rebind together.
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
        // A pending toolbar rebind makes this binding report pending too.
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
        // Without this forwarding the toolbar would keep no lifecycle owner of its own.
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the toolbar, is observed. Other ids return false and request
                // no rebind.
                return onChangeLayoutToolbar((LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutToolbar(LayoutToolbarBinding LayoutToolbar, int fieldId) {
        switch (fieldId) {
            // fieldId 0 signals a whole-object change and raises bit 0x1; any other field id is
            // ignored.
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
        // Runs after the flags are cleared, so the toolbar's pending work is done as part of this
        // pass.
        executeBindingsOn(layoutToolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
