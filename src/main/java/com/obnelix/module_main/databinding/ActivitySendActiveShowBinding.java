/*
 * Holds final references to the post screen's content input, image list, input and picture
 * counters, and the included toolbar binding. Subclasses find the views and pass them in. The
 * constructor forwards the binding component, root and local-field count to ViewDataBinding, then
 * stores the references it keeps.
 */
package com.obnelix.module_main.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obnelix.lib_resource.databinding.LayoutToolbarBinding;

public abstract class ActivitySendActiveShowBinding extends ViewDataBinding {

  @NonNull
  public final EditText etContent;

  @NonNull
  public final RecyclerView rv;

  /**
   * This is a nested binding rather than a View, so the subclass can observe it for changes.
   */
  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final TextView tvInputNum;

  @NonNull
  public final TextView tvPicNum;

  public ActivitySendActiveShowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etContent, RecyclerView rv,
      LayoutToolbarBinding layoutToolbar, TextView tvInputNum, TextView tvPicNum, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.rv = rv;
    this.layoutToolbar = layoutToolbar;
    this.tvInputNum = tvInputNum;
    this.tvPicNum = tvPicNum;
  }
}
