/*
 * Abstract binding for the play-video layout. It holds imgBack, an ImageView, and player, a
 * JzvdStdCustom from lib_jzvideo. Both are set once in the constructor, with no included layouts
 * and no data.
 */
package com.obnelix.module_main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.obnelix.lib_jzvideo.custom.JzvdStdCustom;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPlayVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final JzvdStdCustom player;

  /**
   * Arguments are stored as given, and _localFieldCount goes to the base class unchanged.
   */
  public ActivityPlayVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack,
      JzvdStdCustom player) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.player = player;
  }
}
