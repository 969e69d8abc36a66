/*
 * Carries one user's profile, membership, balance and follow-count data as a Serializable data
 * class. headUrl lives in the class body, so it is set after construction and is not carried over
 * by copy().
 */
package com.obnelix.lib_common.entity

import android.text.TextUtils
import com.obnelix.lib_common.resolveUrl
import java.io.Serializable

data class IUserInfo(
    val userId: String,
    val shareCode: String,
    var nickName: String,
    var background: String,
    var signature: String,
    var phoneNumber: String,
    val vipFlag: Boolean,
    val vipBegin: String,
    val vipEnd: String,
    val expLevel: Int,
    var userAcct: String,
    var followed: Long,
    var followers: Long,
    var visitors: Long,
    val token: String,
    var followFlag: Boolean,
    var isPartner: Int,
    var coinBalance: String,
    var balance: String,
    var city: String,
    var gender: Int,
    var merchantAcct: String,
    var masterAcct: String,
    var agentAcct: String,
    var referCode: String,
    var acctType: Int,
    var loginType: Int,
    var exp: Int,
    var iconFree: Int
) : Serializable {

    // Not part of equals/hashCode/toString; the getter converts a non-empty value
    var  headUrl: String = ""
        get() {

            // TextUtils.isEmpty also treats null as empty, so an unset value reads back as "" and
            // resolveUrl is never called for it.
            return if (TextUtils.isEmpty(field)) {

                ""
            } else {

                // resolveUrl runs on every read, and the stored field keeps the value exactly as
                // it was set.
                field.resolveUrl()
            }
        }
}
