/*
 * Abstract holder for a head-view layout, exposing the rounded head image and the VIP badge image
 * as final fields set by the constructor.
 */
package com.obnelix.lib_common.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class LayoutHeadViewBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView imgHead;

  @NonNull
  public final ImageView imgVip;

  /**
   * The argument order must match the slots the implementation passes, with the head image first.
   */
  public LayoutHeadViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView imgHead, ImageView imgVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgHead = imgHead;
    this.imgVip = imgVip;
  }
}
