/*
 * Pairs a Fragment with a string tag, and equality compares both values.
 */
package com.obnelix.lib_common.entity

import androidx.fragment.app.Fragment

data class FragmentEntity(
        val fragment: Fragment,
        val tag: String
)
