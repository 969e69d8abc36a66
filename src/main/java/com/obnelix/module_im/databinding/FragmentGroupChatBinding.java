/*
 * Abstract binding type for the group-chat fragment layout; it declares no view fields and only
 * forwards the base constructor.
 */
package com.obnelix.module_im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentGroupChatBinding extends ViewDataBinding {
  public FragmentGroupChatBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
