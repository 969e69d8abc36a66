/*
 * Abstract holder for the VIP badge layout, keeping the LinearLayout root and the label text as
 * final fields.
 */
package com.obnelix.lib_common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutVipViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout vipRoot;

  @NonNull
  public final TextView tvVip;

  /**
   * The image view comes first in the argument list, but only vipRoot and tvVip are stored.
   */
  public LayoutVipViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgVip, LinearLayout vipRoot, TextView tvVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vipRoot = vipRoot;
    this.tvVip = tvVip;
  }
}
