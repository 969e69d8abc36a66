/*
 * Maps this app module's three layouts to their binding classes and lists the mappers of the
 * libraries it depends on. getDataBinder turns a layout id into a local code through layoutCodes,
 * then checks the root view's tag before building the binding. getLayoutId goes the other way,
 * from tag string to layout id, through InnerLayoutIdLookup. convertBrIdToString reads names from
 * InnerBrLookup.
 */
package com.norbenix.linfder;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norbenix.linfder.databinding.ActivityChangeLogoBindingImpl;
import com.norbenix.linfder.databinding.ActivityMainBindingImpl;
import com.norbenix.linfder.databinding.ActivitySplashBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local codes start at 1 because SparseIntArray.get answers 0 for a missing key, which
     * getDataBinder reads as a layout that does not belong here.
     */
    public static final SparseIntArray layoutCodes = new SparseIntArray(3);

    static {
        layoutCodes.put(R.layout.activity_change_logo, 1);
        layoutCodes.put(R.layout.activity_splash, 2);
        layoutCodes.put(R.layout.activity_main, 3);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The five mappers of the dependent libraries, with capacity sized to exactly that count.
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
        int localizedLayoutId = layoutCodes.get(layoutId);
        // Any layout not in layoutCodes falls through to null.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A root without its layout tag cannot be matched to a binding, so it fails at once.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1:
                    // Only the exact tag string for this layout is accepted; any other tag throws
                    // rather than building a binding over the wrong views.
                    if ("layout/activity_change_logo_0".equals(tag)) {
                        return new ActivityChangeLogoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_change_logo is invalid. Received: " + tag);
                case 2:
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new ActivitySplashBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                case 3:
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returns null for every layout, so none of them is bound across several root views.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            // Zero signals an unknown tag, the same answer as a tag missing from the map.
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray gives null for an id that is not in the table.
        return InnerBrLookup.sKeys.get(localId);
    }

    public static class InnerBrLookup {
        /**
         * Index 0 holds "_all", the id that means every property changed.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(2);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "m");
        }
    }

    public static class InnerLayoutIdLookup {
        /**
         * The inverse of the tag checks in getDataBinder: each tag string maps back to its layout
         * resource.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

        static {
            sKeys.put("layout/activity_change_logo_0", R.layout.activity_change_logo);
            sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
        }
    }
}
