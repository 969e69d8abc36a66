/*
 * Declares the data binding for a layout with a ConstraintLayout top bar, a back button, a
 * ViewPager2 and a MagicIndicator tab strip. Each is a final non-null field that the constructor
 * sets once.
 */
package com.obnelix.module_shortvideo.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActUpListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final MagicIndicator magicTab;

  /**
   * clTop, imgBack, viewPager and magicTab must arrive in this order, which the casts in
   * ActUpListLayoutBindingImpl follow.
   */
  public ActUpListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTop, ImageView imgBack, ViewPager2 viewPager, MagicIndicator magicTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
    this.imgBack = imgBack;
    this.viewPager = viewPager;
    this.magicTab = magicTab;
  }
}
