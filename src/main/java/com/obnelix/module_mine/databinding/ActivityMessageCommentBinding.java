/*
 * Base type for the comment-message screen binding; it adds no view fields and only forwards its
 * constructor arguments.
 */
package com.obnelix.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMessageCommentBinding extends ViewDataBinding {
  public ActivityMessageCommentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
