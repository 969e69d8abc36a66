/*
 * Resolves this module's data-binding layouts to their binding classes. getDataBinder takes a
 * layout resource id and an inflated root view, looks the id up in layoutCodes, checks the root's
 * tag against the expected string and builds the matching Impl class. getLayoutId does the
 * reverse, from a tag string to a layout id, and convertBrIdToString turns a variable id into its
 * name. collectDependencies lists the other modules' mappers, which handle layouts this one does
 * not know. The fifteen layouts must agree across layoutCodes, the switch and InnerLayoutIdLookup,
 * so adding one needs a new code, case and tag entry.
 */
package app.feature.module_comic;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.a.module_comic.databinding.ActSearchComicLayoutBindingImpl;
import app.a.module_comic.databinding.ActivityArticleBindingImpl;
import app.a.module_comic.databinding.ActivityComicBindingImpl;
import app.a.module_comic.databinding.ActivityComicDetailBindingImpl;
import app.a.module_comic.databinding.FgmComicHomeLayoutBindingImpl;
import app.a.module_comic.databinding.FgmSquareChildLayoutBindingImpl;
import app.a.module_comic.databinding.FragmentComicBindingImpl;
import app.a.module_comic.databinding.FragmentComicListBindingImpl;
import app.a.module_comic.databinding.FragmentReaderListBindingImpl;
import app.a.module_comic.databinding.ItemCmoicComicLayoutBindingImpl;
import app.a.module_comic.databinding.ItemComicLayoutBindingImpl;
import app.a.module_comic.databinding.ItemFictionLayoutBindingImpl;
import app.a.module_comic.databinding.ItemFlexLabelComicBindingImpl;
import app.a.module_comic.databinding.ItemSearchComicLayoutBindingImpl;
import app.a.module_comic.databinding.ItemSearchFictionLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps R.layout ids to local codes 1 to 15. SparseIntArray.get returns 0 for an id not put
     * here, and getDataBinder relies on that to skip layouts from other modules.
     */
    public static final SparseIntArray layoutCodes = new SparseIntArray(15);

    static {
        // Codes only pick a switch case and are never shown to callers. They must be unique and
        // above 0.
        layoutCodes.put(R.layout.act_search_comic_layout, 1);
        layoutCodes.put(R.layout.activity_article, 2);
        layoutCodes.put(R.layout.activity_comic, 3);
        layoutCodes.put(R.layout.activity_comic_detail, 4);
        layoutCodes.put(R.layout.fgm_comic_home_layout, 5);
        layoutCodes.put(R.layout.fgm_square_child_layout, 6);
        layoutCodes.put(R.layout.fragment_comic, 7);
        layoutCodes.put(R.layout.fragment_comic_list, 8);
        layoutCodes.put(R.layout.fragment_reader_list, 9);
        layoutCodes.put(R.layout.item_cmoic_comic_layout, 10);
        layoutCodes.put(R.layout.item_comic_layout, 11);
        layoutCodes.put(R.layout.item_fiction_layout, 12);
        layoutCodes.put(R.layout.item_flex_label_comic, 13);
        layoutCodes.put(R.layout.item_search_comic_layout, 14);
        layoutCodes.put(R.layout.item_search_fiction_layout, 15);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity matches the five mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        // The data-binding library's base adapters mapper. The next four are the common, resource,
        // adapter-library and brv mappers.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.obnelix.lib_common.DataBinderMapperImpl());
        result.add(new com.obnelix.lib_resource.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.drake.brv.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id from another module gives 0 here, and the method returns null so another
        // mapper can handle it.
        int localizedLayoutId = layoutCodes.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is the string the data-binding build step writes onto a binding layout's
            // root. It must equal the exact string in the matching case below.
            final Object tag = view.getTag();
            // A root without a tag was not inflated from a binding layout. That throws here
            // instead of returning null, because the layout id did belong to this module.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1:
                    // Trace: R.layout.act_search_comic_layout gives code 1, the root tag must be
                    // "layout/act_search_comic_layout_0", and the result is
                    // ActSearchComicLayoutBindingImpl. Any other tag reaches the throw below with
                    // the received tag in its message.
                    if ("layout/act_search_comic_layout_0".equals(tag)) {
                        return new ActSearchComicLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_search_comic_layout is invalid. Received: " + tag);
                case 2:
                    if ("layout/activity_article_0".equals(tag)) {
                        return new ActivityArticleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_article is invalid. Received: " + tag);
                case 3:
                    // R.layout.activity_comic is the layout ComicActivity returns from
                    // getLayoutResId2, so that screen's binding is built here.
                    if ("layout/activity_comic_0".equals(tag)) {
                        return new ActivityComicBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_comic is invalid. Received: " + tag);
                case 4:
                    // ComicDetailActivity's layout, whose binding holds the reader list, the
                    // pager, the slider and the chapter buttons.
                    if ("layout/activity_comic_detail_0".equals(tag)) {
                        return new ActivityComicDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_comic_detail is invalid. Received: " + tag);
                case 5:
                    // Each case has the same shape: one matching tag returns a new binding, and
                    // anything else throws.
                    if ("layout/fgm_comic_home_layout_0".equals(tag)) {
                        return new FgmComicHomeLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fgm_comic_home_layout is invalid. Received: " + tag);
                case 6:
                    if ("layout/fgm_square_child_layout_0".equals(tag)) {
                        return new FgmSquareChildLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fgm_square_child_layout is invalid. Received: " + tag);
                case 7:
                    if ("layout/fragment_comic_0".equals(tag)) {
                        return new FragmentComicBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_comic is invalid. Received: " + tag);
                case 8:
                    if ("layout/fragment_comic_list_0".equals(tag)) {
                        return new FragmentComicListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_comic_list is invalid. Received: " + tag);
                case 9:
                    if ("layout/fragment_reader_list_0".equals(tag)) {
                        return new FragmentReaderListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_reader_list is invalid. Received: " + tag);
                case 10:
                    // Layout, tag and class names are spelled exactly as the resource is named, so
                    // these three strings must change together.
                    if ("layout/item_cmoic_comic_layout_0".equals(tag)) {
                        return new ItemCmoicComicLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_cmoic_comic_layout is invalid. Received: " + tag);
                case 11:
                    if ("layout/item_comic_layout_0".equals(tag)) {
                        return new ItemComicLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_comic_layout is invalid. Received: " + tag);
                case 12:
                    if ("layout/item_fiction_layout_0".equals(tag)) {
                        return new ItemFictionLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_fiction_layout is invalid. Received: " + tag);
                case 13:
                    if ("layout/item_flex_label_comic_0".equals(tag)) {
                        return new ItemFlexLabelComicBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_flex_label_comic is invalid. Received: " + tag);
                case 14:
                    if ("layout/item_search_comic_layout_0".equals(tag)) {
                        return new ItemSearchComicLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_search_comic_layout is invalid. Received: " + tag);
                case 15:
                    // Code 15 is the last one; layoutCodes holds exactly these fifteen, so every
                    // code it returns has a case.
                    if ("layout/item_search_fiction_layout_0".equals(tag)) {
                        return new ItemSearchFictionLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_search_fiction_layout is invalid. Received: " + tag);
            }
        }
        // Reached only when layoutCodes returned 0, because every case either returns or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Every multi-view request returns null here, leaving those layouts to the other mappers.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same answer as an unknown tag.
        if (tag == null) {
            return 0;
        }
        // For example, "layout/activity_comic_0" gives R.layout.activity_comic, and a tag from
        // another module gives 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // 0 gives "_all" and 1 gives "m", matching the BR constants. Any other id gets null from
        // SparseArray.get.
        return InnerBrLookup.sKeys.get(localId);
    }

    public static class InnerBrLookup {
        /**
         * The capacity of 2 matches the two variable ids this module declares.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(2);

        static {
            // These names must stay in step with the BR class.
            sKeys.put(0, "_all");
            sKeys.put(1, "m");
        }
    }

    public static class InnerLayoutIdLookup {
        /**
         * The capacity of 15 matches the fifteen tag entries below.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

        static {
            // These keys are the same tag strings getDataBinder compares against, so a renamed
            // layout needs both places updated.
            sKeys.put("layout/act_search_comic_layout_0", R.layout.act_search_comic_layout);
            sKeys.put("layout/activity_article_0", R.layout.activity_article);
            sKeys.put("layout/activity_comic_0", R.layout.activity_comic);
            sKeys.put("layout/activity_comic_detail_0", R.layout.activity_comic_detail);
            sKeys.put("layout/fgm_comic_home_layout_0", R.layout.fgm_comic_home_layout);
            sKeys.put("layout/fgm_square_child_layout_0", R.layout.fgm_square_child_layout);
            sKeys.put("layout/fragment_comic_0", R.layout.fragment_comic);
            sKeys.put("layout/fragment_comic_list_0", R.layout.fragment_comic_list);
            sKeys.put("layout/fragment_reader_list_0", R.layout.fragment_reader_list);
            sKeys.put("layout/item_cmoic_comic_layout_0", R.layout.item_cmoic_comic_layout);
            sKeys.put("layout/item_comic_layout_0", R.layout.item_comic_layout);
            sKeys.put("layout/item_fiction_layout_0", R.layout.item_fiction_layout);
            sKeys.put("layout/item_flex_label_comic_0", R.layout.item_flex_label_comic);
            sKeys.put("layout/item_search_comic_layout_0", R.layout.item_search_comic_layout);
            // Each value is the same R.layout id that layoutCodes maps, so the two tables describe
            // the same fifteen layouts.
            sKeys.put("layout/item_search_fiction_layout_0", R.layout.item_search_fiction_layout);
        }
    }
}
