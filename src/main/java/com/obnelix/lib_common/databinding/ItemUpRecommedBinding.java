/*
 * Abstract holder for a recommended up item. It stores the fans/video, focus and nickname text
 * views, plus the bindable UpInfoResponse whose values the implementation writes into them.
 */
package com.obnelix.lib_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obnelix.lib_common.entity.UpInfoResponse;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemUpRecommedBinding extends ViewDataBinding {
  /**
   * Assigned through setVariable in the implementation, which also registers the object for change
   * notifications; it may be null.
   */
  @Bindable
  public UpInfoResponse mUpInfo;

  @NonNull
  public final TextView tvFansAndVideo;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvNickname;

  public ItemUpRecommedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView imgHead, TextView tvFansAndVideo, TextView tvFocus, TextView tvNickname,
      View vBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFansAndVideo = tvFansAndVideo;
    this.tvFocus = tvFocus;
    this.tvNickname = tvNickname;
  }
}
