/*
 * Writes the tag category name of a CategoryTree.Child into tvCategoryName. setVariable stores the
 * child and sets dirty bit 0x1 without registering it for observation. As a result, a change
 * inside the child only shows once the variable is set again or the binding is invalidated.
 * executeBindings takes and clears the flags under the lock and sets the text when 0x1 or 0x2 is
 * set.
 */
package com.obnelix.module_shortvideo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.obnelix.lib_common.entity.CategoryTree;
import com.obnelix.module_shortvideo.R;

public class ItemTagCategoryRvBindingImpl extends ItemTagCategoryRvBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The RecyclerView is found by id into slot 2; slot 0 is the root and slot 1 the name text
    // view.
    sViewsWithIds.put(R.id.rv, 2);
  }

  public ItemTagCategoryRvBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private ItemTagCategoryRvBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 matches onFieldChange, which always returns false.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[2]
        , (TextView) bindings[1]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    this.tvCategoryName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets 0x2 so the next pass rebinds even if no child has been set.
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
    if (1 == variableId) {
      // The cast throws ClassCastException for a value that is not a CategoryTree.Child; null is
      // stored as is.
      this.mChild = (CategoryTree.Child) variable;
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
    // No field is observed, so no change notification can trigger a rebind here.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing under the lock keeps a flag set during this pass pending for the next one.
      mDirtyFlags = 0;
    }
    String childTagCategoryName = null;
    CategoryTree.Child child = mChild;

    // Non-zero for 0x1, 0x2 or both; a value of 0 leaves the text untouched.
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null child the name stays null, and null is passed to setText.
      if (child != null) {
        // read child.tagCategoryName
        childTagCategoryName = child.getTagCategoryName();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.tvCategoryName, childTagCategoryName);
    }
  }
  // dirty flags: 0x1L = bound child changed, 0x2L = full rebind requested
  public long mDirtyFlags = 0xffffffffffffffffL;
}
