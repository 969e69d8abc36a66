/*
 * Declares a banner header binding with no bindable variables; of the banner and container views
 * passed in, only the ConstraintLayout is kept, as layoutBanner.
 */
package com.obnelix.module_shortvideo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

public abstract class LayoutBannerHeadBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutBanner;

  /**
   * Subclasses pass the banner view first and the container second.
   */
  public LayoutBannerHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, ConstraintLayout layoutBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBanner = layoutBanner;
  }
}
