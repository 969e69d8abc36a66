/*
 * Supplies one ViewPager2 page per AiCategoryResponse. Each page is a new AiVideoPic2Fragment
 * whose arguments carry the owning fragment's aiType, the category name and the page position.
 */
package app.teldevo.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obnelix.lib_common.entity.AiCategoryResponse

class CategoryPagerAdapter(
    private val categories: ArrayList<AiCategoryResponse>,
    private val fragment: AiCategoryFragment,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * An empty list yields no pages. The list is kept by reference, so changes made to it
     * elsewhere change the count.
     */
    override fun getItemCount(): Int = categories.size
    override fun createFragment(position: Int): Fragment {
        return AiVideoPic2Fragment().apply {
            arguments = Bundle().also {
                // aiType is read from the owning fragment when the page is created, not when the
                // adapter was built.
                it.putInt(typeArgKey,fragment.aiType)
                it.putString("categoryName", categories[position].categoryName)
                it.putInt("index", position)
            }
        }
    }
}
