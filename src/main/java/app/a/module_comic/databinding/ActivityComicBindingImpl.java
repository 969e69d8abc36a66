/*
 * Connects the comic screen layout to ActivityComicBinding. mapBindings fills a 20-slot array from
 * root using the id-to-slot table, and the private constructor passes the slots on in the parent's
 * parameter order. There are no layout variables, includes or observed fields. The dirty flag
 * therefore only records that a full rebind was requested, and executeBindings simply clears it.
 */
package app.a.module_comic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityComicBindingImpl extends ActivityComicBinding  {

    /**
     * Maps ids to slots 2 through 19. Slot 0, the root RelativeLayout, and slot 1, an inner
     * LinearLayout, have no id entry and are found by mapBindings without one.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.feature.module_comic.R.id.v_empty_view, 2);
        sViewsWithIds.put(app.feature.module_comic.R.id.refresh, 3);
        sViewsWithIds.put(app.feature.module_comic.R.id.appbarLayout, 4);
        sViewsWithIds.put(app.feature.module_comic.R.id.coll, 5);
        sViewsWithIds.put(app.feature.module_comic.R.id.img, 6);
        sViewsWithIds.put(app.feature.module_comic.R.id.flow, 7);
        sViewsWithIds.put(app.feature.module_comic.R.id.tv_title, 8);
        sViewsWithIds.put(app.feature.module_comic.R.id.img_like_tag, 9);
        sViewsWithIds.put(app.feature.module_comic.R.id.banner, 10);
        sViewsWithIds.put(app.feature.module_comic.R.id.ll_reader_top, 11);
        sViewsWithIds.put(app.feature.module_comic.R.id.img_reset, 12);
        sViewsWithIds.put(app.feature.module_comic.R.id.rl_order_num, 13);
        sViewsWithIds.put(app.feature.module_comic.R.id.tv_order_num, 14);
        sViewsWithIds.put(app.feature.module_comic.R.id.img_order_up, 15);
        sViewsWithIds.put(app.feature.module_comic.R.id.img_order_down, 16);
        sViewsWithIds.put(app.feature.module_comic.R.id.rv, 17);
        sViewsWithIds.put(app.feature.module_comic.R.id.img_back, 18);
        sViewsWithIds.put(app.feature.module_comic.R.id.view_bottom, 19);
    }


    public ActivityComicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // null stands for the includes table, since this layout has no include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    private ActivityComicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, so onFieldChange never receives an id to
        // handle. For example, bindings[4] goes to the app bar parameter and bindings[5] to the
        // collapsing layout, following the parent's parameter order.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (com.youth.banner.Banner) bindings[10]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
            , (com.obnelix.lib_common.widget.FlowLayout) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[19]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        // Tags root with this binding so it can be found from the root view later.
        setRootTag(root);
        // Runs after every slot has been handed to super, setting the first dirty bit and
        // scheduling a rebind.
        invalidateAll();
    }

    /**
     * Sets the only flag bit, 0x1, and schedules a rebind; with nothing to bind, that rebind just
     * clears the bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True only between invalidateAll and the next executeBindings, because no other code path
     * sets a bit.
     */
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
        // Nothing is stored; true is returned for any variableId and value, null included.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with zero local fields, no change can require a rebind.
        return false;
    }

    /**
     * Clears the flags under the lock; no view property is written.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
