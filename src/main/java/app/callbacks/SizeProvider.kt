/*
 * A callback contract for supplying an Int size when asked.
 */
package app.callbacks

interface SizeProvider {
    fun size(): Int
}
