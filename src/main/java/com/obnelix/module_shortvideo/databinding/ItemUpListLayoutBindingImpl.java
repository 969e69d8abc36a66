/*
 * Fills four text views of a row from one UpInfoResponse. Letters and nickname are set as text,
 * while the fans and video count view and the focus view get the whole object through the
 * lib_common adapters. setVariable and a field-id-0 change from the observed object set dirty bit
 * 0x1, and invalidateAll sets 0x2. executeBindings clears the flags under the lock and applies all
 * four views when either bit is set.
 */
package com.obnelix.module_shortvideo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obnelix.lib_common.entity.UpInfoResponse;
import com.obnelix.module_shortvideo.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ItemUpListLayoutBindingImpl extends ItemUpListLayoutBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Views with no bound value are found by id into slots 5 to 8; slots 1 to 4 hold the bound
    // text views and slot 0 the root.
    sViewsWithIds.put(R.id.cl_all, 5);
    sViewsWithIds.put(R.id.v_bg, 6);
    sViewsWithIds.put(R.id.img_head, 7);
    sViewsWithIds.put(R.id.img_top, 8);
  }

  public ItemUpListLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  private ItemUpListLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 3 is tvLetter, slot 2 tvFansVideoNum, slot 4 tvFocus and slot 1 tvUpNickname, in the
    // super constructor's parameter order.
    super(bindingComponent, root, 1
        , (ConstraintLayout) bindings[5]
        , (RoundedImageView) bindings[7]
        , (ImageView) bindings[8]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[1]
        , (View) bindings[6]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    this.tvLetter.setTag(null);
    this.tvFansVideoNum.setTag(null);
    this.tvFocus.setTag(null);
    this.tvUpNickname.setTag(null);
    setRootTag(root);
    // Leaves the flags at 0x2, so the first pass runs before any info is set.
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
    // Only variable id 1 is accepted; other ids return false.
    if (1 == variableId) {
      UpInfoResponse upInfo = (UpInfoResponse) variable;
      // Observes the object as slot 0, so later changes reach onFieldChange.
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
    // Only field id 0 triggers a rebind; any other field id returns false.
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
      // Clearing under the lock keeps a change that arrives mid-pass pending for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String upInfoLetters = null;
    String upInfoUpNickname = null;
    UpInfoResponse upInfo = mUpInfo;

    // For example, flags of 0x1 after setVariable give 0x1 & 0x3 = 0x1, so both blocks run.
    if ((dirtyFlags & 0x3L) != 0) {
      // With no info set, letters and nickname stay null and the adapters receive null.
      if (upInfo != null) {
        // read upInfo.upNickname
        upInfoUpNickname = upInfo.getUpNickname();
        // read upInfo.letters
        upInfoLetters = upInfo.getLetters();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // All four views are written in the same pass, so a change to any value refreshes every
      // view.
      TextViewBindingAdapter.setText(this.tvLetter, upInfoLetters);
      com.obnelix.lib_common.entity.DataBindingComponent.setTvFasAndVideoNum(this.tvFansVideoNum, upInfo);
      com.obnelix.lib_common.entity.DataBindingComponent.setUpFocusViewBg(this.tvFocus, upInfo);
      TextViewBindingAdapter.setText(this.tvUpNickname, upInfoUpNickname);
    }
  }
  // dirty flags: 0x1L = bound info changed, 0x2L = full rebind requested
  public long mDirtyFlags = 0xffffffffffffffffL;
}
