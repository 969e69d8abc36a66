/*
 * Holds one earning gear setting whose start, end and proportion values are set after construction
 * and read back as strings.
 */
package com.obnelix.lib_common.entity

import android.text.TextUtils

data class EarningSettingResponse(
    val gearNo: String,
    val id: String
){
    private var earningEnd: String? = null
    fun getEarningEnd():String?{
        // Null and empty both read back as "0", so callers never get null here even though the
        // return type allows it.
        return if (TextUtils.isEmpty(earningEnd))"0"else earningEnd
    }
    fun setEarningEnd(earningEnd: String?){
        this.earningEnd = earningEnd
    }

    private var earningStart: String? = null
    fun getEarningStart():String?{
        return if (TextUtils.isEmpty(earningStart))"0"else earningStart
    }
    fun setEarningStart(earningStart: String?){
        this.earningStart = earningStart
    }

    private var proportion: String? = null
    fun getProportion():String?{
        return if (TextUtils.isEmpty(proportion))"0"else proportion
    }
    fun setProportion(proportion: String?){
        this.proportion = proportion
    }
}
