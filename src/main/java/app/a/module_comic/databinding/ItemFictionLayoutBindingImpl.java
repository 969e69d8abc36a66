/*
 * Fills a fiction list row from a ComicResponse.Comic: six text views get values from static
 * helpers in lib_common's DataBindingComponent, and the like count view's activated state follows
 * the comic's favor flag. Views are mapped into an 8-slot array at construction, and every change
 * goes through mDirtyFlags. setVariable and invalidateAll set bits and request a rebind, and
 * executeBindings takes and clears them. The comic is not observed, so changes to its fields show
 * only after it is set again or the binding is invalidated.
 */
package app.a.module_comic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.feature.module_comic.R;

import com.obnelix.lib_common.entity.ComicResponse;

public class ItemFictionLayoutBindingImpl extends ItemFictionLayoutBinding  {

    // ids of views without binding expressions, mapped to their index in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 7 is the tag RecyclerView, found by id because no expression touches it; slots 0 to
        // 6 are the tagged, bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_tag, 7);
    }

    public ItemFictionLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size, covering slots 0 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ItemFictionLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is registered for change callbacks.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            );
        // Clears the mapping tags on the bound views, which are now held in fields.
        this.layout.setTag(null);
        this.tvArticleContent.setTag(null);
        this.tvLikeNum.setTag(null);
        this.tvTime.setTag(null);
        this.tvArticleTitle.setTag(null);
        this.tvTypeContent.setTag(null);
        this.tvWatchNum.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass binds the row even if the comic is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, kept separate from the comic bit 0x1.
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
        // variable id 1 is the bound item
        if (1 == variableId) {
            // A non-Comic value fails the cast with ClassCastException; null is accepted and
            // clears the row on the next pass.
            this.mComic = (ComicResponse.Comic) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Tells listeners of property id 1 that the bound comic changed.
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
        // Always false, since no object is registered for change callbacks.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and zeroed together, so a bit set by a concurrent setVariable is not
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean comicHasFavor = false;
        ComicResponse.Comic comic = mComic;

        // Either bit passes the 0x3 mask; for example, invalidateAll leaves 0x2, and 0x2 & 0x3 =
        // 2.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null comic leaves comicHasFavor false, which clears the activated state.
                if (comic != null) {
                    // read comic.hasFavor
                    comicHasFavor = comic.getHasFavor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.obnelix.lib_common.entity.DataBindingComponent.setArticleContent(this.tvArticleContent, comic);
            com.obnelix.lib_common.entity.DataBindingComponent.setLikeNumStr(this.tvLikeNum, comic);
            com.obnelix.lib_common.entity.DataBindingComponent.setTvTimeByCreateTime(this.tvTime, comic);
            com.obnelix.lib_common.entity.DataBindingComponent.setArticleTitle(this.tvArticleTitle, comic);
            com.obnelix.lib_common.entity.DataBindingComponent.setTvTypeContent(this.tvTypeContent, comic);
            com.obnelix.lib_common.entity.DataBindingComponent.setTvWatchNum(this.tvWatchNum, comic);
            // setActivated needs API 11 or later.
            if(ViewDataBinding.getBuildSdkInt() >= 11) {
                tvLikeNum.setActivated(comicHasFavor);
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
