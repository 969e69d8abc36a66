/*
 * Mutable data holder pairing an integer id with code and name strings, all reassignable after
 * construction.
 */
package com.obnelix.lib_utils.event

import androidx.annotation.Keep

@Keep
data class CountryBean(

    var id: Int,

    var code: String,

    var name: String
)
