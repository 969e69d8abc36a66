/*
 * Binds a ShortVideoItem to a comic list row: text views get values from static helpers in
 * lib_common's DataBindingComponent, and one view's activated state follows the item's favor flag.
 * At construction the inflated views are mapped into a 16-slot array, handed to the superclass as
 * fields, stripped of their tags and marked dirty. setVariable and change callbacks from the item
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and pushes values to the views. Because the item is observed, a change it reports
 * marks the row dirty without a new setVariable call.
 */
package app.a.module_comic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.feature.module_comic.R;

import com.obnelix.lib_common.entity.ShortVideoItem;

public class ItemComicLayoutBindingImpl extends ItemComicLayoutBinding  {

    // ids of views without binding expressions, mapped to their index in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 8 to 15 hold views that have ids but no bound expressions, while slots 0 to 7 come
        // from tagged views; for example, the view with id img1 lands in slot 11 and is cast to
        // ImageView in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_tag, 8);
        sViewsWithIds.put(R.id.ll_pic, 9);
        sViewsWithIds.put(R.id.card1, 10);
        sViewsWithIds.put(R.id.img1, 11);
        sViewsWithIds.put(R.id.card2, 12);
        sViewsWithIds.put(R.id.img2, 13);
        sViewsWithIds.put(R.id.card3, 14);
        sViewsWithIds.put(R.id.img3, 15);
    }

    public ItemComicLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 passed to mapBindings is the array size, covering slots 0 to 15.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private ItemComicLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed object, which is the item that setVariable
        // registers as local field 0.
        super(bindingComponent, root, 1
            , (CardView) bindings[10]
            , (CardView) bindings[12]
            , (CardView) bindings[14]
            , (ImageView) bindings[11]
            , (ImageView) bindings[13]
            , (ImageView) bindings[15]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[9]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            );
        // Clears the tags mapBindings used to find these views, now that each is held in a field.
        this.container.setTag(null);
        this.likesText.setTag(null);
        this.authorText.setTag(null);
        this.sharesText.setTag(null);
        this.timeText.setTag(null);
        this.titleText.setTag(null);
        this.viewsText.setTag(null);
        this.commentsText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Starts with every binding dirty, so the first executeBindings fills all views even if no
        // item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means invalidate everything; it replaces any pending bits rather than
                // adding to them, and 0x2 alone already passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do; the read is made under the
            // same lock the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 1 is the bound item
        if (1 == variableId) {
            // A value of the wrong type throws ClassCastException here, before any state changes.
            ShortVideoItem video = (ShortVideoItem) variable;
            // Moves the change listener from the previous item to this one, so later changes
            // reported by the item reach onFieldChange as local field 0.
            updateRegistration(0, video);
            this.mVideo = video;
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
                ShortVideoItem video = (ShortVideoItem) object;
                // Only fieldId 0 marks the row dirty; any other fieldId returns false and leaves
                // the flags alone.
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a concurrent setVariable either
        // lands before the copy or leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean videoHasFavor = false;
        ShortVideoItem video = mVideo;

        // Mask 0x3 covers both the item bit 0x1 and the invalidate-all bit 0x2; for example, after
        // setVariable the flags are 0x1, 0x1 & 0x3 = 1, and the views refresh.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item hasFavor stays false, so the activated state is cleared, and
                // the helpers below receive null.
                if (video != null) {
                    // read video.hasFavor
                    videoHasFavor = video.getHasFavor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each helper gets the whole item and picks what to show: likesText is filled by
            // setCommentNumStr, sharesText by setLikeNumStr, viewsText by setTvTypeContent and
            // commentsText by setTvWatchNum.
            com.obnelix.lib_common.entity.DataBindingComponent.setCommentNumStr(this.likesText, video);
            com.obnelix.lib_common.entity.DataBindingComponent.setArticleContent(this.authorText, video);
            com.obnelix.lib_common.entity.DataBindingComponent.setLikeNumStr(this.sharesText, video);
            com.obnelix.lib_common.entity.DataBindingComponent.setTvTimeByCreateTime(this.timeText, video);
            com.obnelix.lib_common.entity.DataBindingComponent.setArticleTitle(this.titleText, video);
            com.obnelix.lib_common.entity.DataBindingComponent.setTvTypeContent(this.viewsText, video);
            com.obnelix.lib_common.entity.DataBindingComponent.setTvWatchNum(this.commentsText, video);
            // setActivated exists from API 11 on, so this check keeps older builds from calling
            // it.
            if(ViewDataBinding.getBuildSdkInt() >= 11) {
                sharesText.setActivated(videoHasFavor);
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
