/*
 * Declares handles for an appointment list screen: a refresh container, its recycler list and the
 * included toolbar's own binding. The constructor stores the single SmartRefreshLayout in both
 * refresh and refreshLayout, so the two fields name the same view, and a change made through one
 * is visible through the other.
 */
package app.rive.runtime.module_pa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obnelix.lib_resource.databinding.LayoutToolbarBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityPaAppointmentBinding extends ViewDataBinding {

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rv;

  /**
   * This is a nested binding, not a view; the toolbar's views are reached through its own fields.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public ActivityPaAppointmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout refresh, RecyclerView rv,
      LayoutToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refresh = refresh;
    this.refreshLayout = refresh;
    this.rv = rv;
    this.toolbarLayout = toolbarLayout;
  }
}
