/*
 * Supplies a ViewPager2 with one ComicListFragment per label in tabList, built from that label's
 * second and third category ids, with comicType passed through.
 */
package app.a.module_comic.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.a.module_comic.fragment.ComicListFragment
import com.obnelix.lib_common.entity.MediaLabelResponse

/**
 * 漫画首页每个三级分类一页
 */
class ComicHomeVpAdapter(
    val tabList: List<MediaLabelResponse>, fm: FragmentManager, lifecycle: Lifecycle,
    val type: Int, val comicType: Int
) : FragmentStateAdapter(fm, lifecycle) {

    override fun getItemCount() = tabList.size

    override fun createFragment(position: Int): Fragment = tabList[position].let {
        // A type of 0 is passed on as 1, and any other type passes through unchanged: 0 gives 1,
        // and 3 gives 3.
        ComicListFragment.newInstance("", it.secondCategoryId, it.thirdCategoryId, comicType, if (type == 0) 1 else type)
    }
}
