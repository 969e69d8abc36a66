/*
 * Fills a comic search result row from a SearchResponse: five views, including the like image, are
 * set by static helpers in lib_common's DataBindingComponent, and each helper takes the whole
 * response. Views are mapped into a 9-slot array at construction. setVariable and invalidateAll
 * set dirty bits and request a rebind, and executeBindings takes and clears them before updating
 * the views. The response is not observed, so its later changes appear only after it is set again
 * or the binding is invalidated.
 */
package app.a.module_comic.databinding;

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

import app.feature.module_comic.R;

import com.obnelix.lib_common.entity.SearchResponse;
import com.makeramen.roundedimageview.RoundedImageView;

public class ItemSearchComicLayoutBindingImpl extends ItemSearchComicLayoutBinding  {

    // ids of views without binding expressions, mapped to their index in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 6 to 8 hold the banner image, time text and like container, which have ids but no
        // expressions; for example, tv_time lands in slot 7 and is passed as the tvTime argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_banner, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
        sViewsWithIds.put(R.id.ll_like, 8);
    }

    public ItemSearchComicLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size, covering slots 0 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ItemSearchComicLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing registers for change callbacks.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (RoundedImageView) bindings[6]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            );
        // Clears the tags that were used to find the bound views.
        this.rootLayout.setTag(null);
        this.imgLike.setTag(null);
        this.tvContent.setTag(null);
        this.tvLikeNum.setTag(null);
        this.tvTypeContent.setTag(null);
        this.tvUpdateTip.setTag(null);
        setRootTag(root);
        // Dirty from the start, so the first pass fills the row.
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
        // variable id 1 is the bound search result
        if (1 == variableId) {
            // A value of the wrong type fails the cast with ClassCastException; null is stored and
            // reaches every helper on the next pass.
            this.mResponse = (SearchResponse) variable;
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
        // Nothing is observed, so no callback ever marks the row dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and zero together, so a bit set concurrently is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchResponse response = mResponse;

        // No values are read from the response here; each helper gets it as is, including null,
        // whenever bit 0x1 or 0x2 is set.
        if ((dirtyFlags & 0x3L) != 0) {

            // The like image is set through setLikeImgSwitch; the banner and time views in slots 6
            // and 7 are not touched by this method.
            com.obnelix.lib_common.entity.DataBindingComponent.setLikeImgSwitch(this.imgLike, response);
            com.obnelix.lib_common.entity.DataBindingComponent.setTvContentStr(this.tvContent, response);
            com.obnelix.lib_common.entity.DataBindingComponent.setLikeNumStr(this.tvLikeNum, response);
            com.obnelix.lib_common.entity.DataBindingComponent.setTvTypeContent(this.tvTypeContent, response);
            com.obnelix.lib_common.entity.DataBindingComponent.setComicUpdateTip(this.tvUpdateTip, response);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
