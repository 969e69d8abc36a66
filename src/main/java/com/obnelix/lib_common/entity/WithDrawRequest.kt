/*
 * Carries a withdrawal method and an amount, both as plain strings.
 */
package com.obnelix.lib_common.entity

data class WithDrawRequest (
    val withdrawalWay: String,
    val amount: String,
)
