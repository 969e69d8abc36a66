/*
 * Base type for a label row whose only bindable state is mTag, a ShortVideoItem.Tag that a
 * subclass stores and reads to set its text.
 */
package com.obnelix.module_shortvideo.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obnelix.lib_common.entity.ShortVideoItem;

public abstract class ItemFlexLabelBinding extends ViewDataBinding {
  @Bindable
  public ShortVideoItem.Tag mTag;

  public ItemFlexLabelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
