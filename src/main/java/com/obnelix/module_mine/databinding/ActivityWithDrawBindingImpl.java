/*
 * Builds the withdrawal screen binding from an inflated root. A static table maps view ids to
 * slots, mapBindings fills one slot per view, and the private constructor casts each slot to its
 * field type. The included toolbar fills slot 1 and is kept as a contained binding, so
 * invalidation, pending checks, the lifecycle owner and execution all pass through to it. The
 * layout has no variables or expressions, so a rebind only clears the dirty bits and runs the
 * toolbar's pending work.
 */
package com.obnelix.module_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.obnelix.lib_resource.databinding.LayoutToolbarBinding;
import com.obnelix.module_mine.R;

public class ActivityWithDrawBindingImpl extends ActivityWithDrawBinding {

    /**
     * Records that root slot 0 includes the toolbar layout and that its binding lands in slot 1 of
     * the 23 slots.
     */
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(23);
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"},
            new int[] {1}, new int[] {com.obnelix.lib_resource.R.layout.layout_toolbar});
        // Maps each view id to its slot. Slots 2 to 22 follow the order of the constructor
        // arguments, so adding a view means changing the slot count, this table and the casts
        // together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_num, 2);
        sViewsWithIds.put(R.id.tv_usdt_right, 3);
        sViewsWithIds.put(R.id.tv_alipay_right, 4);
        sViewsWithIds.put(R.id.tv_wx_right, 5);
        sViewsWithIds.put(R.id.tv_bank_card_right, 6);
        sViewsWithIds.put(R.id.img_alipay, 7);
        sViewsWithIds.put(R.id.img_wx, 8);
        sViewsWithIds.put(R.id.img_bank_card, 9);
        sViewsWithIds.put(R.id.img_usdt, 10);
        sViewsWithIds.put(R.id.tv_balance, 11);
        sViewsWithIds.put(R.id.ll_usdt, 12);
        sViewsWithIds.put(R.id.ll_bank_card, 13);
        sViewsWithIds.put(R.id.ll_alipay, 14);
        sViewsWithIds.put(R.id.ll_wx, 15);
        sViewsWithIds.put(R.id.constraint, 16);
        sViewsWithIds.put(R.id.ll_bank_card_right, 17);
        sViewsWithIds.put(R.id.ll_usdt_right, 18);
        sViewsWithIds.put(R.id.ll_alipay_right, 19);
        sViewsWithIds.put(R.id.ll_wx_right, 20);
        sViewsWithIds.put(R.id.tv_withdraw, 21);
        sViewsWithIds.put(R.id.first_text, 22);
    }

    public ActivityWithDrawBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: 0 is the root, 1 is the toolbar, and 2 to 22 are the 21 ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    /**
     * mDirtyFlags gets its initial value after the super call returns, so the invalidateAll call
     * at the end of this constructor is what leaves it at 0x2.
     */
    private ActivityWithDrawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the toolbar binding, as local field id 0.
        super(bindingComponent, root, 1
            , (LayoutToolbarBinding) bindings[1]
            , (EditText) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[15]
            , (ConstraintLayout) bindings[16]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Links the toolbar binding to this one as its container, so a rebind the toolbar requests
        // is handled through this binding.
        setContainedBinding(this.toolbar);
        // Tags the root with this binding so the binding can later be found from the view.
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 means a full invalidation; bit 0x1 is set only by toolbar changes. Assigning
            // instead of or-ing drops an earlier 0x1, which does no harm because either bit leads
            // to the same rebind.
            mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated here too, since its views are bound by its own binding.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is accepted and the value is ignored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included toolbar uses the same lifecycle owner as this
        // binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, exists; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Example: the toolbar reports field 0, so bit 0x1 is set and mDirtyFlags becomes 0x1, or 0x3
     * if 0x2 was already set, and true reports the change as relevant. Any other field id leaves
     * the flags alone.
     */
    private boolean onChangeToolbar(LayoutToolbarBinding toolbar, int fieldId) {
        // field id 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing first means a change that arrives during execution sets fresh bits and
            // leads to another pass.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings within this same pass.
        executeBindingsOn(toolbar);
    }

    /**
     * Starts with all 64 bits set; the constructor's invalidateAll replaces this with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
