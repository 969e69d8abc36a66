/*
 * Declares the name text view and the bindable CategoryTree.Child for a category row; the
 * implementation fills the text from the child.
 */
package com.obnelix.module_shortvideo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obnelix.lib_common.entity.CategoryTree;

public abstract class ItemTagCategoryRvBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCategoryName;

  /**
   * Assigned by setVariable with id 1 in the implementation and read there for its tag category
   * name.
   */
  @Bindable
  public CategoryTree.Child mChild;

  public ItemTagCategoryRvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, TextView tvCategoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCategoryName = tvCategoryName;
  }
}
