/*
 * Base type for the payment-result screen binding; it holds the included toolbar and three text
 * views that a generated subclass supplies from mapped slots.
 */
package com.obnelix.module_mine.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obnelix.lib_resource.databinding.LayoutToolbarBinding;

public abstract class ActivityPayResultBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding toolbar;

  /**
   * Filled from the view with id tv, so the field name and the layout id differ.
   */
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvRefresh;

  public ActivityPayResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding toolbar, TextView btnConfirm, TextView tvFinish, TextView tvRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.btnConfirm = btnConfirm;
    this.tvFinish = tvFinish;
    this.tvRefresh = tvRefresh;
  }
}
