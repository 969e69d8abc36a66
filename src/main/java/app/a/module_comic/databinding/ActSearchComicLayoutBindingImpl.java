/*
 * Implements the search layout binding. A static table maps layout view IDs to array slots, the
 * constructor resolves views into those slots and passes them to the base class, and a single
 * dirty flag tracks pending rebinds. A rebind only clears that flag, because nothing is bound to
 * data.
 */
package app.a.module_comic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.feature.module_comic.R;

public class ActSearchComicLayoutBindingImpl extends ActSearchComicLayoutBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Each ID maps to a slot in the array that mapBindings fills; for example R.id.tab goes to
    // slot 5, which the constructor casts to the TabLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll, 1);
    sViewsWithIds.put(R.id.img_back, 2);
    sViewsWithIds.put(R.id.ll_search, 3);
    sViewsWithIds.put(R.id.etSearch, 4);
    sViewsWithIds.put(R.id.tab, 5);
    sViewsWithIds.put(R.id.cl_banner, 6);
    sViewsWithIds.put(R.id.banner, 7);
    sViewsWithIds.put(R.id.vp, 8);
  }

  public ActSearchComicLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: slot 0 holds the root and slots 1 to 8 hold the views listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  private ActSearchComicLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.youth.banner.Banner) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        , (com.google.android.material.tabs.TabLayout) bindings[5]
        , (androidx.viewpager2.widget.ViewPager2) bindings[8]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting bit 0 marks the binding stale, and requestRebind then schedules executeBindings
        // to clear it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero flag counts as pending, including the all-ones starting value.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Stores nothing and reports true for any variable id and value.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Locking on this keeps the clear from racing invalidateAll on another thread.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
