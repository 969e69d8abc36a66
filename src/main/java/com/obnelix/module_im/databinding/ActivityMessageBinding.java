/*
 * Holds the message screen's two message rows, their two point views, the refresh container and
 * the included toolbar binding as final public fields, all set once by the implementation
 * subclass.
 */
package com.obnelix.module_im.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obnelix.lib_resource.databinding.LayoutToolbarBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityMessageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemMessage2;

  @NonNull
  public final LinearLayout itemMessage3;

  @NonNull
  public final View point2;

  @NonNull
  public final View point3;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final LayoutToolbarBinding toolbarBinding;

  /**
   * The RecyclerView argument rv arrives from ActivityMessageBindingImpl, but only the other six
   * arguments are assigned, so this class exposes no field for the list.
   */
  public ActivityMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemMessage2, LinearLayout itemMessage3, View point2, View point3,
      SmartRefreshLayout refresh, RecyclerView rv, LayoutToolbarBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemMessage2 = itemMessage2;
    this.itemMessage3 = itemMessage3;
    this.point2 = point2;
    this.point3 = point3;
    this.refresh = refresh;
    this.toolbarBinding = toolbarBinding;
  }
}
