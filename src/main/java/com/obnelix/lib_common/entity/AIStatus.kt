/*
 * Wraps an integer status, defaulting to zero, in a data-binding observable.
 */
package com.obnelix.lib_common.entity

import androidx.databinding.BaseObservable

data class AIStatus(
    var status:Int = 0

) : BaseObservable()
