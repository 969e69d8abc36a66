/*
 * Base type for a liked-video row bound to one ShortVideoItem. It keeps final references to the
 * root ConstraintLayout, its images, a banner layout and four TextViews, and the bindable
 * mShortVideoItem field that a subclass sets and reads when binding.
 */
package com.obnelix.module_shortvideo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obnelix.lib_common.entity.ShortVideoItem;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemMyLikeLongVideoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final RoundedImageView imgBanner;

  @NonNull
  public final ImageView imgBadge;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final LinearLayout layoutBanner;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * Null until a subclass assigns it; the subclass reads it null-checked and passes it to view
   * adapters.
   */
  @Bindable
  public ShortVideoItem mShortVideoItem;

  /**
   * Each view argument is stored in the field of the same name, and the local field count goes to
   * ViewDataBinding, which sizes its observer slots from it.
   */
  public ItemMyLikeLongVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerLayout, RoundedImageView imgBanner, ImageView imgBadge,
      ImageView imgLike, LinearLayout layoutBanner, TextView tvContent, TextView tvLikeNum,
      TextView tvTime, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.imgBanner = imgBanner;
    this.imgBadge = imgBadge;
    this.imgLike = imgLike;
    this.layoutBanner = layoutBanner;
    this.tvContent = tvContent;
    this.tvLikeNum = tvLikeNum;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }
}
