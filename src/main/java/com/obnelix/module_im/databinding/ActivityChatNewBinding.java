/*
 * Holds the chat-new layout's views as final public fields, so a screen reaches the input box,
 * add-picture image, refresh container, list, the two text views and the included toolbar's own
 * binding directly. The implementation subclass supplies every value once through the constructor.
 */
package com.obnelix.module_im.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obnelix.lib_resource.databinding.LayoutToolbarBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityChatNewBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imgAddPic;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rv;

  /**
   * This is a binding for the included toolbar layout, not a view; the implementation watches it
   * as its observed field 0.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarBinding;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvSend;

  /**
   * The implementation's casts must follow this parameter order, and _localFieldCount passes to
   * ViewDataBinding unchanged.
   */
  public ActivityChatNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText, ImageView imgAddPic, SmartRefreshLayout refresh, RecyclerView rv,
      LayoutToolbarBinding toolbarBinding, TextView tvNew, TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.imgAddPic = imgAddPic;
    this.refresh = refresh;
    this.rv = rv;
    this.toolbarBinding = toolbarBinding;
    this.tvNew = tvNew;
    this.tvSend = tvSend;
  }
}
