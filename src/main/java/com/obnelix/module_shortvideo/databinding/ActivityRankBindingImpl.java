/*
 * Fills the abstract binding from an inflated root where the toolbar include sits inside a nested
 * RelativeLayout rather than directly in the root. That layout occupies slot 1 and is found
 * without an id, so its tag is cleared along with the root's. Dirty state uses two bits: 0x2L is
 * written by invalidateAll and 0x1L marks a toolbar change. executeBindings clears both together
 * before the toolbar's bindings run.
 */
package com.obnelix.module_shortvideo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.obnelix.module_shortvideo.BR;
import com.obnelix.module_shortvideo.R;

public class ActivityRankBindingImpl extends ActivityRankBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // The include belongs to slot 1, not the root, and its binding goes in slot 2; ids fill slots
    // 3 to 5, six slots in all.
    sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {com.obnelix.lib_resource.R.layout.layout_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vp, 3);
    sViewsWithIds.put(R.id.tab, 4);
    sViewsWithIds.put(R.id.view_bottom, 5);
  }

  public ActivityRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 becomes container, slot 4 the TabLayout and slot 3 the ViewPager2, per the id table.
    super(bindingComponent, root, 1
        , (android.widget.RelativeLayout) bindings[1]
        , (com.google.android.material.tabs.TabLayout) bindings[4]
        , (com.obnelix.lib_resource.databinding.LayoutToolbarBinding) bindings[2]
        , (android.view.View) bindings[5]
        , (androidx.viewpager2.widget.ViewPager2) bindings[3]
        );
    ((RelativeLayout) bindings[0]).setTag(null);
    // Its tag was what let mapBindings reach it without an id; clearing it leaves the view's tag
    // free, as for the root above.
    this.container.setTag(null);
    setContainedBinding(this.layoutToolbar);
    setRootTag(root);
    // Runs last, once every field and the toolbar's parent link are in place.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    layoutToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Nonzero means either the invalidateAll bit or the toolbar-change bit is still set.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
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
    layoutToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeLayoutToolbar((com.obnelix.lib_resource.databinding.LayoutToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutToolbar(com.obnelix.lib_resource.databinding.LayoutToolbarBinding LayoutToolbar, int fieldId) {
    switch (fieldId) {
      case BR._all: {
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
    executeBindingsOn(layoutToolbar);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): layoutToolbar
      flag 1 (0x2L): null
    flag mapping end*/
}
