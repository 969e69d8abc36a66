/*
 * Holds typed references to three views of one layout, named clTop, imgBack and recyclerView: a
 * ConstraintLayout, an ImageView and a RecyclerView.
 */
package com.norbenix.linfder.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityChangeLogoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass finds each view in the inflated tree and passes it here, and the final fields
   * keep those same views for the life of the binding.
   */
  public ActivityChangeLogoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTop, ImageView imgBack, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
    this.imgBack = imgBack;
    this.recyclerView = recyclerView;
  }
}
