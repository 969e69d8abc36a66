/*
 * Base type for a liked short-video row bound to one ShortVideoItem. It keeps final references to
 * the root ConstraintLayout, a cover image, an icon, a watch layout and four TextViews, together
 * with the bindable mShortVideoItem field that a subclass assigns and reads when it binds.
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
import androidx.recyclerview.widget.RecyclerView;

import com.obnelix.lib_common.entity.ShortVideoItem;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemMyLikeShortBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final RoundedImageView imgCover;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout layoutWatch;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * Null until a subclass sets it; a subclass reads it when it rebinds the row.
   */
  @Bindable
  public ShortVideoItem mShortVideoItem;

  /**
   * The views arrive already located by a subclass, and the local field count is handed to
   * ViewDataBinding, which sizes its observer slots from it.
   */
  public ItemMyLikeShortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerLayout, RoundedImageView imgCover, ImageView imgIcon,
      LinearLayout layoutWatch, RecyclerView recyclerView, TextView tvTitle, TextView tvNickname,
      TextView tvTime, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.imgCover = imgCover;
    this.imgIcon = imgIcon;
    this.layoutWatch = layoutWatch;
    this.tvTitle = tvTitle;
    this.tvNickname = tvNickname;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }
}
