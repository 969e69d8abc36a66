/*
 * Holds typed, final references for a list layout with a refresh layout, a RecyclerView, an
 * included toolbar binding and a submit text view, each set once by a subclass through the
 * constructor.
 */
package com.obnelix.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityQuestionListDetailBinding extends ViewDataBinding {
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refresh;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  @NonNull
  public final com.obnelix.lib_resource.databinding.LayoutToolbarBinding toolbarBinding;

  @NonNull
  public final android.widget.TextView tvSubmit;

  /**
   * Parameters follow field order: refresh layout, list, toolbar binding, submit view.
   */
  public ActivityQuestionListDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.scwang.smart.refresh.layout.SmartRefreshLayout refresh,
      androidx.recyclerview.widget.RecyclerView rv,
      com.obnelix.lib_resource.databinding.LayoutToolbarBinding toolbarBinding,
      android.widget.TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refresh = refresh;
    this.rv = rv;
    this.toolbarBinding = toolbarBinding;
    this.tvSubmit = tvSubmit;
  }

  /**
   * Returns the refresh field and adds nothing beyond reading that public field.
   */
  public com.scwang.smart.refresh.layout.SmartRefreshLayout getRefreshLayout() {
    return refresh;
  }
}
