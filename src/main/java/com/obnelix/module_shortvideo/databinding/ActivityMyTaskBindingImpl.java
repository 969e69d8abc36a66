/*
 * Wires this screen's views and an included toolbar binding into the abstract binding's fields,
 * and keeps the toolbar's rebind cycle in step with its own. Two dirty bits are kept: 0x2L is the
 * bit invalidateAll writes, and 0x1L records a change reported by the toolbar binding.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also reach the
 * toolbar binding.
 */
package com.obnelix.module_shortvideo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.obnelix.module_shortvideo.BR;
import com.obnelix.module_shortvideo.R;

public class ActivityMyTaskBindingImpl extends ActivityMyTaskBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // The root (slot 0) holds one include, layout_toolbar, whose binding is stored in slot 1;
    // slots 2 and 3 come from the id table, giving four slots in all.
    sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.obnelix.lib_resource.R.layout.layout_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.refresh, 2);
    sViewsWithIds.put(R.id.rv, 3);
  }

  public ActivityMyTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityMyTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count: the toolbar binding is watched as local field 0, which is
    // the value onFieldChange dispatches on.
    super(bindingComponent, root, 1
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.obnelix.lib_resource.databinding.LayoutToolbarBinding) bindings[1]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    // Makes this binding the toolbar's parent, so the toolbar's rebind requests are routed through
    // this binding.
    setContainedBinding(this.layoutToolbar);
    setRootTag(root);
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Own flags are clear, but a pending rebind inside the toolbar still counts as pending here.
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
      // Only an all-properties notification marks the toolbar bit; any other field id returns
      // false and leaves the flags unchanged.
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
    // Runs the toolbar's pending bindings inside this pass, after this binding's own flags have
    // been cleared.
    executeBindingsOn(layoutToolbar);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): layoutToolbar
      flag 1 (0x2L): null
    flag mapping end*/
}
