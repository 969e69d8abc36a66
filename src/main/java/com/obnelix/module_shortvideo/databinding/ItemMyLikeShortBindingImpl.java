/*
 * Binds one ShortVideoItem to a list row of cover, icon, watch area and four text views, plus a
 * RecyclerView that is found by its id. Setting the item, or an observed change on it, sets dirty
 * bit 0x1, and invalidateAll sets 0x2. executeBindings takes and clears the flags under the lock.
 * It then reads the item's banner bean and hands the item or the bean to one static adapter in
 * lib_common's DataBindingComponent per view.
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
import androidx.recyclerview.widget.RecyclerView;

import com.obnelix.lib_common.entity.BannerBean;
import com.obnelix.lib_common.entity.ShortVideoItem;
import com.obnelix.module_shortvideo.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ItemMyLikeShortBindingImpl extends ItemMyLikeShortBinding  {

    /**
     * Maps the row's RecyclerView id to slot 8, so mapBindings finds that view by id; slots 0 to 7
     * are not listed here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_tag, 8);
    }

    public ItemMyLikeShortBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array with one entry per view, and the private constructor
        // casts each slot to its view type, so the slot numbers in both places must agree.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ItemMyLikeShortBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is the only one, used by the item
        // registered in setVariable.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (RoundedImageView) bindings[1]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[4]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // Resets each mapped view's tag to null after lookup; setRootTag then attaches this
        // binding to the root.
        this.containerLayout.setTag(null);
        this.imgCover.setTag(null);
        this.imgIcon.setTag(null);
        this.layoutWatch.setTag(null);
        this.tvTitle.setTag(null);
        this.tvNickname.setTag(null);
        this.tvTime.setTag(null);
        this.tvType.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x2 and schedules the first pass, so the row binds even before any
        // item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 bit is dropped; 0x2 alone already
                // passes the 0x3 mask in executeBindings.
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
        // Only variable id 1 is accepted; any other id changes nothing and returns false.
        if (1 == variableId) {
            ShortVideoItem shortVideoItem = (ShortVideoItem) variable;
            // Observes the item as local slot 0, so its change notifications arrive in
            // onFieldChange.
            updateRegistration(0, shortVideoItem);
            this.mShortVideoItem = shortVideoItem;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Notifies listeners of this binding that property 1 changed, then schedules a rebind
            // instead of binding at once.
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
                return onChangeShortVideoItem((ShortVideoItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShortVideoItem(ShortVideoItem ShortVideoItem, int fieldId) {
        // Only field id 0 marks the item dirty; any other field id returns false, and the row is
        // not rebound.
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
            // Snapshot and clear happen under one lock, so a flag set after this point stays
            // pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BannerBean shortVideoItemBannerBean = null;
        ShortVideoItem shortVideoItem = mShortVideoItem;

        // The mask 0x3 covers both bits: 0x1 after setVariable and 0x2 after invalidateAll both
        // give a non-zero result, and flags of 0 skip every read and write.
        if ((dirtyFlags & 0x3L) != 0) {
                // With no item set, the banner bean stays null, and the adapters below receive
                // nulls.
                if (shortVideoItem != null) {
                    // read shortVideoItem.bannerBean
                    shortVideoItemBannerBean = shortVideoItem.getBannerBean();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The cover and the watch area take the banner bean, and every other view takes the
            // whole item.
            com.obnelix.lib_common.entity.DataBindingComponent.setVisibleWithNull(this.imgCover, shortVideoItemBannerBean);
            com.obnelix.lib_common.entity.DataBindingComponent.setLikeImgSwitch(this.imgIcon, shortVideoItem);
            com.obnelix.lib_common.entity.DataBindingComponent.setVisibleWithNull(this.layoutWatch, shortVideoItemBannerBean);
            com.obnelix.lib_common.entity.DataBindingComponent.setTvContentStr(this.tvTitle, shortVideoItem);
            com.obnelix.lib_common.entity.DataBindingComponent.setLikeNumStr(this.tvNickname, shortVideoItem);
            com.obnelix.lib_common.entity.DataBindingComponent.setTvTimeStr(this.tvTime, shortVideoItem);
            com.obnelix.lib_common.entity.DataBindingComponent.setTvTypeContent(this.tvType, shortVideoItem);
        }
    }
    // dirty flags: 0x1L = bound item changed, 0x2L = full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
