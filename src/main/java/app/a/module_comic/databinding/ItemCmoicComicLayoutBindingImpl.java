/*
 * Binds one comic item. setVariable stores the comic and sets dirty bit 0x1, while invalidateAll
 * sets bit 0x2. executeBindings snapshots and clears the bits under a lock, then passes the comic
 * through five static setters to the like image and four TextViews. The id table covers only the
 * three views that have no bound values.
 */
package app.a.module_comic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.feature.module_comic.R;

import com.obnelix.lib_common.entity.ComicResponse;

public class ItemCmoicComicLayoutBindingImpl extends ItemCmoicComicLayoutBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 5 are not listed. They hold the views that receive values, and the
        // constructor clears their tags.
        sViewsWithIds.put(R.id.img_banner, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
        sViewsWithIds.put(R.id.ll_like, 8);
    }

    public ItemCmoicComicLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indices 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ItemCmoicComicLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // The tag clears cover the root and the five views written by executeBindings.
        this.rootLayout.setTag(null);
        this.likeImage.setTag(null);
        this.contentText.setTag(null);
        this.likeNumText.setTag(null);
        this.typeText.setTag(null);
        this.updateTipText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces any pending 0x1 instead of OR-ing it in. Nothing is
                // lost, because either bit passes the 0x3 test and the comic is read fresh each
                // time.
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
        // variable id 1 is the bound comic
        if (1 == variableId) {
            // A non-Comic value throws ClassCastException here, while null is stored and handed to
            // the setters as is.
            this.mComic = (ComicResponse.Comic) variable;
            synchronized(this) {
                // OR keeps a pending 0x2, so a full rebind already requested is not cancelled.
                mDirtyFlags |= 0x1L;
            }
            // Property id 1 matches the variable id, so observers of this binding learn the comic
            // changed.
            notifyPropertyChanged(1);
            super.requestRebind();
        }
        else {
            // Any other id is rejected with false, leaving the comic and flags untouched.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setVariable arriving afterwards sets
            // a fresh bit and triggers another pass, not a lost update.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The comic is read after the lock is released, so it is the latest value stored, even if
        // it changed after the snapshot.
        ComicResponse.Comic comic = mComic;

        // For example, after setVariable(1, comic) the flags are 0x1, and 0x1 & 0x3 is nonzero, so
        // all five setters run. Each setter receives the same comic, including null.
        if ((dirtyFlags & 0x3L) != 0) {
            com.obnelix.lib_common.entity.DataBindingComponent.setLikeImgSwitch(this.likeImage, comic);
            com.obnelix.lib_common.entity.DataBindingComponent.setTvContentStr(this.contentText, comic);
            com.obnelix.lib_common.entity.DataBindingComponent.setLikeNumStr(this.likeNumText, comic);
            com.obnelix.lib_common.entity.DataBindingComponent.setTvTypeContent(this.typeText, comic);
            com.obnelix.lib_common.entity.DataBindingComponent.setComicUpdateTip(this.updateTipText, comic);
        }
    }
    // dirty flags: 0x1 comic changed, 0x2 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
