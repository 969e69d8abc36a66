/*
 * Holds the typed references for a screen made of an included toolbar binding and a RecyclerView,
 * set once by the subclass constructor. Both fields are final and marked non-null, so callers read
 * them directly without null checks.
 */
package com.obnelix.module_shortvideo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obnelix.lib_resource.databinding.LayoutToolbarBinding;

public abstract class ActivityAllScreenBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding toolBar;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityAllScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding toolBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBar = toolBar;
    this.recyclerView = recyclerView;
  }
}
