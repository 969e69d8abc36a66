/*
 * Maps layout resource ids and view tags to five binding classes. getDataBinder turns a layout id
 * into a local code through layoutCodes, checks the root view's tag against the one name accepted
 * for that layout, and then constructs the matching binding. getLayoutId does the reverse lookup
 * from tag to layout id, and convertBrIdToString names variable ids. collectDependencies returns
 * the mappers of three libraries, so their layouts can be resolved as well.
 */
package com.obnelix.lib_common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obnelix.lib_common.databinding.ActivityUserCodeBindingImpl;
import com.obnelix.lib_common.databinding.ItemUpRecommedBindingImpl;
import com.obnelix.lib_common.databinding.LayoutHeadViewBindingImpl;
import com.obnelix.lib_common.databinding.LayoutVideoDetailAdBindingImpl;
import com.obnelix.lib_common.databinding.LayoutVipViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves lib_common's binding layouts to their binding classes, in the shape of the other
 * modules' mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local codes 1 to 5 select the case in getDataBinder. SparseIntArray.get returns 0 for a
     * missing key, so 0 means this mapper does not handle the layout.
     */
    public static final SparseIntArray layoutCodes = new SparseIntArray(5);

    static {
        layoutCodes.put(R.layout.activity_user_code, 1);
        layoutCodes.put(R.layout.item_up_recommed, 2);
        layoutCodes.put(R.layout.layout_head_view, 3);
        layoutCodes.put(R.layout.layout_video_detail_ad, 4);
        layoutCodes.put(R.layout.layout_vip_view, 5);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 3 matches the three dependency mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.drake.brv.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutCodes.get(layoutId);
        // For example, R.layout.layout_head_view gives 3 and reaches its case, while a layout id
        // from elsewhere gives 0 and skips straight to returning null.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The layout is known to belong here, so a missing tag throws instead of returning
            // null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1:
                    // Only the tag ending in _0 is accepted; any other tag for this layout throws
                    // with the value it received.
                    if ("layout/activity_user_code_0".equals(tag)) {
                        return new ActivityUserCodeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_user_code is invalid. Received: " + tag);
                case 2:
                    if ("layout/item_up_recommed_0".equals(tag)) {
                        return new ItemUpRecommedBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_up_recommed is invalid. Received: " + tag);
                case 3:
                    if ("layout/layout_head_view_0".equals(tag)) {
                        return new LayoutHeadViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_head_view is invalid. Received: " + tag);
                case 4:
                    if ("layout/layout_video_detail_ad_0".equals(tag)) {
                        return new LayoutVideoDetailAdBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_video_detail_ad is invalid. Received: " + tag);
                case 5:
                    if ("layout/layout_vip_view_0".equals(tag)) {
                        return new LayoutVipViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_vip_view is invalid. Received: " + tag);
            }
        }
        // Layout ids without a local code give null, not an error.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The form that takes several root views returns null for every layout id.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag maps to 0, the same value that layoutCodes uses for a layout it
        // does not know.
        if (tag == null) {
            return 0;
        }
        // For example, "layout/layout_vip_view_0" gives R.layout.layout_vip_view.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for a missing key, so any id other than 0 and 1 gives null.
        return InnerBrLookup.sKeys.get(localId);
    }

    public static class InnerBrLookup {
        /**
         * Binding variable ids 0 and 1 with the names that convertBrIdToString returns for them.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(2);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "m");
        }
    }

    public static class InnerLayoutIdLookup {
        /**
         * The reverse of the tag checks in getDataBinder: each accepted tag maps to its layout id,
         * with one entry for each of the five layouts.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

        static {
            sKeys.put("layout/activity_user_code_0", R.layout.activity_user_code);
            sKeys.put("layout/item_up_recommed_0", R.layout.item_up_recommed);
            sKeys.put("layout/layout_head_view_0", R.layout.layout_head_view);
            sKeys.put("layout/layout_video_detail_ad_0", R.layout.layout_video_detail_ad);
            sKeys.put("layout/layout_vip_view_0", R.layout.layout_vip_view);
        }
    }
}
