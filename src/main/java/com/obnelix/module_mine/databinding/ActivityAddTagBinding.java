/*
 * Exposes five members of one layout: an included toolbar as its own binding, a FlowLayout of
 * choices, a LinearLayout, a ProgressBar and a TagSelectView. The toolbar field is a nested
 * binding rather than a view, so its views are reached through it. The subclass supplies all five
 * to the constructor.
 */
package com.obnelix.module_mine.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obnelix.lib_common.widget.FlowLayout;
import com.obnelix.lib_resource.databinding.LayoutToolbarBinding;

public abstract class ActivityAddTagBinding extends ViewDataBinding {
  /**
   * Comes from an include; the subclass observes it and forwards invalidation and the lifecycle
   * owner to it.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final FlowLayout flowChoose;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final com.obnelix.module_mine.mine.TagSelectView selectedView;

  public ActivityAddTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding toolbar, FlowLayout flowChoose, LinearLayout llMore,
      ProgressBar progressBar, com.obnelix.module_mine.mine.TagSelectView selectedView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.flowChoose = flowChoose;
    this.llMore = llMore;
    this.progressBar = progressBar;
    this.selectedView = selectedView;
  }
}
