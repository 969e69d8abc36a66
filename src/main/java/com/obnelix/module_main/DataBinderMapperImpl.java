/*
 * Turns the main module's sixteen bindable layouts into their binding classes. A layout resource
 * id is first translated through layoutCodes into a local code from 1 to 16. The root view's tag
 * is then checked against that layout's expected tag, and only a matching pair builds the binding.
 * Ids outside the table return null, and collectDependencies lists five more mappers. getLayoutId
 * and convertBrIdToString answer the reverse lookups from the two inner tables, which must stay in
 * step with layoutCodes and the switch.
 */
package com.obnelix.module_main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obnelix.module_main.databinding.ActivityActiveDetailBindingImpl;
import com.obnelix.module_main.databinding.ActivityBaoInfoBindingImpl;
import com.obnelix.module_main.databinding.ActivityPlayVideoBindingImpl;
import com.obnelix.module_main.databinding.ActivityReportBindingImpl;
import com.obnelix.module_main.databinding.ActivitySendActiveShowBindingImpl;
import com.obnelix.module_main.databinding.ActivitySendVideoBindingImpl;
import com.obnelix.module_main.databinding.ActivityThirdDynamicBindingImpl;
import com.obnelix.module_main.databinding.ActivityTrimVideoBindingImpl;
import com.obnelix.module_main.databinding.ActivityV3UserCenterBindingImpl;
import com.obnelix.module_main.databinding.FragmentActiveBindingImpl;
import com.obnelix.module_main.databinding.FragmentDynamicTopicBindingImpl;
import com.obnelix.module_main.databinding.FragmentSendBaoBindingImpl;
import com.obnelix.module_main.databinding.ItemTipChooseTagBindingImpl;
import com.obnelix.module_main.databinding.LayoutHeadDynamicUserV2BindingImpl;
import com.obnelix.module_main.databinding.LayoutUserCenterHeadBindingImpl;
import com.obnelix.module_main.databinding.PersonalHomeHeaderNewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Capacity 16 matches the sixteen entries put below. Each local code is unique and has exactly
     * one case in getDataBinder's switch. A code added here without a case would match nothing in
     * the switch and end at return null.
     */
    public static final SparseIntArray layoutCodes = new SparseIntArray(16);

    static {
        layoutCodes.put(R.layout.activity_active_detail, 1);
        layoutCodes.put(R.layout.activity_bao_info, 2);
        layoutCodes.put(R.layout.activity_play_video, 3);
        layoutCodes.put(R.layout.activity_report, 4);
        layoutCodes.put(R.layout.activity_send_active_show, 5);
        layoutCodes.put(R.layout.activity_send_video, 6);
        layoutCodes.put(R.layout.activity_third_dynamic, 7);
        layoutCodes.put(R.layout.activity_trim_video, 8);
        layoutCodes.put(R.layout.activity_v3_user_center, 9);
        layoutCodes.put(R.layout.fragment_active, 10);
        layoutCodes.put(R.layout.fragment_dynamic_topic, 11);
        layoutCodes.put(R.layout.fragment_send_bao, 12);
        layoutCodes.put(R.layout.item_tip_choose_tag, 13);
        layoutCodes.put(R.layout.layout_head_dynamic_user_v2, 14);
        layoutCodes.put(R.layout.layout_user_center_head, 15);
        layoutCodes.put(R.layout.personal_home_header_new, 16);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Five mappers: the data binding base adapters, lib_common, lib_resource, and those of the
        // com.chad.library and com.drake.brv packages. The list is built fresh on each call.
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
        // Example: R.layout.fragment_send_bao maps to 12, so case 12 expects the tag
        // layout/fragment_send_bao_0. Any layout id never put into layoutCodes reads as 0, skips
        // the whole block and returns null.
        int localizedLayoutId = layoutCodes.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                // A layout in this table must carry its tag on the root. A view without it throws
                // here instead of being passed over.
                throw new RuntimeException("view must have a tag");
            }
            // Each case returns a binding only when the tag equals layout/<name>_0 for that same
            // layout. Otherwise it throws IllegalArgumentException naming the layout and the tag
            // received, and no case falls through to the next.
            switch (localizedLayoutId) {
                case 1:
                    if ("layout/activity_active_detail_0".equals(tag)) {
                        return new ActivityActiveDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_active_detail is invalid. Received: " + tag);
                case 2:
                    if ("layout/activity_bao_info_0".equals(tag)) {
                        return new ActivityBaoInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bao_info is invalid. Received: " + tag);
                case 3:
                    if ("layout/activity_play_video_0".equals(tag)) {
                        return new ActivityPlayVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_play_video is invalid. Received: " + tag);
                case 4:
                    if ("layout/activity_report_0".equals(tag)) {
                        return new ActivityReportBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
                case 5:
                    if ("layout/activity_send_active_show_0".equals(tag)) {
                        return new ActivitySendActiveShowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_send_active_show is invalid. Received: " + tag);
                case 6:
                    if ("layout/activity_send_video_0".equals(tag)) {
                        return new ActivitySendVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_send_video is invalid. Received: " + tag);
                case 7:
                    if ("layout/activity_third_dynamic_0".equals(tag)) {
                        return new ActivityThirdDynamicBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_third_dynamic is invalid. Received: " + tag);
                case 8:
                    if ("layout/activity_trim_video_0".equals(tag)) {
                        return new ActivityTrimVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_trim_video is invalid. Received: " + tag);
                case 9:
                    if ("layout/activity_v3_user_center_0".equals(tag)) {
                        return new ActivityV3UserCenterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_v3_user_center is invalid. Received: " + tag);
                // Codes 10 to 16 cover the fragment, item and header layouts and follow the same
                // tag check as the activity codes 1 to 9.
                case 10:
                    if ("layout/fragment_active_0".equals(tag)) {
                        return new FragmentActiveBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_active is invalid. Received: " + tag);
                case 11:
                    if ("layout/fragment_dynamic_topic_0".equals(tag)) {
                        return new FragmentDynamicTopicBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dynamic_topic is invalid. Received: " + tag);
                case 12:
                    if ("layout/fragment_send_bao_0".equals(tag)) {
                        return new FragmentSendBaoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_send_bao is invalid. Received: " + tag);
                case 13:
                    if ("layout/item_tip_choose_tag_0".equals(tag)) {
                        return new ItemTipChooseTagBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_tip_choose_tag is invalid. Received: " + tag);
                case 14:
                    if ("layout/layout_head_dynamic_user_v2_0".equals(tag)) {
                        return new LayoutHeadDynamicUserV2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_head_dynamic_user_v2 is invalid. Received: " + tag);
                case 15:
                    if ("layout/layout_user_center_head_0".equals(tag)) {
                        return new LayoutUserCenterHeadBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_user_center_head is invalid. Received: " + tag);
                case 16:
                    if ("layout/personal_home_header_new_0".equals(tag)) {
                        return new PersonalHomeHeaderNewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for personal_home_header_new is invalid. Received: " + tag);
            }
        }
        // Reached only when layoutCodes has no entry for layoutId, since every matched code either
        // returns or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returns null for every layoutId, since none of the sixteen layouts is handled from an
        // array of views.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same answer as an unknown tag.
        if (tag == null) {
            return 0;
        }
        // Example: the tag layout/activity_report_0 yields R.layout.activity_report, while a tag
        // missing from the table gets null here and returns 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Local ids 0 and 1 give their names, and SparseArray.get returns null for any other id.
        return InnerBrLookup.sKeys.get(localId);
    }

    public static class InnerBrLookup {
        /**
         * Field id 0 names _all and 1 names m, the same pair as in the login module's table.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(2);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "m");
        }
    }

    public static class InnerLayoutIdLookup {
        /**
         * Reverse of layoutCodes, keyed by root tag. Each of the sixteen tags here is the one the
         * switch checks for the same layout, so getLayoutId and getDataBinder agree.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

        static {
            sKeys.put("layout/activity_active_detail_0", R.layout.activity_active_detail);
            sKeys.put("layout/activity_bao_info_0", R.layout.activity_bao_info);
            sKeys.put("layout/activity_play_video_0", R.layout.activity_play_video);
            sKeys.put("layout/activity_report_0", R.layout.activity_report);
            sKeys.put("layout/activity_send_active_show_0", R.layout.activity_send_active_show);
            sKeys.put("layout/activity_send_video_0", R.layout.activity_send_video);
            sKeys.put("layout/activity_third_dynamic_0", R.layout.activity_third_dynamic);
            sKeys.put("layout/activity_trim_video_0", R.layout.activity_trim_video);
            sKeys.put("layout/activity_v3_user_center_0", R.layout.activity_v3_user_center);
            sKeys.put("layout/fragment_active_0", R.layout.fragment_active);
            sKeys.put("layout/fragment_dynamic_topic_0", R.layout.fragment_dynamic_topic);
            sKeys.put("layout/fragment_send_bao_0", R.layout.fragment_send_bao);
            sKeys.put("layout/item_tip_choose_tag_0", R.layout.item_tip_choose_tag);
            sKeys.put("layout/layout_head_dynamic_user_v2_0", R.layout.layout_head_dynamic_user_v2);
            sKeys.put("layout/layout_user_center_head_0", R.layout.layout_user_center_head);
            sKeys.put("layout/personal_home_header_new_0", R.layout.personal_home_header_new);
        }
    }
}
