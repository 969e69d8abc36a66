/*
 * Builds the concrete binding for the invite-sharing layout. The constructor collects the root and
 * twenty-one id-tagged views into an array, hands them to the abstract parent in parameter order
 * and schedules one rebind. With no variables or observed fields, a rebind only clears the dirty
 * flag.
 */
package com.obnelix.module_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obnelix.module_mine.R;

public class FgmShareVipBindingImpl extends FgmShareVipBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Each id maps to a slot in the bindings array, with slot 0 kept for the root. The slot
    // numbers follow the id order here, not the parent's parameter order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_top, 1);
    sViewsWithIds.put(R.id.img_back, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.tv_right, 4);
    sViewsWithIds.put(R.id.tv_invite_title, 5);
    sViewsWithIds.put(R.id.v_top_bg, 6);
    sViewsWithIds.put(R.id.v_bottom_bg, 7);
    sViewsWithIds.put(R.id.img_qrcode, 8);
    sViewsWithIds.put(R.id.tv_invite_code, 9);
    sViewsWithIds.put(R.id.ll, 10);
    sViewsWithIds.put(R.id.img_bg, 11);
    sViewsWithIds.put(R.id.rl, 12);
    sViewsWithIds.put(R.id.tv_website, 13);
    sViewsWithIds.put(R.id.tv_save, 14);
    sViewsWithIds.put(R.id.tv_copy, 15);
    sViewsWithIds.put(R.id.tv_tips, 16);
    sViewsWithIds.put(R.id.tv_invite_num, 17);
    sViewsWithIds.put(R.id.tv_vip_day, 18);
    sViewsWithIds.put(R.id.img_bottom_1, 19);
    sViewsWithIds.put(R.id.img_bottom_2, 20);
    sViewsWithIds.put(R.id.tv_do, 21);
  }

  public long mDirtyFlags = -1L;

  public FgmShareVipBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Twenty-two slots cover the root plus the twenty-one mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
  }

  private FgmShareVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // Each argument picks its slot through the map above. R.id.ll maps to 10, so bindings[10]
    // becomes the RelativeLayout llContainer. R.id.rl maps to 12 and is passed as the LinearLayout
    // rl. Changing a map entry needs the same change to the matching index here.
    super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (android.widget.ImageView) bindings[2], (com.makeramen.roundedimageview.RoundedImageView) bindings[11], (android.widget.ImageView) bindings[19], (android.widget.ImageView) bindings[20], (android.widget.ImageView) bindings[8], (android.widget.RelativeLayout) bindings[10], (android.widget.LinearLayout) bindings[12], (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[21], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[18], (android.widget.TextView) bindings[13], (android.view.View) bindings[7], (android.view.View) bindings[6]);
    ((android.widget.RelativeLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // There is nothing to bind, so running the bindings just clears the dirty flag under the same
    // lock used by invalidateAll and hasPendingBindings.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
