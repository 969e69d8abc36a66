/*
 * Finds the layout's views by id once, at construction, and gives them to FragmentMineBinding as
 * typed fields. A static table maps each view id to an array slot. mapBindings fills a 39-entry
 * array from the root, and the private constructor casts each slot to its view type and passes the
 * views in parameter order. The dirty-flag methods only set, report and clear a pending bind pass.
 * executeBindings writes no view values, so after construction the binding only holds references.
 */
package com.obnelix.module_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obnelix.module_mine.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    /**
     * Id-to-slot table shared by all instances. Slots run from 1 to 38, and no id uses slot 0,
     * which the constructor reads as the top RelativeLayout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.ivHead, 2);
        sViewsWithIds.put(R.id.ll, 3);
        sViewsWithIds.put(R.id.tvNick, 4);
        sViewsWithIds.put(R.id.vipView, 5);
        sViewsWithIds.put(R.id.tv_edit, 6);
        sViewsWithIds.put(R.id.tv_normal_vip, 7);
        sViewsWithIds.put(R.id.tv_id_card, 8);
        sViewsWithIds.put(R.id.ll_follow, 9);
        sViewsWithIds.put(R.id.tv_follow_num, 10);
        sViewsWithIds.put(R.id.ll_fans, 11);
        sViewsWithIds.put(R.id.tv_fans_num, 12);
        sViewsWithIds.put(R.id.ll_my_wallet, 13);
        sViewsWithIds.put(R.id.ll_buy_coin, 14);
        sViewsWithIds.put(R.id.tv_coin, 15);
        sViewsWithIds.put(R.id.ll_buy_vip, 16);
        sViewsWithIds.put(R.id.ll_my_profile, 17);
        sViewsWithIds.put(R.id.ll_integral, 18);
        sViewsWithIds.put(R.id.ll_market, 19);
        sViewsWithIds.put(R.id.ll_share, 20);
        sViewsWithIds.put(R.id.ll_service_3, 21);
        sViewsWithIds.put(R.id.ll_job, 22);
        sViewsWithIds.put(R.id.ll_point, 23);
        sViewsWithIds.put(R.id.ll_change_logo, 24);
        sViewsWithIds.put(R.id.rl_proxy, 25);
        sViewsWithIds.put(R.id.ll_bought, 26);
        sViewsWithIds.put(R.id.ll_my_like, 27);
        sViewsWithIds.put(R.id.ll_my_history, 28);
        sViewsWithIds.put(R.id.ll_msg, 29);
        sViewsWithIds.put(R.id.ll_setting_2, 30);
        sViewsWithIds.put(R.id.ll_chat, 31);
        sViewsWithIds.put(R.id.ll_msgs3, 32);
        sViewsWithIds.put(R.id.chat_red, 33);
        sViewsWithIds.put(R.id.ll_service, 34);
        sViewsWithIds.put(R.id.ll_msgs2, 35);
        sViewsWithIds.put(R.id.view_red_service, 36);
        sViewsWithIds.put(R.id.img_setting, 37);
        sViewsWithIds.put(R.id.tvVersion, 38);
    }

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 39 is the array length: 38 mapped slots plus slot 0. For example,
        // R.id.tvVersion maps to 38, so bindings[38] becomes versionText. An id given a slot at or
        // above this count would not fit the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, null, sViewsWithIds));
    }
    /**
     * Each cast must match the view's class in the layout, or construction throws
     * ClassCastException. The casts follow the parameter order of FragmentMineBinding. For
     * example, bindings[33] (R.id.chat_red) comes first and lands in chatRedView, and bindings[25]
     * (R.id.rl_proxy) becomes proxyLayout.
     */
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[33]
            , (android.widget.LinearLayout) bindings[37]
            , (com.obnelix.lib_common.widget.HeadView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[20]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[38]
            , (android.view.View) bindings[36]
            , (com.obnelix.lib_common.widget.VipView) bindings[5]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view so that a lookup from the view, such as
        // DataBindingUtil.getBinding, returns this instance.
        setRootTag(root);
        // Narrows mDirtyFlags from its all-ones start value to 1 and schedules a bind pass. The
        // field initializer has already run at this point, because it runs right after the super
        // call returns.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock, so this write cannot interleave with
     * executeBindings clearing it, then asks the base to schedule a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings, and again after each
     * invalidateAll. Any nonzero value counts, including the all-ones start value.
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
     * A change to an observed field never marks this binding dirty. The constructor registers no
     * observable fields, since it passes a count of 0.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets mDirtyFlags to 0 under the lock. No view is updated, so a bind pass ends the
     * pending state without changing anything on screen.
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
