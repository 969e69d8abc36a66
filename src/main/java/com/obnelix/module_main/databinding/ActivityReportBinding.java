/*
 * Holds typed, final references to the report screen's views: an image picker, confirm text,
 * content input, tag list and input counter, plus the included toolbar's own binding. Subclasses
 * locate these views and pass them in. The constructor forwards the binding component, root and
 * local-field count to ViewDataBinding and stores each reference.
 */
package com.obnelix.module_main.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obnelix.lib_resource.databinding.LayoutToolbarBinding;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActivityReportBinding extends ViewDataBinding {

  @NonNull
  public final RoundedImageView addImage;

  @NonNull
  public final TextView btConfirm;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final RecyclerView mTagRecyclerView;

  /**
   * This is a nested binding, not a View; the subclass observes it so that changes in it mark this
   * binding dirty.
   */
  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final TextView tvInputNum;

  public ActivityReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView addImage, TextView btConfirm, EditText etContent,
      RecyclerView mTagRecyclerView, LayoutToolbarBinding layoutToolbar, TextView tvInputNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImage = addImage;
    this.btConfirm = btConfirm;
    this.etContent = etContent;
    this.mTagRecyclerView = mTagRecyclerView;
    this.layoutToolbar = layoutToolbar;
    this.tvInputNum = tvInputNum;
  }
}
