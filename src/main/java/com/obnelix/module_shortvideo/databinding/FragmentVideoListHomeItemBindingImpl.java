/*
 * Binds the home item layout and drives its included header as a child binding. Slot 0 is the
 * root, slot 1 is the header binding, and slots 2 to 10 are the id'd views. Bit 0x2 marks a full
 * invalidation and bit 0x1 marks a header change. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to head so both bindings stay in step.
 */
package com.obnelix.module_shortvideo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.obnelix.module_shortvideo.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

public class FragmentVideoListHomeItemBindingImpl extends FragmentVideoListHomeItemBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized to match the 11-slot array. Under the root at slot 0, the view tagged
        // layout_banner_head_topic becomes slot 1 and is bound with
        // R.layout.layout_banner_head_topic.
        sIncludes = new IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[] {"layout_banner_head_topic"},
            new int[] {1}, new int[] {R.layout.layout_banner_head_topic});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vp, 2);
        sViewsWithIds.put(R.id.tab, 3);
        sViewsWithIds.put(R.id.ll, 4);
        sViewsWithIds.put(R.id.refresh, 5);
        sViewsWithIds.put(R.id.banner, 6);
        sViewsWithIds.put(R.id.swipe, 7);
        sViewsWithIds.put(R.id.tv_new, 8);
        sViewsWithIds.put(R.id.tv_switch, 9);
        sViewsWithIds.put(R.id.tv_hot, 10);
    }

    public FragmentVideoListHomeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentVideoListHomeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the header binding, watched as local field 0, which is the id
        // that onFieldChange switches on.
        super(bindingComponent, root, 1
            , (LayoutBannerHeadTopicBinding) bindings[1]
            , (ViewPager2) bindings[2]
            , (TabLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (SmartRefreshLayout) bindings[5]
            , (BannerViewPager) bindings[6]
            , (FrameLayout) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Makes this binding the header's containing binding, so the header's rebind requests go
        // through this binding.
        setContainedBinding(this.head);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Without this call the header's views would stay stale after a full refresh here.
        head.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (head.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Header observers then follow the same lifecycle as this binding.
        head.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHead((LayoutBannerHeadTopicBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHead(LayoutBannerHeadTopicBinding head, int fieldId) {
        // field id 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                // Only a whole-object change (field id 0) marks the header dirty, and returning
                // true lets the framework request a rebind. Any other field id is ignored.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared first under the lock, then the header applies its own pending
        // bindings.
        executeBindingsOn(head);
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
