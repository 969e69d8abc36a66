package com.obnelix.lib_common.entity

/**
 * A withdrawal account; type is wechat, alipay, bank or usdt, account empty while unbound.
 */
data class UserWalletResponse(
    val type: String,
    val account: String?,
    val personName: String? = null,
    val bankName: String? = null,
    val bankRegion: String? = null,
    val tel: String? = null,
)
