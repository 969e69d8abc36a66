/*
 * Binds an UpInfoResponse to the item's three text views. setVariable stores the object, registers
 * it as observed local field 0 and sets dirty flag 0x1L. Change notifications from the object set
 * the same flag through onChangeUpInfo, and invalidateAll sets 0x2L. executeBindings takes and
 * clears the flags under the lock, and if either flag is set it writes the nickname and calls two
 * static helpers for the fans/video text and the focus background.
 */
package com.obnelix.lib_common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obnelix.lib_common.R;
import com.obnelix.lib_common.entity.UpInfoResponse;
import com.makeramen.roundedimageview.RoundedImageView;

public class ItemUpRecommedBindingImpl extends ItemUpRecommedBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Only v_bg and img_head are mapped by id, to slots 4 and 5. The three text views occupy
        // slots 1 to 3 without an id entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_bg, 4);
        sViewsWithIds.put(R.id.img_head, 5);
    }

    public ItemUpRecommedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ItemUpRecommedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed as the local field count reserves one observed-object slot, which
        // setVariable fills with the UpInfoResponse as local field 0.
        super(bindingComponent, root, 1
            , (RoundedImageView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (View) bindings[4]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // The root and the three bound text views have their tags cleared once they have been
        // collected into the bindings array.
        this.tvFansAndVideo.setTag(null);
        this.tvFocus.setTag(null);
        this.tvNickname.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the full-rebind flag. executeBindings tests against 0x3L, so it
                // refreshes the views whether this flag or the upInfo flag is set.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 1 is the bound UpInfoResponse
        if (1 == variableId) {
            UpInfoResponse upInfo = (UpInfoResponse) variable;
            // Registering the object as local field 0 routes its later property changes to
            // onFieldChange with localFieldId 0.
            updateRegistration(0, upInfo);
            this.mUpInfo = upInfo;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // The id 1 is the same variable id checked above, so observers of this binding learn
            // that upInfo changed. requestRebind then schedules executeBindings.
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
        // Only local field 0, the registered UpInfoResponse, is observed. Any other id returns
        // false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeUpInfo((UpInfoResponse) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUpInfo(UpInfoResponse upInfo, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A change reported for a single named property is ignored, since no individual property
        // of UpInfoResponse is tracked here.
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared together under the lock. A change that arrives while
        // this pass runs therefore leaves a new flag for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String upInfoUpNickname = null;
        UpInfoResponse upInfo = mUpInfo;

        // The mask 0x3L tests both flags. For example, after setVariable alone dirtyFlags is 0x1L,
        // and 0x1L & 0x3L is nonzero, so the nickname is read. If upInfo is null, the nickname
        // stays null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (upInfo != null) {
                    upInfoUpNickname = upInfo.getUpNickname();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The two helpers receive upInfo as is, possibly null, while the nickname view
            // receives only the extracted string.
            com.obnelix.lib_common.entity.DataBindingComponent.setTvFasAndVideoNum(this.tvFansAndVideo, upInfo);
            com.obnelix.lib_common.entity.DataBindingComponent.setUpFocusViewBg(this.tvFocus, upInfo);
            TextViewBindingAdapter.setText(this.tvNickname, upInfoUpNickname);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): upInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
