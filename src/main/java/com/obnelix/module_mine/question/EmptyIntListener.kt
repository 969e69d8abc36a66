/*
 * Implements SelectionListener with an onSelected that ignores every index it receives.
 */
package com.obnelix.module_mine.question

import app.crypto.SelectionListener

class EmptyIntListener : SelectionListener {
    override fun onSelected(index: Int) {
    }
}
