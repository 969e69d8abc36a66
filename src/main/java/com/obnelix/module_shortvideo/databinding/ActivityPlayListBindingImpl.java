/*
 * Fills the abstract binding from an inflated root whose slot 0 includes the toolbar layout, and
 * drives that toolbar binding alongside its own state. Bit 0x1L records a change reported by the
 * toolbar binding, and bit 0x2L is the one invalidateAll writes. Any nonzero value counts as
 * pending until executeBindings clears it and runs the toolbar's bindings.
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

public class ActivityPlayListBindingImpl extends ActivityPlayListBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // Slot 1 receives the toolbar binding, and slots 2 and 3 come from the id table, so four slots
    // cover the root, the include and two ids.
    sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.obnelix.lib_resource.R.layout.layout_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_bottom, 2);
    sViewsWithIds.put(R.id.container, 3);
  }

  public ActivityPlayListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityPlayListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[3] is the FrameLayout and bindings[2] the bottom View, matching the id table; local
    // field count 1 reserves field 0 for the toolbar.
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[3]
        , (com.obnelix.lib_resource.databinding.LayoutToolbarBinding) bindings[1]
        , (android.view.View) bindings[2]
        );
    ((RelativeLayout) bindings[0]).setTag(null);
    // Done before invalidateAll, so the toolbar's own rebind request, triggered there, is routed
    // to this binding instead of being scheduled separately.
    setContainedBinding(this.layoutToolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2L is assigned, not OR-ed in, so any earlier toolbar bit is replaced; the toolbar
        // itself is invalidated separately on the next line.
        mDirtyFlags = 0x2L;
    }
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
    // Passed on so the included binding observes with the same owner as this one.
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
