/*
 * Base type for a video row bound to one ShortVideoItem. It holds final references to six
 * TextViews that a subclass writes to, plus the bindable mShortVideoItem field that the subclass
 * sets in setVariable and reads on each rebind.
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

public abstract class ItemFgmUpVideoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvHeartLike;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvWatchNum;

  /**
   * Null until a subclass assigns an item; the subclass reads it with null checks when binding.
   */
  @Bindable
  public ShortVideoItem mShortVideoItem;

  public ItemFgmUpVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAll, RoundedImageView imgAvatar, RoundedImageView imgBanner,
      RoundedImageView imgCover, ImageView imgHeart, LinearLayout llWatch, TextView tvHeartLike,
      TextView tvTime, TextView tvTitle, TextView tvType, TextView tvNickname,
      TextView tvWatchNum) {
    // ViewDataBinding sizes its observer slots from the local field count passed here.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHeartLike = tvHeartLike;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.tvNickname = tvNickname;
    this.tvWatchNum = tvWatchNum;
  }
}
