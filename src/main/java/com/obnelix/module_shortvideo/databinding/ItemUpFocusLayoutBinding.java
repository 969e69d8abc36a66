/*
 * Declares the focus and nickname text views and the bindable UpInfoResponse for a row; the
 * constructor takes seven views and keeps references to two of them.
 */
package com.obnelix.module_shortvideo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obnelix.lib_common.entity.UpInfoResponse;
import com.obnelix.lib_common.widget.HeadView;

public abstract class ItemUpFocusLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvUpNickname;

  /**
   * Assigned by setVariable with id 1 in the implementation, which observes it and rebinds both
   * text views from it.
   */
  @Bindable
  public UpInfoResponse mUpInfo;

  public ItemUpFocusLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAll, HeadView icUpUser, TextView tvCount, TextView tvFocus,
      TextView tvLetter, TextView tvUpNickname, View vBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFocus = tvFocus;
    this.tvUpNickname = tvUpNickname;
  }
}
