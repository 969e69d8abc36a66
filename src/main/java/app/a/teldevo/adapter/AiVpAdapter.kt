/*
 * Supplies four fragment pages to a ViewPager2, creating each on demand by position. Page 1 gets
 * aiType 2 and page 2 gets param1 1 in its arguments, and every position from 3 up falls to
 * AiDiyFragment.
 */
package app.a.teldevo.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.teldevo.fragment.AiCategoryFragment
import app.teldevo.fragment.AiClearFragment
import app.teldevo.fragment.AiDiyFragment
import app.teldevo.fragment.AiVideoPicFragment

/**
 * Pages of the AI screen: undress, video face swap (type 2), photo face swap (type 1), DIY face.
 */
class AiVpAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Keep this count in step with the branches of createFragment, because positions are only
     * requested below it.
     */
    override fun getItemCount(): Int = 4

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> AiClearFragment()
        1 -> AiCategoryFragment().apply { arguments = Bundle().apply { putInt("aiType", 2) } }
        2 -> AiVideoPicFragment().apply { arguments = Bundle().apply { putInt("param1", 1) } }
        else -> AiDiyFragment()
    }
}
