/*
 * Exposes an included toolbar as a nested binding, plus a ViewPager2 and a TabLayout from one
 * layout. The subclass resolves them, and the constructor only stores them.
 */
package com.obnelix.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.obnelix.lib_resource.databinding.LayoutToolbarBinding;

public abstract class ActivityBindAccountBinding extends ViewDataBinding {
  /**
   * Reached as a binding, so its views sit one level down.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final ViewPager2 vp;

  @NonNull
  public final TabLayout tab;

  public ActivityBindAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding toolbar, ViewPager2 vp, TabLayout tab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.vp = vp;
    this.tab = tab;
  }
}
