/*
 * Holds six mutable boolean switches with no defaults, so each must be given.
 */
package com.obnelix.lib_common.entity

data class MessageConfigBean(
    var question: Boolean,
    var comments: Boolean,
    var follower: Boolean,
    var like: Boolean,
    var sysMSg: Boolean,
    var reward: Boolean
)
