/*
 * Resolves the six views of a LinearLayout-rooted home screen from the inflated tree, and keeps a
 * single dirty flag for rebind scheduling. mapBindings fills seven slots once, and the private
 * constructor casts slots 1 to 6 into the superclass fields in the order that the id map assigns
 * them. No data is bound, so executeBindings only clears the flag that invalidateAll sets.
 */
package com.obnelix.module_shortvideo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.obnelix.module_shortvideo.R;

public class FragmentMainHomeBindingImpl extends FragmentMainHomeBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // These slot numbers decide which field each view lands in; rv_tag at 1 and rv_tab at 5
        // are both RecyclerViews, so swapping them would give no cast error at runtime.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_tag, 1);
        sViewsWithIds.put(R.id.ll_top, 2);
        sViewsWithIds.put(R.id.vp, 3);
        sViewsWithIds.put(R.id.imgSearch, 4);
        sViewsWithIds.put(R.id.rv_tab, 5);
        sViewsWithIds.put(R.id.img_back, 6);
    }

    public FragmentMainHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentMainHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields are reserved, so no observable change ever makes onFieldChange
        // report a change.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (LinearLayout) bindings[2]
            , (ViewPager2) bindings[3]
            , (ImageView) bindings[4]
            , (RecyclerView) bindings[5]
            , (ImageView) bindings[6]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The all-ones initial value becomes 0x1 here, and a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is updated; the flag reset is the entire rebind.
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
