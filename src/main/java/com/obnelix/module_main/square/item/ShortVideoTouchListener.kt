/*
 * Opens the BaoInfoActivity screen when a finger lifts off a synced short-video item, and gates
 * users other than the owner through checkVip.
 */
package com.obnelix.module_main.square.item

import android.view.MotionEvent
import android.view.View
import com.obnelix.lib_common.checkVip
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_common.getUserInfo
import com.obnelix.lib_common.navigate

class ShortVideoTouchListener(
  private val item: ShortVideoItem,
  private val adapter: V3DynamicAdapter
) : View.OnTouchListener {
  override fun onTouch(
    v: View,
    event: MotionEvent
  ): Boolean {
    if (
      event.action == MotionEvent.ACTION_UP
      && v.id != 0
      && item.isSync == 1
    ) {
      // userInfoPo must be non-null here, or the !! throws.
      if (getUserInfo()?.userId != item.userInfoPo!!.userId) {
        // The level for checkVip depends on payType: 3 uses userLevel, 2 uses goldPayUnit, any
        // other value 0. For example, payType 2 with goldPayUnit 50 passes 50.
        val level = when (item.payType) {
          3 -> item.userLevel
          2 -> item.goldPayUnit
          else -> 0
        }
        if (
          checkVip(
            adapter.context, level, 1, item.payType, !item.preview, item.mediaId,
            payConfirmedCallback(item)
          )
        ) {
          navigate(
            "/square/BaoInfoActivity",
            navigateCallback(item)
          )
        }
      } else {
        // the owner opens their own post without a pay check
        navigate(
          "/square/BaoInfoActivity",
          ownerCallback(item)
        )
      }
    }
    // Returning false leaves the touch unconsumed, so the view's other handling still runs.
    return false
  }
}
