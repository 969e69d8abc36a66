/*
 * Routes callbacks to different actions, chosen by the interface method that is called and by
 * caseId. The constructor's payload and owner are untyped and each method casts them to the types
 * it expects, so a wrong pairing fails with ClassCastException. OOOO builds one entry per index of
 * group.OoOO. invoke calls two methods on the received O00O0OO in a fixed order. onDoubleTap can
 * only add a favorite through the ivFavor button.
 */
package com.obnelix.module_shortvideo.controller

import O000O.O0O0_2
import O0oOo.O000OO
import OooOo.O00O0OO
import Ooooo.OO0OOO00
import cn.jzvd.JzvdStd
import com.obnelix.lib_common.entity.ShortVideoItem
import com.google.common.collect.ImmutableList
import com.google.common.collect.Ordering
import oOOO0.O00O00
import oOOOo.O0OOO0OO

/**
 * 按 caseId 分发的多用途回调。
 */
class ShortControllerListener(
    private val payload: Any,
    private val owner: Any,
    private val caseId: Int,
) : JzvdStd.OnDoubleTapListener, O0OOO0OO.OOOO, O0O0_2.O000_2.OOOO {

    /**
     * Builds one entry per index from 0 to group.OoOO minus 1, each taking ints[index]. ints must
     * hold at least group.OoOO values; with an OoOO of 0 the result is an empty immutable list.
     */
    override fun OOOO(i: Int, group: O000OO, ints: IntArray): List<Any> {
        val params = payload as O0O0_2.OO00_2
        val s = owner as String
        val ordering: Ordering<Int> = O0O0_2.OoOO
        val builder = ImmutableList.builder<Any>()
        for (index in 0 until group.OoOO) {
            builder.add(O0O0_2.O00O_2(i, group, index, params, ints[index], s))
        }
        return builder.build()
    }

    /**
     * caseId 1 calls Oo00 and then o00o with the constant 1. Any other caseId calls oOo0 and then
     * OOoOO with four fields unpacked from the O00O00 owner.
     */
    override fun invoke(o: Any) {
        when (caseId) {
            1 -> {
                val event = payload as O00O0OO.OOOO
                val extra = owner as OO0OOO00
                val listener = o as O00O0OO
                listener.Oo00(event, extra)
                listener.o00o(event, 1, extra)
            }
            else -> {
                val event = payload as O00O0OO.OOOO
                val info = owner as O00O00
                val listener = o as O00O0OO
                listener.oOo0(event, info)
                listener.OOoOO(event, info.OoOO, info.OoOo, info.OoO0, info.OooO)
            }
        }
    }

    /**
     * Double-tap only adds a favorite by clicking ivFavor; an item already favored is left as it
     * is.
     */
    override fun onDoubleTap() {
        val item = payload as ShortVideoItem
        val serv = owner as ShortController
        val defaultIndex = ShortController.DEFAULT_INDEX
        if (!item.hasFavor) {
            serv.ivFavor.performClick()
        }
    }
}
