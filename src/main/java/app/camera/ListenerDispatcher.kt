/*
 * Routes callbacks from four interfaces (BaseQuickAdapter item clicks, ClickRegistry events,
 * CallbackToFutureAdapter resolving and TabLayoutMediator tab setup) through one object. The
 * constructor's type picks a branch, and target is cast to the object that branch works on. The
 * caller must pair type with a matching target, or the cast throws ClassCastException when the
 * callback fires. Type numbers are read per interface: 0 means a PaScreenItemAdapter for item
 * clicks but a Camera2CameraControl for attachCompleter. onConfigureTab ignores type and always
 * treats target as a list of labels.
 */
package app.camera

import com.chad.library.adapter.base.listener.OnItemClickListener
import event.ClickRegistry

import android.view.View

import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.camera.core.impl.DeferrableSurface
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.GestureDetectorCompat

import app.feature.module_comic.GestureForwardTouchListener as GestureTouchListener2
import app.a.module_comic.fragment.TabGestureListener
import app.rive.runtime.module_pa.dialog.PaScreenItemAdapter

import com.obnelix.lib_common.entity.MediaLabelResponse
import com.obnelix.lib_common.entity.RecommendListResponse
import com.obnelix.lib_common.disableTabTooltip
import com.obnelix.module_mine.coin.BuyCoinActivity
import com.obnelix.module_mine.databinding.ActivityV3BecomeVipBinding
import com.obnelix.module_mine.vip.V3BecomeVipActivity
import com.obnelix.module_shortvideo.adapter.VideoTopicAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cl.module_lottery.databinding.ActivityPrizePoolBinding
import com.cl.module_lottery.prize.PrizePoolActivity
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Player
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class ListenerDispatcher(
    val target: Any,
    val type: Int
) : ClickRegistry.Listener, CallbackToFutureAdapter.Resolver<Any?>, OnItemClickListener,
    TabLayoutMediator.TabConfigurationStrategy {

    /**
     * Types 0 to 2 and the fallback branch use position to index into the target's own adapter
     * list; the adapter and view arguments are passed on only for type 3.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (type) {
            3 -> {
                val videoTopicAdapter = target as RecommendListResponse
                VideoTopicAdapter.onTopicClick(videoTopicAdapter, adapter, view, position)
            }
            0 -> {
                val dialog = target as PaScreenItemAdapter
                // Items with type 6 behave as a single choice: the clicked item's old state is
                // saved, every item is cleared, then the clicked one is set to the opposite of the
                // saved state. Example: with A checked, clicking B leaves A off and B on, and
                // clicking B again leaves none checked. Several rows can change, so the whole list
                // is refreshed.
                if (dialog.items[position].type == 6) {
                    val check = dialog.items[position].check
                    for (i in dialog.items) {
                        i.check = false
                    }

                    dialog.items[position].check = !check
                    dialog.notifyDataSetChanged()

                } else {
                    //刷新那一条
                    dialog.items[position].check = !dialog.items[position].check
                    dialog.notifyItemChanged(position)

                }
            }
            1 -> {
                val context = target as BuyCoinActivity
                context.adapter.select(position)
                val rechargePackages = context.adapter.items[position].rechargePackages
                val binding = context.binding
                // Starts from the default layout (cash tip shown, gift and empty views hidden)
                // before deciding from the selected package's rechargePackages.
                binding.imgCashTip.visibility = View.VISIBLE
                binding.llGiftContainer.visibility = View.GONE
                binding.imgEmpty.visibility = View.GONE

                // A null or empty list leaves the gift container GONE, which the check below turns
                // into the empty state.
                if (rechargePackages != null && rechargePackages.isNotEmpty()) {
                    binding.llGiftContainer.visibility = View.VISIBLE
                    binding.llVideoFace.visibility = View.GONE
                    binding.llPicFace.visibility = View.GONE
                    // packageType 4 fills the picture row and 3 the video row, and other types are
                    // skipped. If two entries share a type, the later howMany overwrites the text.
                    // A non-empty list with neither type leaves the container visible with both
                    // rows hidden.
                    for (item in rechargePackages) {
                        // 4：图片换脸，3：视频换脸
                        when (item.packageType) {
                            4 -> {
                                binding.llPicFace.visibility = View.VISIBLE
                                binding.tvPicFace.text =
                                    "图片换脸\n免费次数：${item.howMany}"
                            }
                            3 -> {
                                binding.llVideoFace.visibility = View.VISIBLE
                                binding.tvVideoFace.text =
                                    "视频换脸\n免费次数：${item.howMany}"
                            }
                        }
                    }

                }
                // The container's visibility serves as the no-packages flag: the empty image
                // replaces the cash tip.
                if (binding.llGiftContainer.visibility == View.GONE) {
                    binding.let {
                        val emptyV = binding
                        emptyV.imgEmpty.visibility = View.VISIBLE
                        emptyV.imgCashTip.visibility = View.GONE
                    }
                }
            }
            // Same gift-area logic as type 1, on the V3BecomeVipActivity layout, reading the
            // package from the adapter's data list.
            2 -> {
                val context = target as V3BecomeVipActivity
                context.adapter.selectItem(position)
                val item = context.adapter.data[position]
                val rechargePackages = item.rechargePackages
                val binding: ActivityV3BecomeVipBinding = context.binding
                binding.imgCashTip.visibility = View.VISIBLE
                binding.giftContainer.visibility = View.GONE
                binding.imgEmpty.visibility = View.GONE
                if (rechargePackages != null && rechargePackages.isNotEmpty()) {
                    binding.giftContainer.visibility = View.VISIBLE
                    binding.videoFaceLayout.visibility = View.GONE
                    binding.picFaceLayout.visibility = View.GONE
                    for (itemDto in rechargePackages) {
                        if (itemDto.packageType == 4) {
                            binding.picFaceLayout.visibility = View.VISIBLE
                            binding.picFaceText.text = "图片换脸\n免费次数：${itemDto.howMany}"
                        } else if (itemDto.packageType == 3) {
                            binding.videoFaceLayout.visibility = View.VISIBLE
                            binding.videoFaceText.text = "视频换脸\n免费次数：${itemDto.howMany}"
                        }
                    }
                }
                if (binding.giftContainer.visibility == View.GONE) {
                    binding.let {
                        val emptyVip = binding
                        emptyVip.imgEmpty.visibility = View.VISIBLE
                        emptyVip.imgCashTip.visibility = View.GONE
                    }
                }
                binding.let {
                    val templateVip = binding
                    // The discount description is set whether or not any packages were shown.
                    templateVip.descText.text = item.discountDescription
                }
            }
            else -> {
                // Every other type, including 4, lands here. Selecting a prize tab moves the pager
                // straight to the same index without a scroll animation.
                val activity = target as PrizePoolActivity
                activity.adapter.select(position)
                val binding = activity.binding as ActivityPrizePoolBinding
                binding.viewPager.setCurrentItem(position, false)
            }
        }

    }

    /**
     * Forwards one event to a listener. listener must be a Player.Listener.
     */
    override fun invoke(listener: Any) {
        // Only type 4 does anything; other types drop the event.
        when (type) {
            4 -> {
                (target as MediaMetadata).let { metadata ->
                    (listener as Player.Listener).onMediaMetadataChanged(metadata)
                }
            }
        }

    }

    /**
     * Reads labels by position, so the list needs an entry for every tab the mediator creates. The
     * tab view's touch listener is replaced with one that feeds a GestureDetectorCompat driven by
     * a TabGestureListener built from the view, the list and the position.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val tabBar = target as List<MediaLabelResponse>

        tab.text = tabBar[position].thirdCategoryName
        disableTabTooltip(tab)
        val tabView = tab.view
        val listener = TabGestureListener(tabView, tabBar, position)
        val detector = GestureDetectorCompat(tabView.context, listener)
        val touchTransition = GestureTouchListener2(detector)
        tabView.setOnTouchListener(touchTransition)

    }

    /**
     * The returned value becomes the future's debug tag in CallbackToFutureAdapter. Type 0 hands
     * the completer to Camera2CameraControl.updateSession, and any other type casts target to
     * DeferrableSurface.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return when (type) {
            0 -> {
                Camera2CameraControl.updateSession(target as Camera2CameraControl, completer)

            }
            else -> {

                DeferrableSurface.attachTerminationCompleter(target as DeferrableSurface, completer)
            }
        }
    }


}
