/*
 * Binds one UpInfoResponse to a row: the whole object goes to the setUpFocusViewBg adapter on
 * tvFocus, and its up nickname goes to tvUpNickname. The object is observed as local slot 0, so
 * setVariable and a field-id-0 change from it both set dirty bit 0x1, while invalidateAll sets
 * 0x2. executeBindings takes and clears the flags under the lock and refreshes both views when
 * either bit is set.
 */
package com.obnelix.module_shortvideo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obnelix.lib_common.entity.UpInfoResponse;
import com.obnelix.lib_common.widget.HeadView;
import com.obnelix.module_shortvideo.R;

public class ItemUpFocusLayoutBindingImpl extends ItemUpFocusLayoutBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Five views with no bound value are found by id into slots 3 to 7; slot 1 is the nickname
    // view, slot 2 the focus view and slot 0 the root.
    sViewsWithIds.put(R.id.cl_all, 3);
    sViewsWithIds.put(R.id.v_bg, 4);
    sViewsWithIds.put(R.id.ic_up_user, 5);
    sViewsWithIds.put(R.id.tv_letter, 6);
    sViewsWithIds.put(R.id.tv_count, 7);
  }

  public ItemUpFocusLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private ItemUpFocusLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow the super constructor's order: clAll, icUpUser, tvCount, tvFocus, tvLetter,
    // tvUpNickname, vBg.
    super(bindingComponent, root, 1
        , (ConstraintLayout) bindings[3]
        , (HeadView) bindings[5]
        , (TextView) bindings[7]
        , (TextView) bindings[2]
        , (TextView) bindings[6]
        , (TextView) bindings[1]
        , (View) bindings[4]
        );
    ((RelativeLayout) bindings[0]).setTag(null);
    this.tvFocus.setTag(null);
    this.tvUpNickname.setTag(null);
    setRootTag(root);
    // Starts the flags at 0x2, so the first pass runs even with no info set.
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
    // Any id other than 1 returns false and leaves the state unchanged.
    if (1 == variableId) {
      UpInfoResponse upInfo = (UpInfoResponse) variable;
      // Observing slot 0 lets changes inside the object reach onFieldChange.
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
    // Only slot 0 exists; any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeUpInfo((UpInfoResponse) object, fieldId);
    }
    return false;
  }
  private boolean onChangeUpInfo(UpInfoResponse UpInfo, int fieldId) {
    // Only field id 0 marks the info dirty; other ids return false, and no rebind follows.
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
    // Snapshot and clear under the lock, so a flag set during this pass is kept for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String upInfoUpNickname = null;
    UpInfoResponse upInfo = mUpInfo;

    // The 0x3 mask matches 0x1, 0x2 or both; when no bit is set, neither view is touched.
    if ((dirtyFlags & 0x3L) != 0) {
      // With no info set, the nickname stays null and the focus adapter receives null.
      if (upInfo != null) {
        // read upInfo.upNickname
        upInfoUpNickname = upInfo.getUpNickname();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      com.obnelix.lib_common.entity.DataBindingComponent.setUpFocusViewBg(this.tvFocus, upInfo);
      TextViewBindingAdapter.setText(this.tvUpNickname, upInfoUpNickname);
    }
  }
  // dirty flags: 0x1L = bound info changed, 0x2L = full rebind requested
  public long mDirtyFlags = 0xffffffffffffffffL;
}
