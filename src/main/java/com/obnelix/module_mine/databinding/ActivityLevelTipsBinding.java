/*
 * Base type for the level-tips screen binding; it holds only the included toolbar binding, which
 * the generated subclass fills from slot 1 of its mapped views.
 */
package com.obnelix.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obnelix.lib_resource.databinding.LayoutToolbarBinding;

public abstract class ActivityLevelTipsBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding toolbar;

  public ActivityLevelTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }
}
