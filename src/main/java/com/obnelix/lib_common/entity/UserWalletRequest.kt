/*
 * Wallet query body that selects an account by its type string.
 */
package com.obnelix.lib_common.entity

data class UserWalletRequest(
    val type: String,
)
