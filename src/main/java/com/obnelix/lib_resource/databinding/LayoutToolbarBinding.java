/*
 * Typed holder for the toolbar layout's seven views; LayoutToolbarBindingImpl passes them in from
 * its bindings array, and each field is final and set once here.
 */
package com.obnelix.lib_resource.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvToolbarName;

  /**
   * Views are positional: both ImageViews and the three TextViews share a type, so swapping two of
   * those arguments still compiles but binds the wrong view.
   */
  public LayoutToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitleBar, ImageView imgBack, TextView tvTitle, TextView tvRight,
      ImageView imgRight, View statusBar, TextView tvToolbarName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitleBar = clTitleBar;
    this.imgBack = imgBack;
    this.tvTitle = tvTitle;
    this.tvRight = tvRight;
    this.imgRight = imgRight;
    this.statusBar = statusBar;
    this.tvToolbarName = tvToolbarName;
  }
}
