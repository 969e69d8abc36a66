/*
 * Builds the form's binding from an inflated root. mapBindings walks the tree once and puts each
 * view whose ID is in the static table into that slot of a 23-entry array. The private constructor
 * casts slots 1 to 22 into the parent's fields in declaration order. The root LinearLayout in slot
 * 0 is not kept as a field; its tag is cleared and the binding is attached to the root. No
 * variables are bound, so executeBindings only resets the dirty flag.
 */
package com.obnelix.module_main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.obnelix.module_main.R;

public class FragmentSendBaoBindingImpl extends FragmentSendBaoBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Indices start at 1 because slot 0 holds the root; a new ID here needs the next free
        // index, a matching cast in the constructor and a larger count passed to mapBindings.
        sViewsWithIds.put(R.id.ll_content, 1);
        sViewsWithIds.put(R.id.et_title, 2);
        sViewsWithIds.put(R.id.tv_title_count, 3);
        sViewsWithIds.put(R.id.et_content, 4);
        sViewsWithIds.put(R.id.tv_content_count, 5);
        sViewsWithIds.put(R.id.ll_picture, 6);
        sViewsWithIds.put(R.id.pic_num_text, 7);
        sViewsWithIds.put(R.id.tv_max_tip, 8);
        sViewsWithIds.put(R.id.rv_picture, 9);
        sViewsWithIds.put(R.id.ll_video, 10);
        sViewsWithIds.put(R.id.rl_temp_1, 11);
        sViewsWithIds.put(R.id.img_video, 12);
        sViewsWithIds.put(R.id.rl_temp_2, 13);
        sViewsWithIds.put(R.id.img_cover, 14);
        sViewsWithIds.put(R.id.ll_tag, 15);
        sViewsWithIds.put(R.id.ll_select_tag, 16);
        sViewsWithIds.put(R.id.rv_tag, 17);
        sViewsWithIds.put(R.id.ll_price, 18);
        sViewsWithIds.put(R.id.tv_rule_title, 19);
        sViewsWithIds.put(R.id.tv_rule, 20);
        sViewsWithIds.put(R.id.submit_text, 21);
        sViewsWithIds.put(R.id.tv_publish, 22);
    }

    public FragmentSendBaoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array size: the root plus the twenty-two mapped views, so slot 22 is the
        // highest index read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }

    private FragmentSendBaoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (EditText) bindings[2]
            , (TextView) bindings[3]
            , (EditText) bindings[4]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (RecyclerView) bindings[9]
            , (LinearLayout) bindings[10]
            , (RelativeLayout) bindings[11]
            , (ImageView) bindings[12]
            , (RelativeLayout) bindings[13]
            , (ImageView) bindings[14]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[16]
            , (RecyclerView) bindings[17]
            , (LinearLayout) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The field initializer has already set every dirty bit by this point; invalidateAll
        // narrows it to the single bit 1 and asks for a rebind, so hasPendingBindings is true
        // until executeBindings runs.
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
