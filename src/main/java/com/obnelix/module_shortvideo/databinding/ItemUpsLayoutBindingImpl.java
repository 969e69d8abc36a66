/*
 * Drives a single view of an UpInfoResponse row: vSelectedBg, through the setUpFocusViewSelectedBg
 * adapter, which receives the whole object. The object is observed as local slot 0, so setVariable
 * and a field-id-0 change from it set dirty bit 0x1, while invalidateAll sets 0x2. executeBindings
 * takes and clears the flags under the lock and calls the adapter when either bit is set.
 */
package com.obnelix.module_shortvideo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obnelix.lib_common.entity.UpInfoResponse;
import com.obnelix.module_shortvideo.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ItemUpsLayoutBindingImpl extends ItemUpsLayoutBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The head image and the name are found by id into slots 2 and 3; slot 1 is vSelectedBg and
    // slot 0 the root.
    sViewsWithIds.put(R.id.img_head, 2);
    sViewsWithIds.put(R.id.tv_name, 3);
  }

  public ItemUpsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private ItemUpsLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (RoundedImageView) bindings[2]
        , (TextView) bindings[3]
        , (View) bindings[1]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    this.vSelectedBg.setTag(null);
    setRootTag(root);
    // Sets the flags to 0x2 and schedules the first pass, so the background is applied even with
    // no info set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any id other than 1 returns false and leaves the flags unchanged.
    if (1 == variableId) {
      UpInfoResponse upInfo = (UpInfoResponse) variable;
      // Observing slot 0 routes the object's change notifications to onFieldChange.
      updateRegistration(0, upInfo);
      this.mUpInfo = upInfo;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(1);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeUpInfo((UpInfoResponse) object, fieldId);
    }
    return false;
  }
  private boolean onChangeUpInfo(UpInfoResponse UpInfo, int fieldId) {
    // Only field id 0 marks the binding dirty; other field ids return false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Snapshot and clear under the lock, so a change made during this pass stays pending.
      mDirtyFlags = 0;
    }
    // No field is read here; the object, or null when unset, goes to the adapter as it is.
    UpInfoResponse upInfo = mUpInfo;

    if ((dirtyFlags & 0x3L) != 0) {
      com.obnelix.lib_common.entity.DataBindingComponent.setUpFocusViewSelectedBg(this.vSelectedBg, upInfo);
    }
  }
  // dirty flags: 0x1L = bound info changed, 0x2L = full rebind requested
  public long mDirtyFlags = 0xffffffffffffffffL;
}
