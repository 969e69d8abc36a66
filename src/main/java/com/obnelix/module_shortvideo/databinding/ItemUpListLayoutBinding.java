/*
 * Declares the four bound text views and the bindable UpInfoResponse for a list row. The
 * constructor also takes the container, the head and top images and a background view, and keeps
 * only the four text views.
 */
package com.obnelix.module_shortvideo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obnelix.lib_common.entity.UpInfoResponse;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemUpListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLetter;

  @NonNull
  public final TextView tvFansVideoNum;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvUpNickname;

  /**
   * Set by setVariable with id 1 in the implementation, which observes it as local slot 0.
   */
  @Bindable
  public UpInfoResponse mUpInfo;

  /**
   * The parameter order must match the casts in the implementation's private constructor.
   */
  public ItemUpListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAll, RoundedImageView imgHead, ImageView imgTop, TextView tvLetter,
      TextView tvFansVideoNum, TextView tvFocus, TextView tvUpNickname, View vBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLetter = tvLetter;
    this.tvFansVideoNum = tvFansVideoNum;
    this.tvFocus = tvFocus;
    this.tvUpNickname = tvUpNickname;
  }
}
