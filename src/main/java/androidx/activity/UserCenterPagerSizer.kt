package androidx.activity

import com.obnelix.module_main.user.V3UserCenterActivity

/**
 * Work posted to a view once it is laid out; [kind] says which.
 */
class UserCenterPagerSizer(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // user centre: the post pager fills the content below the pinned tabs
            6 -> with((target as V3UserCenterActivity).mBinding) {
                val lp = viewPager.layoutParams
                lp.height = contentView.height - tabLayout.height
                viewPager.layoutParams = lp
            }
        }
    }
}
