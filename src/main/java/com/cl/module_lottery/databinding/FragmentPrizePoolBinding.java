/*
 * Holds the prize-pool fragment's one RecyclerView for callers. The view is passed in by a
 * subclass constructor that has already located it, while the base class keeps the root and the
 * observed field count.
 */
package com.cl.module_lottery.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentPrizePoolBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public FragmentPrizePoolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
