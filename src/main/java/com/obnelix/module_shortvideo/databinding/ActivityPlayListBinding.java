/*
 * Keeps a final reference to an included toolbar's binding, set by a subclass constructor after
 * the binding component, root and local field count are handed to ViewDataBinding.
 */
package com.obnelix.module_shortvideo.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obnelix.lib_resource.databinding.LayoutToolbarBinding;

public abstract class ActivityPlayListBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  public ActivityPlayListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, LayoutToolbarBinding layoutToolbar, View viewBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutToolbar = layoutToolbar;
  }
}
