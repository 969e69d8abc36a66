/*
 * Creates the detail screen's binding from an inflated view tree. mapBindings fills sixteen slots
 * using the include and id tables, and the private constructor casts the slots into the superclass
 * fields, then tags the root and schedules a first bind. State is a long of dirty bits guarded by
 * synchronized(this): invalidateAll sets bit 0x2, a whole-object change in the toolbar ORs in 0x1,
 * and executeBindings clears both before running the toolbar's pending bindings.
 */
package com.obnelix.module_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.obnelix.lib_resource.databinding.LayoutToolbarBinding;
import com.obnelix.module_mine.R;

public class ActivityProxyDetailBindingImpl extends ActivityProxyDetailBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 16 slots: the root at 0, the toolbar include at 1, and the fourteen views with ids below
        // at 2 to 15.
        sIncludes = new IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"},
            new int[] {1}, new int[] {com.obnelix.lib_resource.R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_list, 2);
        sViewsWithIds.put(R.id.ll_history, 3);
        // This id is tvName while its neighbours use underscores; renaming it in the layout means
        // changing this reference as well.
        sViewsWithIds.put(R.id.tvName, 4);
        sViewsWithIds.put(R.id.tv_money, 5);
        sViewsWithIds.put(R.id.tv_name2, 6);
        sViewsWithIds.put(R.id.tv_money2, 7);
        sViewsWithIds.put(R.id.tv_money3, 8);
        sViewsWithIds.put(R.id.tv_money4, 9);
        sViewsWithIds.put(R.id.tv_money5, 10);
        sViewsWithIds.put(R.id.tv_money6, 11);
        sViewsWithIds.put(R.id.tv_yesterday_income, 12);
        sViewsWithIds.put(R.id.tv_today_income, 13);
        sViewsWithIds.put(R.id.tv_all_income, 14);
        sViewsWithIds.put(R.id.tv_all_member, 15);
    }

    public ActivityProxyDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityProxyDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is not passed on; it must be a LinearLayout, or the cast in the
        // untagging line that follows throws.
        super(bindingComponent, root, 1
            , (LayoutToolbarBinding) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setContainedBinding(this.toolbar);
        // Storing this binding as the root's tag lets code that holds only the view retrieve the
        // binding.
        setRootTag(root);
        // Schedules the first bind, so the toolbar is bound without the caller having to ask for
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, so this returns true until both
        // bindings have run.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar binding, which is counted by the 1 passed to the
                // superclass constructor.
                return onChangeToolbar((LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(LayoutToolbarBinding toolbar, int fieldId) {
        // field id 0 is BR._all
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared before the toolbar runs, so a change that arrives during that call
        // leaves a new bit set instead of being wiped.
        executeBindingsOn(toolbar);
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
