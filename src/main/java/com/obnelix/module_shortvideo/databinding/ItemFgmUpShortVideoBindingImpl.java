/*
 * Binds one ShortVideoItem to the six TextViews of a LinearLayout row. setVariable with id 1
 * stores the item in mShortVideoItem, observes it as local field 0 and raises dirty bit 0x1.
 * onFieldChange raises that bit again when the item reports field id 0, and invalidateAll sets
 * 0x2. executeBindings snapshots and clears the bits under the lock; if either was set, it reads
 * the uploader nickname and video title through null-checked getters and hands the strings or the
 * whole item to the text adapters.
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

import com.obnelix.module_shortvideo.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ItemFgmUpShortVideoBindingImpl extends ItemFgmUpShortVideoBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id only, not bound to data, get fixed array slots 7 to 12 after the root
        // and the six bound TextViews.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_all, 7);
        sViewsWithIds.put(R.id.img_banner, 8);
        sViewsWithIds.put(R.id.img_cover, 9);
        sViewsWithIds.put(R.id.ll_watch, 10);
        sViewsWithIds.put(R.id.img_avatar, 11);
        sViewsWithIds.put(R.id.img_heart, 12);
    }

    public ItemFgmUpShortVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: 0 is the root, 1 to 6 are the tagged TextViews and 7 to 12 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ItemFgmUpShortVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not field order: for example tvType receives bindings[1] and tvHeartLike
        // bindings[6], so a layout change must keep these indexes matched.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[7]
            , (ImageView) bindings[11]
            , (RoundedImageView) bindings[8]
            , (RoundedImageView) bindings[9]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.tvHeartLike.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitle.setTag(null);
        this.tvType.setTag(null);
        this.tvNickname.setTag(null);
        this.tvWatchNum.setTag(null);
        setRootTag(root);
        // Sets the initial dirty bit so the first pass binds every view even when no item has been
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 on its own still satisfies the 0x3 mask, so a full rebind runs with whatever
                // item is held, null included.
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
            // Local id 0 must match the check in onFieldChange, or change events from the item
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
        // Field id 0 is the only id acted on; a change event with any other id returns false and
        // leaves the flags untouched.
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
            // Copying then zeroing under the lock keeps bits raised during this pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obnelix.lib_common.entity.ShortVideoItem ShortVideoItem = mShortVideoItem;
        java.lang.String shortVideoItemUpSimpleInfoPoUpNickname = null;
        com.obnelix.lib_common.entity.ShortVideoItem.UpSimpleInfoPo shortVideoItemUpSimpleInfoPo = null;
        com.obnelix.lib_common.entity.ShortVideoItem.Video shortVideoItemVideo = null;
        java.lang.String shortVideoItemVideoVideoTitle = null;

        // Both bits lead to the same full update: for example flags 0x1 after setVariable give 0x1
        // & 0x3 = 1, which is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item both nested objects stay null, so the nickname and title below
                // also stay null.
                if (ShortVideoItem != null) {
                    // read shortVideoItem.upSimpleInfoPo
                    shortVideoItemUpSimpleInfoPo = ShortVideoItem.getUpSimpleInfoPo();
                    // read shortVideoItem.video
                    shortVideoItemVideo = ShortVideoItem.getVideo();
                }


                // Each level is checked on its own; a null uploader info still lets the title be
                // read from a present video.
                if (shortVideoItemUpSimpleInfoPo != null) {
                    // read shortVideoItem.upSimpleInfoPo.upNickname
                    shortVideoItemUpSimpleInfoPoUpNickname = shortVideoItemUpSimpleInfoPo.getUpNickname();
                }
                if (shortVideoItemVideo != null) {
                    // read shortVideoItem.video.videoTitle
                    shortVideoItemVideoVideoTitle = shortVideoItemVideo.getVideoTitle();
                }


                // These four adapters receive the whole item, null included, so any null handling
                // is theirs.
                com.obnelix.lib_common.entity.DataBindingComponent.setVideoHeartLike(this.tvHeartLike, ShortVideoItem);
                com.obnelix.lib_common.entity.DataBindingComponent.setTvTimeStr(this.tvTime, ShortVideoItem);
                // A null title reaches the library adapter unchanged.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, shortVideoItemVideoVideoTitle);
                com.obnelix.lib_common.entity.DataBindingComponent.setTvTypeContent(this.tvType, ShortVideoItem);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, shortVideoItemUpSimpleInfoPoUpNickname);
                com.obnelix.lib_common.entity.DataBindingComponent.setTvWatchNum(this.tvWatchNum, ShortVideoItem);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shortVideoItem
        flag 1 (0x2L): null
    flag mapping end*/
}
