/*
 * One launcher alias choice: component name suffix, display title and drawable.
 */
package com.norbenix.linfder

import androidx.annotation.DrawableRes
import androidx.annotation.Keep

@Keep
data class AliasEntity(
    val aliasName: String,
    val title: String,
    @DrawableRes val pic: Int
)
