/*
 * Holds only the included toolbar binding as a public field; the FrameLayout container passed to
 * the constructor is received but not kept.
 */
package com.obnelix.module_im.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obnelix.lib_resource.databinding.LayoutToolbarBinding;

public abstract class ActivityV2LikeOrCommentOrNoticeBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding toolbarBinding;

  public ActivityV2LikeOrCommentOrNoticeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, LayoutToolbarBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
  }
}
