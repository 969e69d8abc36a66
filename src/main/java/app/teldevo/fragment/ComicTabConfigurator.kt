package app.teldevo.fragment

import app.a.module_comic.fragment.TabGestureListener
import app.feature.module_comic.GestureForwardTouchListener
import androidx.core.view.GestureDetectorCompat
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.obnelix.lib_common.disableTabTooltip
import com.obnelix.lib_common.entity.MediaLabelResponse

/**
 * Tabs titled by each label's thirdCategoryName, each with its own gesture detector (as
 * ListenerDispatcher.onConfigureTab). style is kept as the callers pass it.
 */
class ComicTabConfigurator(private val labels: List<MediaLabelResponse>, private val style: Int) :
    TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = labels[position].thirdCategoryName
        disableTabTooltip(tab)
        val tabView = tab.view
        val detector = GestureDetectorCompat(tabView.context, TabGestureListener(tabView, labels, position))
        tabView.setOnTouchListener(GestureForwardTouchListener(detector))
    }
}

typealias PaTabConfigurator = ComicTabConfigurator
