/*
 * Maps this module's data-binding layouts to their generated binding classes. A static table turns
 * a layout resource id into a local index from 1 to 13. getDataBinder uses that index to check the
 * view's tag and build the matching binding. getLayoutId does the reverse, turning a tag back into
 * a resource id. collectDependencies lists the mappers of other modules for lookups this class
 * returns null for. Two more tables, the layout lookup and the binding-variable name lookup, must
 * stay in step with the switch and with each other.
 */
package app.ai.teldevo;

import util.MessageFormatter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.a.teldevo.databinding.ActAiMainLayoutBindingImpl;
import app.a.teldevo.databinding.ActUpLoadPicLayoutBindingImpl;
import app.a.teldevo.databinding.ActivityAiClearBindingImpl;
import app.a.teldevo.databinding.ActivityAiListBindingImpl;
import app.a.teldevo.databinding.FgmAiCategoryHomeLayoutBindingImpl;
import app.a.teldevo.databinding.FgmAiVideoPicLayoutBindingImpl;
import app.a.teldevo.databinding.FgmDiyFaceLayoutBindingImpl;
import app.a.teldevo.databinding.FragmentAiBindingImpl;
import app.a.teldevo.databinding.FragmentAiClearBindingImpl;
import app.a.teldevo.databinding.FragmentAiListBindingImpl;
import app.a.teldevo.databinding.FragmentAiListItemBindingImpl;
import app.a.teldevo.databinding.FragmentAiListVideoPicBindingImpl;
import app.a.teldevo.databinding.FragmentAiVideoPicBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 6 matches the six mappers added below, so the list never grows.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.obnelix.lib_common.DataBinderMapperImpl());
        result.add(new com.obnelix.lib_resource.DataBinderMapperImpl());
        result.add(new com.obnelix.module_shortvideo.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.drake.brv.DataBinderMapperImpl());
        return result;
    }
    /**
     * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key. That keeps
     * 0 free to mean a layout that does not belong to this module.
     */
    private static final int LAYOUT_ACTAIMAINLAYOUT = 1;
    private static final int LAYOUT_ACTUPLOADPICLAYOUT = 2;
    private static final int LAYOUT_ACTIVITYAICLEAR = 3;
    private static final int LAYOUT_ACTIVITYAILIST = 4;
    private static final int LAYOUT_FGMAICATEGORYHOMELAYOUT = 5;
    private static final int LAYOUT_FGMAIVIDEOPICLAYOUT = 6;
    private static final int LAYOUT_FGMDIYFACELAYOUT = 7;
    private static final int LAYOUT_FRAGMENTAI = 8;
    private static final int LAYOUT_FRAGMENTAICLEAR = 9;
    private static final int LAYOUT_FRAGMENTAILIST = 10;
    private static final int LAYOUT_FRAGMENTAILISTITEM = 11;
    private static final int LAYOUT_FRAGMENTAILISTVIDEOPIC = 12;
    private static final int LAYOUT_FRAGMENTAIVIDEOPIC = 13;

    /**
     * Keyed by layout resource id, with the local index as the value. There are 13 entries, the
     * same set as InnerLayoutIdLookup, so adding a layout means updating both tables and adding a
     * switch case.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_ai_main_layout, LAYOUT_ACTAIMAINLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_up_load_pic_layout, LAYOUT_ACTUPLOADPICLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_clear, LAYOUT_ACTIVITYAICLEAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_list, LAYOUT_ACTIVITYAILIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fgm_ai_category_home_layout, LAYOUT_FGMAICATEGORYHOMELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fgm_ai_video_pic_layout, LAYOUT_FGMAIVIDEOPICLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fgm_diy_face_layout, LAYOUT_FGMDIYFACELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai, LAYOUT_FRAGMENTAI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_clear, LAYOUT_FRAGMENTAICLEAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_list, LAYOUT_FRAGMENTAILIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_list_item, LAYOUT_FRAGMENTAILISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_list_video_pic, LAYOUT_FRAGMENTAILISTVIDEOPIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_video_pic, LAYOUT_FRAGMENTAIVIDEOPIC);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layoutId yields 0, which skips the whole block and falls through to return
        // null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A null tag stops a layout owned by this module before any binding is built. Layouts
            // not in the table never reach this check.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the tag "layout/<name>_0" for its own layout. For example,
            // R.layout.fragment_ai maps to index 8, needs the tag "layout/fragment_ai_0", and
            // builds a FragmentAiBindingImpl. Any other non-null tag throws an
            // IllegalArgumentException naming the layout and the tag it received.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTAIMAINLAYOUT: {
                    if ("layout/act_ai_main_layout_0".equals(tag)) {
                        return new ActAiMainLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for act_ai_main_layout is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTUPLOADPICLAYOUT: {
                    if ("layout/act_up_load_pic_layout_0".equals(tag)) {
                        return new ActUpLoadPicLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for act_up_load_pic_layout is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYAICLEAR: {
                    if ("layout/activity_ai_clear_0".equals(tag)) {
                        return new ActivityAiClearBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_ai_clear is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYAILIST: {
                    if ("layout/activity_ai_list_0".equals(tag)) {
                        return new ActivityAiListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_ai_list is invalid. Received: ", tag));
                }
                case  LAYOUT_FGMAICATEGORYHOMELAYOUT: {
                    if ("layout/fgm_ai_category_home_layout_0".equals(tag)) {
                        return new FgmAiCategoryHomeLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for fgm_ai_category_home_layout is invalid. Received: ", tag));
                }
                case  LAYOUT_FGMAIVIDEOPICLAYOUT: {
                    if ("layout/fgm_ai_video_pic_layout_0".equals(tag)) {
                        return new FgmAiVideoPicLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for fgm_ai_video_pic_layout is invalid. Received: ", tag));
                }
                case  LAYOUT_FGMDIYFACELAYOUT: {
                    if ("layout/fgm_diy_face_layout_0".equals(tag)) {
                        return new FgmDiyFaceLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for fgm_diy_face_layout is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTAI: {
                    if ("layout/fragment_ai_0".equals(tag)) {
                        return new FragmentAiBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for fragment_ai is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTAICLEAR: {
                    if ("layout/fragment_ai_clear_0".equals(tag)) {
                        return new FragmentAiClearBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for fragment_ai_clear is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTAILIST: {
                    if ("layout/fragment_ai_list_0".equals(tag)) {
                        return new FragmentAiListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for fragment_ai_list is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTAILISTITEM: {
                    if ("layout/fragment_ai_list_item_0".equals(tag)) {
                        return new FragmentAiListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for fragment_ai_list_item is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTAILISTVIDEOPIC: {
                    if ("layout/fragment_ai_list_video_pic_0".equals(tag)) {
                        return new FragmentAiListVideoPicBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for fragment_ai_list_video_pic is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTAIVIDEOPIC: {
                    if ("layout/fragment_ai_video_pic_0".equals(tag)) {
                        return new FragmentAiVideoPicBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for fragment_ai_video_pic is invalid. Received: ", tag));
                }
            }
        }
        // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP. A null result tells
        // the caller this mapper does not handle the layout.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read, so that read cannot go out
        // of bounds.
        if(views == null || views.length == 0) {
            return null;
        }
        // For a known layout, only the first view's tag is checked for null. No binding is built
        // from an array here, so every path in this method ends in null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
        // A null tag gives 0, the same value as an unknown tag, so callers can read 0 as "not a
        // layout of this module".
        if (tag == null) {
            return 0;
        }
        // This inverts the tag check in getDataBinder. For example, "layout/fragment_ai_list_0"
        // returns R.layout.fragment_ai_list. A missing key gives null, which becomes 0 instead of
        // being unboxed and throwing.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only ids 0 and 1 are present, and SparseArray.get returns null for any other id.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Names of binding variables by id. Id 0 maps to "_all" and id 1 maps to "m".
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
         * The initial capacity of 13 equals the number of tags put below. Each key has the same
         * "layout/<name>_0" form that getDataBinder checks for.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

        static {
            sKeys.put("layout/act_ai_main_layout_0", R.layout.act_ai_main_layout);
            sKeys.put("layout/act_up_load_pic_layout_0", R.layout.act_up_load_pic_layout);
            sKeys.put("layout/activity_ai_clear_0", R.layout.activity_ai_clear);
            sKeys.put("layout/activity_ai_list_0", R.layout.activity_ai_list);
            sKeys.put("layout/fgm_ai_category_home_layout_0", R.layout.fgm_ai_category_home_layout);
            sKeys.put("layout/fgm_ai_video_pic_layout_0", R.layout.fgm_ai_video_pic_layout);
            sKeys.put("layout/fgm_diy_face_layout_0", R.layout.fgm_diy_face_layout);
            sKeys.put("layout/fragment_ai_0", R.layout.fragment_ai);
            sKeys.put("layout/fragment_ai_clear_0", R.layout.fragment_ai_clear);
            sKeys.put("layout/fragment_ai_list_0", R.layout.fragment_ai_list);
            sKeys.put("layout/fragment_ai_list_item_0", R.layout.fragment_ai_list_item);
            sKeys.put("layout/fragment_ai_list_video_pic_0", R.layout.fragment_ai_list_video_pic);
            sKeys.put("layout/fragment_ai_video_pic_0", R.layout.fragment_ai_video_pic);
        }
    }
}
