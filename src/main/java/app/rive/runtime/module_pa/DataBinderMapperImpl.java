/*
 * Resolves this module's eight data-binding layouts to their generated binding classes.
 * layoutCodes turns a layout resource id into a local code from 1 to 8. getDataBinder uses that
 * code to pick a case, checks that the root view's tag matches the expected string, and builds the
 * binding. getLayoutId works the other way, from a tag back to a resource id. collectDependencies
 * lists the mappers of the libraries this module depends on.
 */
package app.rive.runtime.module_pa;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.rive.runtime.module_pa.databinding.ActQlChatDetailLayoutBindingImpl;
import app.rive.runtime.module_pa.databinding.ActivityPaAppointmentBindingImpl;
import app.rive.runtime.module_pa.databinding.ActivityPaDetailBindingImpl;
import app.rive.runtime.module_pa.databinding.ActivityQingLouDetailBindingImpl;
import app.rive.runtime.module_pa.databinding.FragmentPaBindingImpl;
import app.rive.runtime.module_pa.databinding.FragmentPaItemBindingImpl;
import app.rive.runtime.module_pa.databinding.LayoutBannerHeadPaBindingImpl;
import app.rive.runtime.module_pa.databinding.LayoutQinglouDetailBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps a layout resource id to a local code. SparseIntArray.get returns 0 for a missing key,
     * so 0 means "not a layout of this module", and both getDataBinder overloads test for a code
     * above 0.
     */
    public static final SparseIntArray layoutCodes = new SparseIntArray(8);

    static {
        // Each code here must match a case in getDataBinder, and the layout's tag must also be
        // added to InnerLayoutIdLookup, or the layout will not resolve.
        layoutCodes.put(R.layout.act_ql_chat_detail_layout, 1);

        layoutCodes.put(R.layout.activity_pa_appointment, 2);

        layoutCodes.put(R.layout.activity_pa_detail, 3);

        layoutCodes.put(R.layout.activity_qing_lou_detail, 4);

        layoutCodes.put(R.layout.fragment_pa, 5);

        layoutCodes.put(R.layout.fragment_pa_item, 6);

        layoutCodes.put(R.layout.layout_banner_head_pa, 7);

        layoutCodes.put(R.layout.layout_qinglou_detail, 8);

    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 5 matches the five mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.obnelix.lib_common.DataBinderMapperImpl());
        result.add(new com.obnelix.lib_resource.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.drake.brv.DataBinderMapperImpl());
        return result;
    }

    /**
     * Example: R.layout.fragment_pa gives code 5, the tag must equal "layout/fragment_pa_0", and
     * the result is a new FragmentPaBindingImpl. A layout id missing from layoutCodes falls
     * through to return null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutCodes.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root view has no tag fails with a RuntimeException instead of
            // returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // In every case, a non-null tag that differs from the expected string throws
            // IllegalArgumentException, and the message includes the tag that was received.
            switch(localizedLayoutId) {
                case  1: {
                    if("layout/act_ql_chat_detail_layout_0".equals(tag)) {
                        return new ActQlChatDetailLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_ql_chat_detail_layout is invalid. Received: " + tag);
                }
                case  2: {
                    if("layout/activity_pa_appointment_0".equals(tag)) {
                        return new ActivityPaAppointmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pa_appointment is invalid. Received: " + tag);
                }
                case  3: {
                    if("layout/activity_pa_detail_0".equals(tag)) {
                        return new ActivityPaDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pa_detail is invalid. Received: " + tag);
                }
                case  4: {
                    if("layout/activity_qing_lou_detail_0".equals(tag)) {
                        return new ActivityQingLouDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_qing_lou_detail is invalid. Received: " + tag);
                }
                case  5: {
                    if("layout/fragment_pa_0".equals(tag)) {
                        return new FragmentPaBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pa is invalid. Received: " + tag);
                }
                case  6: {
                    if("layout/fragment_pa_item_0".equals(tag)) {
                        return new FragmentPaItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pa_item is invalid. Received: " + tag);
                }
                case  7: {
                    if("layout/layout_banner_head_pa_0".equals(tag)) {
                        return new LayoutBannerHeadPaBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_banner_head_pa is invalid. Received: " + tag);
                }
                case  8: {
                    if("layout/layout_qinglou_detail_0".equals(tag)) {
                        return new LayoutQinglouDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_qinglou_detail is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    // No layout of this module binds multiple root views; only the tag is validated.
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null here, before views[0] would be read.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutCodes.get(layoutId);
        // For a layout of this module, only a missing tag on the first view is reported; every
        // path still ends in null.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Example: "layout/fragment_pa_0" gives R.layout.fragment_pa. An unknown tag returns null
        // from the map, and the check below turns that null into 0 rather than unboxing it.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for any id other than 0 and 1, because only those two keys are stored.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Maps binding-variable ids to their names. Id 0 is stored as "_all".
     */
    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(2);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "m");
        }
    }

    /**
     * Each key has the form "layout/<name>_0", the same string getDataBinder compares against the
     * view tag. The two lists must stay in step, or getLayoutId and getDataBinder will disagree
     * about a layout.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

        static {
            sKeys.put("layout/act_ql_chat_detail_layout_0", R.layout.act_ql_chat_detail_layout);
            sKeys.put("layout/activity_pa_appointment_0", R.layout.activity_pa_appointment);
            sKeys.put("layout/activity_pa_detail_0", R.layout.activity_pa_detail);
            sKeys.put("layout/activity_qing_lou_detail_0", R.layout.activity_qing_lou_detail);
            sKeys.put("layout/fragment_pa_0", R.layout.fragment_pa);
            sKeys.put("layout/fragment_pa_item_0", R.layout.fragment_pa_item);
            sKeys.put("layout/layout_banner_head_pa_0", R.layout.layout_banner_head_pa);
            sKeys.put("layout/layout_qinglou_detail_0", R.layout.layout_qinglou_detail);
        }
    }
}
