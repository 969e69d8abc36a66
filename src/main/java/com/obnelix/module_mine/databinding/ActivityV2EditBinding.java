/*
 * Holds final, non-null references to the edit screen's rounded avatar image, two text views and
 * included toolbar binding. Each is assigned once in the constructor, after the parent receives
 * the component, root and observed-field count.
 */
package com.obnelix.module_mine.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obnelix.lib_resource.databinding.LayoutToolbarBinding;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActivityV2EditBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final LayoutToolbarBinding toolbarBinding;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * Subclasses pass views in this order; the two TextViews share a type, so swapping them compiles
   * but fills the wrong fields.
   */
  public ActivityV2EditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView avatarImage, LayoutToolbarBinding toolbarBinding, TextView firstText,
      TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.toolbarBinding = toolbarBinding;
    this.firstText = firstText;
    this.secondText = secondText;
  }
}
