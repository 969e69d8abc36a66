/*
 * Abstract binding base for the AI list screen: an included toolbar layout exposed as its own
 * LayoutToolbarBinding, plus a ViewPager2 and a TabLayout, all final and non-null.
 */
package app.a.teldevo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.obnelix.lib_resource.databinding.LayoutToolbarBinding;

public abstract class ActivityAiListBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * The toolbar argument is a nested binding, not a view, and the subclass also registers it as a
   * contained binding.
   */
  public ActivityAiListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding toolbar, ViewPager2 viewPager, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
  }
}
