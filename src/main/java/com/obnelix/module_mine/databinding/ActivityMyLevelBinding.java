/*
 * Base type for the my-level screen binding. It holds the included toolbar plus the progress bar,
 * the level and tip text views, a plain content view and the vip-end text, and a generated
 * subclass casts its mapped slots into these fields.
 */
package com.obnelix.module_mine.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obnelix.lib_resource.databinding.LayoutToolbarBinding;

public abstract class ActivityMyLevelBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView currentLevel;

  @NonNull
  public final TextView nextLevel;

  @NonNull
  public final TextView tips;

  /**
   * Typed as a plain View, so callers must cast it themselves to use anything widget-specific.
   */
  @NonNull
  public final View content;

  @NonNull
  public final TextView vipEnd;

  public ActivityMyLevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding toolbar, ProgressBar progressBar, TextView currentLevel,
      TextView nextLevel, TextView tips, View content, TextView vipEnd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.progressBar = progressBar;
    this.currentLevel = currentLevel;
    this.nextLevel = nextLevel;
    this.tips = tips;
    this.content = content;
    this.vipEnd = vipEnd;
  }
}
