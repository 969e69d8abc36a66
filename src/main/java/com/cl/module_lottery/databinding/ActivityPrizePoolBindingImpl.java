/*
 * Builds ActivityPrizePoolBinding from an inflated activity_prize_pool view whose root must be a
 * LinearLayout, mapping four slots: root, toolbar include, rv_tab and view_pager. It binds no
 * variables and sets no flag on toolbar changes. invalidateAll, hasPendingBindings and
 * executeBindings therefore deal only with one dirty bit and the toolbar, and the lifecycle owner
 * set here is passed down to the toolbar.
 */
package com.cl.module_lottery.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import com.obnelix.lib_resource.databinding.LayoutToolbarBinding;

public class ActivityPrizePoolBindingImpl extends ActivityPrizePoolBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"},
            new int[] {1}, new int[] {com.obnelix.lib_resource.R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Slot 2 becomes the recyclerView field through a cast in the private constructor, so a
        // view of any other type with this id throws ClassCastException.
        sViewsWithIds.put(com.cl.module_lottery.R.id.rv_tab, 2);
        sViewsWithIds.put(com.cl.module_lottery.R.id.view_pager, 3);
    }

    public ActivityPrizePoolBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityPrizePoolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LayoutToolbarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Overwrites the all-ones start value of mDirtyFlags with 0x1 and asks for a first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        return toolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the toolbar the same lifecycle owner, so that its observers follow the same
        // lifecycle as this binding's.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The toolbar is local field 0, but its changes set no bit here; hasPendingBindings still
        // reports them through toolbar.hasPendingBindings().
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared before the toolbar runs, so anything marked during the run waits
        // for the next pass.
        executeBindingsOn(toolbar);
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
