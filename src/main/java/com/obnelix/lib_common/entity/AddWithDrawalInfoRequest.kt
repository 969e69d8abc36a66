package com.obnelix.lib_common.entity

/**
 * Only type and account are required; the other fields default to null.
 */
data class AddWithDrawalInfoRequest(
    val type: String,//提现方式
    val account: String,//账号
    val bankName: String? = null,//开户行名称
    val personName: String? = null,//姓名
    val bankRegion: String? = null,//开户地
    val tel: String? = null//联系方式
) {}
