/*
 * Wraps a mutable, reassignable list of membership pay terms.
 */
package com.obnelix.lib_common.entity

data class PremiumResponse(
    var memberPayTerms: MutableList<PremiumItem>
)
