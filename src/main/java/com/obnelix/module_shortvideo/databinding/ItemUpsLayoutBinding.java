/*
 * Declares the selected-background view and the bindable UpInfoResponse for a row; of the head
 * image, name and background views passed in, only the background is kept.
 */
package com.obnelix.module_shortvideo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obnelix.lib_common.entity.UpInfoResponse;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemUpsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View vSelectedBg;

  /**
   * Set by setVariable with id 1 in the implementation and handed whole to
   * setUpFocusViewSelectedBg.
   */
  @Bindable
  public UpInfoResponse mUpInfo;

  public ItemUpsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView imgHead, TextView tvName, View vSelectedBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vSelectedBg = vSelectedBg;
  }
}
