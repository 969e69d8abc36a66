/*
 * Serves two callbacks from the same stored pair. As a ClickRegistry event, it passes provider as
 * a State and item as EventData to a PlayerController, using handleEvent when isRank is 0 and
 * handleUpdate otherwise. On a double tap, the same values are read as a ShortVideoItem and a
 * DynamicController.
 */
package app.video

import events.EventData

import cn.jzvd.JzvdStd

import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.module_shortvideo.controller.DynamicController

import common.ClickRegistry

class DoubleTapHandler(val provider: Any?, val item: Any, val isRank: Int):ClickRegistry.Event,JzvdStd.OnDoubleTapListener {
    override fun invoke(p1: Any?) {
       when(isRank){
           0->{
               (p1 as PlayerController).handleEvent(provider as PlayerController.State, item as EventData)
           }
           else->{
               (p1 as PlayerController).handleUpdate(provider as PlayerController.State, item as EventData)
           }
       }
    }

    override fun onDoubleTap() {
        val video = provider as ShortVideoItem
        val ds = item as DynamicController
        // Clicks the favor button only while hasFavor is false, so a video that is already favored
        // is left as it is.
        if(!video.hasFavor)ds.favorButton.performClick()
    }
}
