/*
 * Declares the tag text view and the bindable CategoryTree whose name and check state the
 * implementation shows in tvTag.
 */
package com.obnelix.module_shortvideo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obnelix.lib_common.entity.CategoryTree;

public abstract class ItemTagLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTag;

  /**
   * Assigned by setVariable with id 1 in the implementation, which also observes it as local slot
   * 0.
   */
  @Bindable
  public CategoryTree mTree;

  public ItemTagLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTag = tvTag;
  }
}
