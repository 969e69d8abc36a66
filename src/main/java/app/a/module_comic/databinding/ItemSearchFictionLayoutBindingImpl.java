/*
 * Fills a fiction search result row by handing a SearchResponse to six static helpers in
 * lib_common's DataBindingComponent, one per text view. Views are mapped into an 8-slot array at
 * construction. setVariable and invalidateAll set dirty bits and request a rebind, and
 * executeBindings takes and clears them before updating the views. No activated state is set here,
 * unlike the fiction list row. The response is not observed, so its later changes show only after
 * it is set again or the binding is invalidated.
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

import com.obnelix.lib_common.entity.SearchResponse;

public class ItemSearchFictionLayoutBindingImpl extends ItemSearchFictionLayoutBinding  {

    // ids of views without binding expressions, mapped to their index in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 7 is the tag RecyclerView, located by id alone; slots 0 to 6 are the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_tag, 7);
    }

    public ItemSearchFictionLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size, covering slots 0 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ItemSearchFictionLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed.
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
        // Clears the mapping tags on the bound views.
        this.rootLayout.setTag(null);
        this.tvArticleContent.setTag(null);
        this.tvLikeNum.setTag(null);
        this.tvTime.setTag(null);
        this.tvArticleTitle.setTag(null);
        this.tvTypeContent.setTag(null);
        this.tvWatchNum.setTag(null);
        setRootTag(root);
        // Starts dirty so the first pass runs.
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
            // A value of the wrong type throws ClassCastException; null reaches every helper on
            // the next pass.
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
        // Always false, because nothing is registered for callbacks.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and zero in one locked step, so bits set concurrently are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchResponse response = mResponse;

        // For example, after setVariable the flags are 0x1, and 0x1 & 0x3 = 1, so all six views
        // are refreshed together; there is no separate bit per view.
        if ((dirtyFlags & 0x3L) != 0) {

            com.obnelix.lib_common.entity.DataBindingComponent.setArticleContent(this.tvArticleContent, response);
            com.obnelix.lib_common.entity.DataBindingComponent.setLikeNumStr(this.tvLikeNum, response);
            com.obnelix.lib_common.entity.DataBindingComponent.setTvTimeByCreateTime(this.tvTime, response);
            com.obnelix.lib_common.entity.DataBindingComponent.setArticleTitle(this.tvArticleTitle, response);
            com.obnelix.lib_common.entity.DataBindingComponent.setTvTypeContent(this.tvTypeContent, response);
            com.obnelix.lib_common.entity.DataBindingComponent.setTvWatchNum(this.tvWatchNum, response);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
