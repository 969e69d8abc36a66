/*
 * Maps an inflated root holding an included toolbar, a bottom view, a refresh layout and a list
 * into the abstract binding, then keeps a two-bit dirty state. invalidateAll writes 0x2L, a
 * toolbar change notification ORs in 0x1L, and executeBindings resets the state to zero before
 * running the toolbar's own bindings. hasPendingBindings checks its own bits first and then the
 * toolbar's.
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

public class ActivityPlaySearchListBindingImpl extends ActivityPlaySearchListBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Five slots: the root is 0, the toolbar binding is 1, and ids fill 2 to 4; for example
    // R.id.rv_tiktok fills bindings[4], which is cast to RecyclerView.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.obnelix.lib_resource.R.layout.layout_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_bottom, 2);
    sViewsWithIds.put(R.id.refresh, 3);
    sViewsWithIds.put(R.id.rv_tiktok, 4);
  }

  public ActivityPlaySearchListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityPlaySearchListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the abstract constructor, not slot order: refresh is slot 3, the list
    // slot 4, the toolbar binding slot 1 and the bottom view slot 2.
    super(bindingComponent, root, 1
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (com.obnelix.lib_resource.databinding.LayoutToolbarBinding) bindings[1]
        , (android.view.View) bindings[2]
        );
    ((RelativeLayout) bindings[0]).setTag(null);
    setContainedBinding(this.layoutToolbar);
    // Stores this binding on the root view, so it can be looked up from that view later.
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
            // Local field 0 is the toolbar binding; with a local field count of 1 no other ids
            // exist, so any other value returns false.
            return onChangeLayoutToolbar((com.obnelix.lib_resource.databinding.LayoutToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutToolbar(com.obnelix.lib_resource.databinding.LayoutToolbarBinding LayoutToolbar, int fieldId) {
    // Marks 0x1L only for the all-properties id, and returns true, which makes the caller request
    // a rebind.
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
