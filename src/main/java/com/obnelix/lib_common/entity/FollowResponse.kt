/*
 * Wraps a mutable list of IUserInfo; both the list and its reference can change.
 */
package com.obnelix.lib_common.entity

data class FollowResponse(
        var content: MutableList<IUserInfo>
)
