/*
 * Implements OOOO0_2 with an OO0o that ignores the position it receives.
 */
package com.obnelix.module_main.active

import OOOoO.OOOO0_2

class NoOpPositionListener : OOOO0_2 {
    override fun OO0o(position: Int) {
        // 空实现
    }
}
