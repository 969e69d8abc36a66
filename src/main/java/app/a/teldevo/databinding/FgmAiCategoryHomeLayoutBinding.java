/*
 * Abstract binding base for the AI category home layout, holding final non-null references to its
 * ViewPager2, two text views and its TabLayout.
 */
package app.a.teldevo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class FgmAiCategoryHomeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * The subclass passes the views in this order, matching slots 1 to 4 of its id table.
   */
  public FgmAiCategoryHomeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 viewPager, TextView tvHot, TextView tvNew, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.tvHot = tvHot;
    this.tvNew = tvNew;
    this.tabLayout = tabLayout;
  }
}
