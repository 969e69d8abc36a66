/*
 * Builds the concrete binding for the chat detail layout. A static table gives each view with an
 * id a slot, the public constructor has the data binding runtime walk the inflated tree into a
 * 36-slot array, and the private constructor casts those slots into the parent's fields. The
 * layout declares no variables or observables, so the dirty flag only marks and clears a pending
 * rebind, and executeBindings writes nothing into the views. Construction ends with setRootTag and
 * invalidateAll, so the root maps back to this binding and a first pass is scheduled.
 */
package app.rive.runtime.module_pa.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.rive.runtime.module_pa.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class ActQlChatDetailLayoutBindingImpl extends ActQlChatDetailLayoutBinding  {

    /**
     * Maps each view id to its index in the bindings array; index 0 has no entry because the root
     * is placed there, so the ids use 1 to 35.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // For example, refresh takes slot 1, which the private constructor casts to
        // SmartRefreshLayout and stores as refreshLayout.
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.appbarLayout, 2);
        sViewsWithIds.put(R.id.coll, 3);
        sViewsWithIds.put(R.id.banner_top, 4);
        sViewsWithIds.put(R.id.tv_num, 5);
        sViewsWithIds.put(R.id.tv_reserve_num, 6);
        sViewsWithIds.put(R.id.tv_watch_num, 7);
        sViewsWithIds.put(R.id.ll_like, 8);
        sViewsWithIds.put(R.id.img_like, 9);
        sViewsWithIds.put(R.id.tv_like_num, 10);
        sViewsWithIds.put(R.id.tv_price, 11);
        sViewsWithIds.put(R.id.tv_nickname, 12);
        sViewsWithIds.put(R.id.tv_id, 13);
        sViewsWithIds.put(R.id.tv_location, 14);
        sViewsWithIds.put(R.id.tv_age, 15);
        sViewsWithIds.put(R.id.tv_height, 16);
        sViewsWithIds.put(R.id.tv_zb, 17);
        sViewsWithIds.put(R.id.tv_lock_tips, 18);
        sViewsWithIds.put(R.id.tv_lock, 19);
        sViewsWithIds.put(R.id.banner, 20);
        sViewsWithIds.put(R.id.cl_info, 21);
        sViewsWithIds.put(R.id.tv_content, 22);
        sViewsWithIds.put(R.id.tv_city, 23);
        sViewsWithIds.put(R.id.tv_pro, 24);
        sViewsWithIds.put(R.id.tv_time, 25);
        sViewsWithIds.put(R.id.tv_sign, 26);
        sViewsWithIds.put(R.id.rv_service, 27);
        sViewsWithIds.put(R.id.toolbars, 28);
        sViewsWithIds.put(R.id.tv_talk_num, 29);
        sViewsWithIds.put(R.id.rv, 30);
        sViewsWithIds.put(R.id.tv_talk, 31);
        sViewsWithIds.put(R.id.ll_like_bottom, 32);
        sViewsWithIds.put(R.id.img_like_bottom, 33);
        sViewsWithIds.put(R.id.view, 34);
        sViewsWithIds.put(R.id.img_back, 35);
    }

    public ActQlChatDetailLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is one more than the highest slot, 35 for img_back; a smaller count would leave the
        // later views outside the array. The null argument means this layout has no included
        // layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, null, sViewsWithIds));
    }
    /**
     * Each cast must match the view's real type in the layout, or inflation fails with a
     * ClassCastException. For example, bindings[20] is the slot for R.id.banner and becomes
     * banner, while bindings[4], from banner_top, becomes bannerTop.
     */
    private ActQlChatDetailLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[2]
            , (Banner) bindings[20]
            , (Banner) bindings[4]
            , (ConstraintLayout) bindings[21]
            , (CollapsingToolbarLayout) bindings[3]
            , (ImageView) bindings[35]
            , (ImageView) bindings[9]
            , (ImageView) bindings[33]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[32]
            , (SmartRefreshLayout) bindings[1]
            , (RecyclerView) bindings[30]
            , (RecyclerView) bindings[27]
            , (Toolbar) bindings[28]
            , (TextView) bindings[15]
            , (TextView) bindings[23]
            , (TextView) bindings[22]
            , (TextView) bindings[16]
            , (TextView) bindings[13]
            , (TextView) bindings[10]
            , (TextView) bindings[14]
            , (TextView) bindings[19]
            , (TextView) bindings[18]
            , (TextView) bindings[12]
            , (TextView) bindings[5]
            , (TextView) bindings[11]
            , (TextView) bindings[24]
            , (TextView) bindings[6]
            , (TextView) bindings[26]
            , (TextView) bindings[31]
            , (TextView) bindings[29]
            , (TextView) bindings[25]
            , (TextView) bindings[7]
            , (TextView) bindings[17]
            , (View) bindings[34]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        // The root RelativeLayout's tag was cleared just above; setRootTag then ties the root view
        // to this binding, so a lookup from the view finds it.
        setRootTag(root);
        // Sets the dirty flag and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses, and it stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from invalidateAll until executeBindings resets the flag. The read is
            // synchronized on this, the same lock the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; true is reported for any id and any value, including null.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Because the local field count is zero, no observable is registered, and no change
        // reported here ever causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag; there are no binding expressions, so the views keep whatever
            // the calling code sets on them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
