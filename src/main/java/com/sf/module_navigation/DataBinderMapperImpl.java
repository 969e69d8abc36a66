/*
 * Maps this module's layouts to their data binding classes. layoutCodes turns a layout id into a
 * local code from 1 to 4. getDataBinder then checks the root view's tag against the expected
 * "layout/<name>_0" and builds the matching binding. It returns null for layouts it does not know,
 * and collectDependencies lists the library mappers where data binding can look for them.
 * getLayoutId and convertBrIdToString answer the reverse lookups from the two inner tables.
 */
package com.sf.module_navigation;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sf.module_navigation.databinding.ActivityNavigationDetailBindingImpl;
import com.sf.module_navigation.databinding.FragmentNavigationItemBindingImpl;
import com.sf.module_navigation.databinding.FragmentNavigationItemType2BindingImpl;
import com.sf.module_navigation.databinding.FragmentNavigationBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * An unmapped layout id reads as 0, which getDataBinder treats as not this module's.
     */
    public static final SparseIntArray layoutCodes = new SparseIntArray(4);

    static {
        layoutCodes.put(R.layout.activity_navigation_detail, 1);
        layoutCodes.put(R.layout.fragment_navigation_item, 2);
        layoutCodes.put(R.layout.fragment_navigation_item_type2, 3);
        layoutCodes.put(R.layout.fragment_navigation, 4);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 5 matches the five mappers added.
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
        // SparseIntArray.get returns 0 for a missing key, so only codes above 0 go on.
        int localizedLayoutId = layoutCodes.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A view without a binding tag cannot be matched, so it throws rather than returning
            // null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1:
                    // The tag must name the same layout as the id. For example, a view tagged for
                    // fragment_navigation passed with the id of activity_navigation_detail throws.
                    if ("layout/activity_navigation_detail_0".equals(tag)) {
                        return new ActivityNavigationDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_navigation_detail is invalid. Received: " + tag);
                case 2:
                    if ("layout/fragment_navigation_item_0".equals(tag)) {
                        return new FragmentNavigationItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_navigation_item is invalid. Received: " + tag);
                case 3:
                    if ("layout/fragment_navigation_item_type2_0".equals(tag)) {
                        return new FragmentNavigationItemType2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_navigation_item_type2 is invalid. Received: " + tag);
                case 4:
                    if ("layout/fragment_navigation_0".equals(tag)) {
                        return new FragmentNavigationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_navigation is invalid. Received: " + tag);
            }
        }
        // null means the layout is not one of this module's.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several root views are not mapped here, so this always answers null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag gives 0, for example "layout/unknown_0".
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // An unknown id gives null, as SparseArray.get does for a missing key.
        return InnerBrLookup.sKeys.get(localId);
    }

    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(2);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "m");
        }
    }

    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

        static {
            sKeys.put("layout/activity_navigation_detail_0", R.layout.activity_navigation_detail);
            sKeys.put("layout/fragment_navigation_item_0", R.layout.fragment_navigation_item);
            sKeys.put("layout/fragment_navigation_item_type2_0", R.layout.fragment_navigation_item_type2);
            sKeys.put("layout/fragment_navigation_0", R.layout.fragment_navigation);
        }
    }
}
