/*
 * Data binding's lookup for this module's eight layouts: getDataBinder turns a layout id and its
 * root view's tag into the matching binding class, and getLayoutId maps a tag back to a layout id.
 * Ids it does not know give null or 0, and collectDependencies lists the mappers for the library
 * modules, which cover the rest. layoutCodes, the switch and InnerLayoutIdLookup must list the
 * same layouts and tags: a layout in only some of them either falls through to null or throws.
 */
package com.obnelix.module_im;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obnelix.module_im.databinding.ActivityChatBindingImpl;
import com.obnelix.module_im.databinding.ActivityChatNewBindingImpl;
import com.obnelix.module_im.databinding.ActivityChatRoomBindingImpl;
import com.obnelix.module_im.databinding.ActivityMessageBindingImpl;
import com.obnelix.module_im.databinding.ActivityV2LikeOrCommentOrNoticeBindingImpl;
import com.obnelix.module_im.databinding.ActivityV2MessageBindingImpl;
import com.obnelix.module_im.databinding.FragmentGroupChatBindingImpl;
import com.obnelix.module_im.databinding.FragmentLikeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Layout resource id to case code 1 to 8; the codes only need to be unique and positive, since
     * a missing id reads back as 0.
     */
    public static final SparseIntArray layoutCodes = new SparseIntArray(8);

    static {
        layoutCodes.put(R.layout.activity_chat, 1);
        layoutCodes.put(R.layout.activity_chat_new, 2);
        layoutCodes.put(R.layout.activity_chat_room, 3);
        layoutCodes.put(R.layout.activity_message, 4);
        layoutCodes.put(R.layout.activity_v2_like_or_comment_or_notice, 5);
        layoutCodes.put(R.layout.activity_v2_message, 6);
        layoutCodes.put(R.layout.fragment_group_chat, 7);
        layoutCodes.put(R.layout.fragment_like, 8);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.obnelix.lib_common.DataBinderMapperImpl());
        // Includes lib_resource's mapper, the one that binds layout_toolbar, which
        // activity_v2_message includes.
        result.add(new com.obnelix.lib_resource.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.drake.brv.DataBinderMapperImpl());
        return result;
    }

    /**
     * Needs the root view, whose tag both picks and checks the binding class.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Worked example: R.layout.activity_chat_room gives code 3, so the view's tag must be
        // "layout/activity_chat_room_0" to get an ActivityChatRoomBindingImpl.
        int localizedLayoutId = layoutCodes.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A layout of this module whose root has no tag throws here rather than falling
            // through to null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case either returns its binding or throws, so a known layout never reaches the
            // null return below.
            switch (localizedLayoutId) {
                case 1:
                    if ("layout/activity_chat_0".equals(tag)) {
                        return new ActivityChatBindingImpl(component, view);
                    }
                    // A mismatched tag throws, naming the layout and the tag received, instead of
                    // returning null.
                    throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
                case 2:
                    if ("layout/activity_chat_new_0".equals(tag)) {
                        return new ActivityChatNewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_chat_new is invalid. Received: " + tag);
                case 3:
                    if ("layout/activity_chat_room_0".equals(tag)) {
                        return new ActivityChatRoomBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_chat_room is invalid. Received: " + tag);
                case 4:
                    if ("layout/activity_message_0".equals(tag)) {
                        return new ActivityMessageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
                case 5:
                    if ("layout/activity_v2_like_or_comment_or_notice_0".equals(tag)) {
                        return new ActivityV2LikeOrCommentOrNoticeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_v2_like_or_comment_or_notice is invalid. Received: " + tag);
                case 6:
                    if ("layout/activity_v2_message_0".equals(tag)) {
                        return new ActivityV2MessageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_v2_message is invalid. Received: " + tag);
                case 7:
                    if ("layout/fragment_group_chat_0".equals(tag)) {
                        return new FragmentGroupChatBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_group_chat is invalid. Received: " + tag);
                // Last code in layoutCodes; a ninth layout needs a case here as well as entries in
                // both tables.
                case 8:
                    if ("layout/fragment_like_0".equals(tag)) {
                        return new FragmentLikeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_like is invalid. Received: " + tag);
            }
        }
        // Reached only for ids outside layoutCodes, such as a layout from a dependency module.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No multi-root case exists; every layout id gives null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag counts as unknown and yields 0.
        if (tag == null) {
            return 0;
        }
        // Reverse of the switch: "layout/fragment_like_0" gives R.layout.fragment_like, and an
        // unknown tag gives 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids outside the table come back null from SparseArray.get.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Binding-variable id to name; id 0 is _all.
     */
    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(2);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "m");
        }
    }

    public static class InnerLayoutIdLookup {
        /**
         * Eight entries, one per tag checked in getDataBinder.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

        static {
            sKeys.put("layout/activity_chat_0", R.layout.activity_chat);
            sKeys.put("layout/activity_chat_new_0", R.layout.activity_chat_new);
            sKeys.put("layout/activity_chat_room_0", R.layout.activity_chat_room);
            sKeys.put("layout/activity_message_0", R.layout.activity_message);
            sKeys.put("layout/activity_v2_like_or_comment_or_notice_0", R.layout.activity_v2_like_or_comment_or_notice);
            sKeys.put("layout/activity_v2_message_0", R.layout.activity_v2_message);
            sKeys.put("layout/fragment_group_chat_0", R.layout.fragment_group_chat);
            sKeys.put("layout/fragment_like_0", R.layout.fragment_like);
        }
    }
}
