/*
 * Holds five views of a banner header layout, including an ad row and a Banner, as final, non-null
 * fields. It is used on its own and as the head child of FragmentVideoListHomeItemBinding, with
 * LayoutBannerHeadTopicBindingImpl supplying the views.
 */
package com.obnelix.module_shortvideo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

public abstract class LayoutBannerHeadTopicBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAd;

  @NonNull
  public final ImageView imgAd;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final Banner collapsingToolbar;

  public LayoutBannerHeadTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAd, ImageView imgAd, TextView tvName, ImageView imgClose,
      Banner collapsingToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAd = llAd;
    this.imgAd = imgAd;
    this.tvName = tvName;
    this.imgClose = imgClose;
    this.collapsingToolbar = collapsingToolbar;
  }
}
