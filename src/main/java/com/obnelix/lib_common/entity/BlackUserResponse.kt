/*
 * Mutable record of one blacklist entry; every field is var, so holders can edit it in place.
 */
package com.obnelix.lib_common.entity

/**
 * userVO is the only nullable field, so readers must handle its absence.
 */
data class BlackUserResponse(
    var blackUserId: String, // 被拉取的黑名单用户ID
    var createTime: String, // 拉取的十黑名单时间
    var fromUserId: Int, // 归属的用户ID
    var id: Int,
    var shieldId: Int, // 被拉取的用户id
    var type: Int, // 屏蔽类型
    var userVO: IUserInfo?,
    var statusFlag: Boolean
)
