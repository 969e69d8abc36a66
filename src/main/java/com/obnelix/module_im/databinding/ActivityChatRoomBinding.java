/*
 * Holds the chat-room layout's refresh container, RecyclerView and included toolbar binding as
 * final public fields that the implementation subclass sets once.
 */
package com.obnelix.module_im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obnelix.lib_resource.databinding.LayoutToolbarBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityChatRoomBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final LayoutToolbarBinding toolbarBinding;

  /**
   * ActivityChatRoomBindingImpl's casts follow this parameter order, and _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  public ActivityChatRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refresh, RecyclerView rv, LayoutToolbarBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refresh = refresh;
    this.rv = rv;
    this.toolbarBinding = toolbarBinding;
  }
}
