/*
 * Binds a ShortVideoItem to nine views of a ConstraintLayout row. setVariable with id 1 stores the
 * item, observes it as local field 0 and raises bit 0x1; onFieldChange raises that bit for field
 * id 0, and invalidateAll sets 0x2. executeBindings clears the bits under the lock and, if either
 * was set, reads the item's BannerBean once. It then passes that bean to three visibility adapters
 * and the whole item to five others.
 */
package com.obnelix.module_shortvideo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;

public class ItemMyLikeLongVideoBindingImpl extends ItemMyLikeLongVideoBinding  {

    public ItemMyLikeLongVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots with no id-only views: every slot is a tagged view, from the root
        // ConstraintLayout at 0 to tvTime at 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, null));
    }
    private ItemMyLikeLongVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes differ from field order: for example imgBadge takes bindings[1] and
        // imgBanner bindings[2]; the layout and these indexes must stay matched.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (RoundedImageView) bindings[2]
            , (ImageView) bindings[1]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            );
        this.containerLayout.setTag(null);
        this.imgBanner.setTag(null);
        this.imgBadge.setTag(null);
        this.imgLike.setTag(null);
        this.layoutBanner.setTag(null);
        this.tvContent.setTag(null);
        this.tvLikeNum.setTag(null);
        this.tvTime.setTag(null);
        this.tvType.setTag(null);
        setRootTag(root);
        // Sets a dirty bit so the first pass runs all eight adapters before any item is given.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            com.obnelix.lib_common.entity.ShortVideoItem ShortVideoItem = (com.obnelix.lib_common.entity.ShortVideoItem) variable;
            // Local id 0 must match the check in onFieldChange, or changes reported by the item
            // would be ignored.
            updateRegistration(0, ShortVideoItem);
            this.mShortVideoItem = ShortVideoItem;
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
        if (localFieldId != 0) {
            return false;
        }
        com.obnelix.lib_common.entity.ShortVideoItem ShortVideoItem = (com.obnelix.lib_common.entity.ShortVideoItem) object;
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
            // Clearing the flags in the same locked step keeps bits raised during this pass for
            // the next one.
            mDirtyFlags = 0;
        }
        com.obnelix.lib_common.entity.ShortVideoItem ShortVideoItem = mShortVideoItem;
        com.obnelix.lib_common.entity.BannerBean shortVideoItemBannerBean = null;

        // Bit 0x1 or 0x2 triggers the full update; for example flags 0x1 after setVariable give
        // 0x1 & 0x3 = 1.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the bean stays null, and that null is what the three visibility
                // adapters receive.
                if (ShortVideoItem != null) {
                    // read shortVideoItem.bannerBean
                    shortVideoItemBannerBean = ShortVideoItem.getBannerBean();
                }


                // The same bean drives imgBanner, imgBadge and layoutBanner, read once above
                // instead of once per view.
                com.obnelix.lib_common.entity.DataBindingComponent.setVisibleWithNull(this.imgBanner, shortVideoItemBannerBean);
                com.obnelix.lib_common.entity.DataBindingComponent.setVisibleOrGone(this.imgBadge, shortVideoItemBannerBean);
                // These five calls take the whole item, which may be null, and handle that case
                // themselves.
                com.obnelix.lib_common.entity.DataBindingComponent.setLikeImgSwitch(this.imgLike, ShortVideoItem);
                com.obnelix.lib_common.entity.DataBindingComponent.setVisibleWithNull(this.layoutBanner, shortVideoItemBannerBean);
                com.obnelix.lib_common.entity.DataBindingComponent.setTvContentStr(this.tvContent, ShortVideoItem);
                com.obnelix.lib_common.entity.DataBindingComponent.setLikeNumStr(this.tvLikeNum, ShortVideoItem);
                com.obnelix.lib_common.entity.DataBindingComponent.setTvTimeStr(this.tvTime, ShortVideoItem);
                com.obnelix.lib_common.entity.DataBindingComponent.setTvTypeContent(this.tvType, ShortVideoItem);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shortVideoItem
        flag 1 (0x2L): null
    flag mapping end*/
}
