/*
 * Shows one CategoryTree in tvTag: its check flag goes to the setSelectedAndTxtColor adapter and
 * its tag category name becomes the text. The tree is observed as slot 0, so a change it reports
 * with field id 0 sets dirty bit 0x1, just as setVariable does, while invalidateAll sets 0x2.
 * executeBindings clears the flags under the lock and, if either bit is set, reads both values and
 * applies them.
 */
package com.obnelix.module_shortvideo.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obnelix.lib_common.entity.CategoryTree;

public class ItemTagLayoutBindingImpl extends ItemTagLayoutBinding {

  public ItemTagLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // No view is found by id, so the id map is null; slot 0 is the root and slot 1 is tvTag.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }
  private ItemTagLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (TextView) bindings[1]
        );
    ((RelativeLayout) bindings[0]).setTag(null);
    this.tvTag.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets 0x2 so the first pass runs even with no tree set.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any id other than 1 returns false and leaves the tree and the flags unchanged.
    if (1 == variableId) {
      CategoryTree tree = (CategoryTree) variable;
      // Observing slot 0 routes the tree's change notifications to onFieldChange.
      updateRegistration(0, tree);
      this.mTree = tree;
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
    switch (localFieldId) {
      case 0 :
        return onChangeTree((CategoryTree) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTree(CategoryTree Tree, int fieldId) {
    // Only field id 0 causes a rebind; any other field id returns false.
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
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a later change waits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Defaults used when no tree is set: unchecked, with a null name.
    boolean treeCheck = false;
    String treeTagCategoryName = null;
    CategoryTree tree = mTree;

    if ((dirtyFlags & 0x3L) != 0) {
      if (tree != null) {
        // read tree.check
        treeCheck = tree.getCheck();
        // read tree.tagCategoryName
        treeTagCategoryName = tree.getTagCategoryName();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The check state is applied before the text, and both always run together whenever the mask
      // matches.
      com.obnelix.lib_common.entity.DataBindingComponent.setSelectedAndTxtColor(this.tvTag, treeCheck);
      TextViewBindingAdapter.setText(this.tvTag, treeTagCategoryName);
    }
  }
  // dirty flags: 0x1L = bound tree changed, 0x2L = full rebind requested
  public long mDirtyFlags = 0xffffffffffffffffL;
}
