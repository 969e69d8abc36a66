/*
 * A player-side contract for setting a flag and an index and for reading items.
 */
package app.callbacks

interface PlayerCallback {
    fun setFlag(flag: Boolean)

    fun setIndex(index: Int)
    fun hasItems(): Boolean
    fun getItems(): List<Any?>
}
