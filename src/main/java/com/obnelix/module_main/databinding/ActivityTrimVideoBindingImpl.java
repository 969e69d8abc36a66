/*
 * Looks up the views of the trim-video layout and tracks pending changes of its included toolbar,
 * exposed as layoutToolbar. The static tables put the include in slot 1 and fifteen ids in slots 2
 * to 16, among them a GlVideoView at slot 3 and a RecyclerView at 13. In mDirtyFlags, 0x1 is a
 * toolbar change and 0x2 a full invalidation. executeBindings only clears the flags and rebinds
 * the toolbar.
 */
package com.obnelix.module_main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.marvhong.videoeffect.GlVideoView;
import com.obnelix.lib_resource.databinding.LayoutToolbarBinding;
import com.obnelix.module_main.R;

public class ActivityTrimVideoBindingImpl extends ActivityTrimVideoBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 17 slots: root, include and 15 ids. mapBindings below is given the same 17.
        sIncludes = new IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"},
            new int[] {1}, new int[] {com.obnelix.lib_resource.R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order ids are listed here, not the order the base constructor
        // takes them.
        sViewsWithIds.put(R.id.rl_player, 2);
        sViewsWithIds.put(R.id.video_view, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.ll_bottom, 5);
        sViewsWithIds.put(R.id.horizontal_scroll, 6);
        sViewsWithIds.put(R.id.ll_container_a, 7);
        sViewsWithIds.put(R.id.thumb_image, 8);
        sViewsWithIds.put(R.id.ll_container_b, 9);
        sViewsWithIds.put(R.id.ll_trim_shader, 10);
        sViewsWithIds.put(R.id.ll_trim_left, 11);
        sViewsWithIds.put(R.id.view_left_handle, 12);
        sViewsWithIds.put(R.id.thumb_list, 13);
        sViewsWithIds.put(R.id.ll_trim_right, 14);
        sViewsWithIds.put(R.id.view_right_handle, 15);
        sViewsWithIds.put(R.id.ll_trim_shader_right, 16);
    }

    public ActivityTrimVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 17-slot array once from root, and the private constructor casts
        // from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ActivityTrimVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base class's parameter order, so slots are read out of sequence: 11,
        // 14, 10, 16, 6, 8, 7, 9, 13, 2, 3, 4, 12, 15, 5, then the toolbar from 1 last. Each cast
        // must match the view at its slot; for example, slot 3 must hold a GlVideoView.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[16]
            , (HorizontalScrollView) bindings[6]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[9]
            , (RecyclerView) bindings[13]
            , (RelativeLayout) bindings[2]
            , (GlVideoView) bindings[3]
            , (TextView) bindings[4]
            , (View) bindings[12]
            , (View) bindings[15]
            , (LinearLayout) bindings[5]
            , (LayoutToolbarBinding) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // layoutToolbar, assigned by the base constructor from slot 1, becomes a contained
        // binding, so its rebind requests go through this one.
        setContainedBinding(this.layoutToolbar);
        setRootTag(root);
        // Called once all base fields exist; it sets 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated along with this binding, so the first pass binds both.
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar changes alone also make this binding report pending.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no layout variables, each call stores nothing and returns true.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is handed on to layoutToolbar so both share one lifecycle.
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Index 0, the toolbar, is the only observed field; other indices fall through to
                // false.
                return onChangeLayoutToolbar((LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutToolbar(LayoutToolbarBinding layoutToolbar, int fieldId) {
        // field id 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                // A toolbar change sets 0x1. Together with 0x2 from invalidateAll the flags read
                // 0x3 until executeBindings resets them to 0.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The reset comes before the toolbar binds, so a change during that bind marks this
            // binding dirty again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutToolbar);
    }

    /**
     * All bits set at first, replaced by 0x2 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
