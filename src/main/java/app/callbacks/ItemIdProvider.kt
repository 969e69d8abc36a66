/*
 * A callback contract for supplying an item's Long identifier.
 */
package app.callbacks

interface ItemIdProvider {
    fun getItemId(): Long
}
