/*
 * Abstract holder for the video detail ad layout, exposing the ad image, the LinearLayout root,
 * the RelativeLayout ad container and the skip text as final fields.
 */
package com.obnelix.lib_common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutVideoDetailAdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgAd;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout rlAd;

  @NonNull
  public final TextView tvSkip;

  /**
   * rootLayout is the layout's root view itself, because the implementation passes slot 0 for it.
   */
  public LayoutVideoDetailAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgAd, LinearLayout rootLayout, RelativeLayout rlAd, TextView tvSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAd = imgAd;
    this.rootLayout = rootLayout;
    this.rlAd = rlAd;
    this.tvSkip = tvSkip;
  }
}
