/*
 * Holds handles for a fragment with a tab strip, a pager and a content container. The tab and text
 * fields are declared after the constructor, but as final fields each is still assigned exactly
 * once inside it.
 */
package app.rive.runtime.module_pa.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentPaBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentPaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout, TabLayout tabLayout, TextView title, LinearLayout contentLayout,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.contentLayout = contentLayout;
    this.viewPager = viewPager;
    // The view passed as title is stored in the field named tvRight.
    this.tvRight = title;

  }

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvRight;

}
