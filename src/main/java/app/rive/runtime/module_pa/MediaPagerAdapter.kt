/*
 * Feeds a ViewPager2 with one PaItemFragment per media label. Each page gets its label's second
 * category id, its position and a media type through the fragment's argument bundle.
 */
package app.rive.runtime.module_pa

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.obnelix.lib_common.entity.MediaLabelResponse
import com.obnelix.lib_common.enums.MediaType

class MediaPagerAdapter(
  val mediaLabels: List<MediaLabelResponse>,
  fm: FragmentManager, lifecycle: Lifecycle
) : FragmentStateAdapter(fm, lifecycle) {

    override fun createFragment(position: Int): Fragment {
        // A label whose expand is exactly "/chat" gets MediaType.QL_CHAT.code. Every other label
        // gets 4, including one whose expand is null, since that comparison is simply false.
        val mediaType = if ("/chat" == mediaLabels[position].expand) MediaType.QL_CHAT.code else 4
        val id = mediaLabels[position].secondCategoryId
        val fragment = PaItemFragment()
        val bundle = Bundle()
        bundle.putString("id", id)
        bundle.putInt("index", position)
        bundle.putInt("mediaType", mediaType)
        fragment.arguments = bundle
        return fragment
    }


    override fun getItemCount(): Int = mediaLabels.size
}
