/*
 * Holds typed, non-null references to the settings screen's rows, their text views and the
 * included toolbar binding, for subclasses that fill them from the inflated layout. The fields are
 * final and assigned once in the constructor, after the parent has been given the component, root
 * and observed-field count.
 */
package com.obnelix.module_mine.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obnelix.lib_resource.databinding.LayoutToolbarBinding;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bindInviteLayout;

  @NonNull
  public final LinearLayout bindPhoneLayout;

  @NonNull
  public final TextView bindInviteText;

  @NonNull
  public final LinearLayout clearCacheLayout;

  @NonNull
  public final TextView cacheText;

  @NonNull
  public final LinearLayout itemVersionLayout;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final LinearLayout switchPhoneLayout;

  @NonNull
  public final LayoutToolbarBinding toolbarBinding;

  @NonNull
  public final TextView versionText;

  /**
   * Arguments are positional and differ from the field order; five LinearLayout arguments share a
   * type, so swapping two still compiles yet wires the wrong rows.
   */
  public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemVersionLayout, LinearLayout bindInviteLayout, LinearLayout bindPhoneLayout,
      LinearLayout clearCacheLayout, LinearLayout switchPhoneLayout,
      LayoutToolbarBinding toolbarBinding, TextView bindInviteText, TextView cacheText,
      TextView phoneText, TextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindInviteLayout = bindInviteLayout;
    this.bindPhoneLayout = bindPhoneLayout;
    this.bindInviteText = bindInviteText;
    this.clearCacheLayout = clearCacheLayout;
    this.cacheText = cacheText;
    this.itemVersionLayout = itemVersionLayout;
    this.phoneText = phoneText;
    this.switchPhoneLayout = switchPhoneLayout;
    this.toolbarBinding = toolbarBinding;
    this.versionText = versionText;
  }
}
