/*
 * Holds a final reference to the included toolbar's binding for a screen whose root also holds a
 * frame container. The constructor forwards the binding component, root and local-field count to
 * ViewDataBinding and stores the toolbar binding.
 */
package com.obnelix.module_main.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obnelix.lib_resource.databinding.LayoutToolbarBinding;

public abstract class ActivityThirdDynamicBinding extends ViewDataBinding {

  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  public ActivityThirdDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, LayoutToolbarBinding layoutToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutToolbar = layoutToolbar;
  }
}
