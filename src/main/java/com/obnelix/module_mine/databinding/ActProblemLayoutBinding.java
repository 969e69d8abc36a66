/*
 * Holds the two views a layout exposes by ID, a top LinearLayout and a back ImageView, as non-null
 * final fields that the subclass constructor fills once.
 */
package com.obnelix.module_mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActProblemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final ImageView imgBack;

  public ActProblemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTop, ImageView imgBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTop = llTop;
    this.imgBack = imgBack;
  }
}
