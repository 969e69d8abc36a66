/*
 * Builds the concrete binding for the share layout. The constructor collects the root and five
 * id-tagged views, passes them to the abstract parent and schedules one rebind. The layout has no
 * variables or observed fields, so a rebind only clears the dirty flag.
 */
package com.obnelix.module_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obnelix.module_mine.R;

public class ActShareLayoutBindingImpl extends ActShareLayoutBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array, with slot 0 kept for the root. For
    // example, R.id.tab maps to 3, so the TabLayout lands in bindings[3] and becomes tabLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_top, 1);
    sViewsWithIds.put(R.id.img_back, 2);
    sViewsWithIds.put(R.id.tab, 3);
    sViewsWithIds.put(R.id.tv_withdraw, 4);
    sViewsWithIds.put(R.id.vp, 5);
  }

  public long mDirtyFlags = -1L;

  public ActShareLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots cover the root plus the five mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private ActShareLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
        (android.widget.ImageView) bindings[2], (com.google.android.material.tabs.TabLayout) bindings[3], (android.widget.TextView) bindings[4], (androidx.viewpager2.widget.ViewPager2) bindings[5]);
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any nonzero value marks pending work. The lock keeps this write, the check in
      // hasPendingBindings and the clear in executeBindings from interleaving.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
