/*
 * Finds the views of the second screen variant by id once, at construction, and gives them to
 * FragmentV2MineBinding. The static table maps 37 ids to slots 1 to 37. mapBindings fills a
 * 38-entry array from the root, and the private constructor casts each slot and passes the views
 * in parameter order. The dirty-flag methods only set, report and clear a pending pass.
 * executeBindings writes nothing to the views.
 */
package com.obnelix.module_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obnelix.module_mine.R;

public class FragmentV2MineBindingImpl extends FragmentV2MineBinding {

    /**
     * Id-to-slot table shared by all instances. No id uses slot 0, which the constructor reads as
     * the top RelativeLayout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.refresh, 2);
        sViewsWithIds.put(R.id.ll_head, 3);
        sViewsWithIds.put(R.id.ivHead, 4);
        sViewsWithIds.put(R.id.tvNick, 5);
        sViewsWithIds.put(R.id.vipView, 6);
        sViewsWithIds.put(R.id.tv_vip, 7);
        sViewsWithIds.put(R.id.ll_who_han_seen, 8);
        sViewsWithIds.put(R.id.tv_who_has_seen_num, 9);
        sViewsWithIds.put(R.id.ll_follow, 10);
        sViewsWithIds.put(R.id.tv_follow_num, 11);
        sViewsWithIds.put(R.id.ll_fans, 12);
        sViewsWithIds.put(R.id.tv_fans_num, 13);
        sViewsWithIds.put(R.id.ll_buy_vip, 14);
        sViewsWithIds.put(R.id.tv_vips, 15);
        sViewsWithIds.put(R.id.ll_buy_coin, 16);
        sViewsWithIds.put(R.id.tv_coin, 17);
        sViewsWithIds.put(R.id.img_coin, 18);
        sViewsWithIds.put(R.id.img_lottery, 19);
        sViewsWithIds.put(R.id.rl_proxy, 20);
        sViewsWithIds.put(R.id.img_proxy, 21);
        sViewsWithIds.put(R.id.tv1, 22);
        sViewsWithIds.put(R.id.tv_proxy, 23);
        sViewsWithIds.put(R.id.rl_work, 24);
        sViewsWithIds.put(R.id.img_plan_center, 25);
        sViewsWithIds.put(R.id.tv2, 26);
        sViewsWithIds.put(R.id.ll_my_wallet, 27);
        sViewsWithIds.put(R.id.ll_msg, 28);
        sViewsWithIds.put(R.id.view_red, 29);
        sViewsWithIds.put(R.id.ll_chat, 30);
        sViewsWithIds.put(R.id.chat_red, 31);
        sViewsWithIds.put(R.id.ll_bought, 32);
        sViewsWithIds.put(R.id.ll_my_like, 33);
        sViewsWithIds.put(R.id.ll_my_history, 34);
        sViewsWithIds.put(R.id.ll_service, 35);
        sViewsWithIds.put(R.id.view_red_service, 36);
        sViewsWithIds.put(R.id.img_setting, 37);
    }

    public FragmentV2MineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 38 is 37 mapped slots plus slot 0. For example, R.id.view_red_service maps
        // to 36, so bindings[36] is the next-to-last argument and becomes serviceRedView. An id
        // given a slot of 38 or more would not fit the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, null, sViewsWithIds));
    }
    /**
     * The casts must match the layout's view classes, or construction throws ClassCastException.
     * Their order is the parameter order of FragmentV2MineBinding. For example, bindings[31]
     * (R.id.chat_red) comes first and becomes chatRedView, and bindings[7] (R.id.tv_vip) is passed
     * in the vipText position.
     */
    private FragmentV2MineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[31]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[37]
            , (com.obnelix.lib_common.widget.HeadView) bindings[4]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[36]
            , (com.obnelix.lib_common.widget.VipView) bindings[6]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root so that a lookup from the view returns this instance.
        setRootTag(root);
        // Narrows mDirtyFlags from its all-ones start value to 1 and schedules a bind pass. The
        // field initializer has already run, right after the super call.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock and asks the base to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings clears the flags, and again
     * after each invalidateAll.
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
        boolean variableSet = true;
        return variableSet;
    }


    /**
     * Always returns false, so no field change makes this binding dirty. This matches the local
     * field count of 0 passed at construction.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags to 0 under the lock. No view values are written.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
