/*
 * Abstract binding for a tag layout that exposes no views beyond the root and binds no variables.
 */
package com.obnelix.module_shortvideo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TxtTagLayoutBinding extends ViewDataBinding {
  public TxtTagLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
