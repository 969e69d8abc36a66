/*
 * Resolves this lottery module's six data-binding layouts to their binding classes. getDataBinder
 * turns a layout resource id into a small code through layoutCodes, checks the view's tag against
 * the expected "layout/<name>_0" string, and builds the matching *BindingImpl only when the tag
 * matches. getLayoutId goes the other way, from a tag string back to the resource id.
 * convertBrIdToString names the two binding variable ids this module knows, and
 * collectDependencies lists the mappers of the library modules whose layouts this module also
 * binds.
 */
package com.cl.module_lottery;

import com.cl.module_lottery.databinding.FragmentPrizePoolBindingImpl;
import com.cl.module_lottery.databinding.ActivityLotteryRankBindingImpl;
import com.cl.module_lottery.databinding.FragmentTodayRankBindingImpl;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cl.module_lottery.databinding.ActivityLotteryNewBindingImpl;
import com.cl.module_lottery.databinding.ActivityPrizePoolBindingImpl;
import com.cl.module_lottery.databinding.ActivityWinningRecordBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps each layout resource id to a code from 1 to 6 for the switch in getDataBinder;
     * SparseIntArray.get returns 0 for any id not put here.
     */
    public static final SparseIntArray layoutCodes = new SparseIntArray(6);

    static {
        layoutCodes.put(R.layout.activity_lottery_new, 1);
        layoutCodes.put(R.layout.activity_prize_pool, 2);
        layoutCodes.put(R.layout.activity_winning_record, 3);
        layoutCodes.put(R.layout.fragment_prize_pool, 4);
        layoutCodes.put(R.layout.activity_lottery_rank, 5);
        layoutCodes.put(R.layout.fragment_today_rank, 6);
    }

    /**
     * Builds five new mapper instances on every call, one for each library module listed.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.obnelix.lib_common.DataBinderMapperImpl());
        result.add(new com.obnelix.lib_resource.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.drake.brv.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.activity_prize_pool gives 2, while a layout from another module
        // gives 0 and falls through to the final return null.
        int localizedLayoutId = layoutCodes.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose view has no tag cannot be matched to a variant, so it throws
            // here instead of returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the tag ending in "_0". Any other tag on a known layout
            // throws IllegalArgumentException naming both the layout and the tag received.
            switch (localizedLayoutId) {
                case 1:
                    if ("layout/activity_lottery_new_0".equals(tag)) {
                        return new ActivityLotteryNewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_lottery_new is invalid. Received: " + tag);
                case 2:
                    if ("layout/activity_prize_pool_0".equals(tag)) {
                        return new ActivityPrizePoolBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_prize_pool is invalid. Received: " + tag);
                case 3:
                    if ("layout/activity_winning_record_0".equals(tag)) {
                        return new ActivityWinningRecordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_winning_record is invalid. Received: " + tag);
                case 4:
                    if ("layout/fragment_prize_pool_0".equals(tag)) {
                        return new FragmentPrizePoolBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_prize_pool is invalid. Received: " + tag);
                case 5:
                    if ("layout/activity_lottery_rank_0".equals(tag)) {
                        return new ActivityLotteryRankBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_lottery_rank is invalid. Received: " + tag);
                case 6:
                    if ("layout/fragment_today_rank_0".equals(tag)) {
                        return new FragmentTodayRankBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_today_rank is invalid. Received: " + tag);
            }
        }
        return null;
    }

    /**
     * Returns null for any layout id, so none of this module's layouts can be bound from an array
     * of root views.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * A null tag and a tag absent from InnerLayoutIdLookup both give 0. For example,
     * "layout/fragment_today_rank_0" gives R.layout.fragment_today_rank.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Id 0 is "_all", the id that stands for every field at once, and id 1 is "m". SparseArray.get
     * returns null for any other id.
     */
    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(2);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "m");
        }
    }

    /**
     * Holds the same six tags that the switch in getDataBinder accepts, each mapped back to its
     * layout resource id.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

        static {
            sKeys.put("layout/activity_lottery_new_0", R.layout.activity_lottery_new);
            sKeys.put("layout/activity_prize_pool_0", R.layout.activity_prize_pool);
            sKeys.put("layout/activity_winning_record_0", R.layout.activity_winning_record);
            sKeys.put("layout/fragment_prize_pool_0", R.layout.fragment_prize_pool);
            sKeys.put("layout/activity_lottery_rank_0", R.layout.activity_lottery_rank);
            sKeys.put("layout/fragment_today_rank_0", R.layout.fragment_today_rank);
        }
    }
}
