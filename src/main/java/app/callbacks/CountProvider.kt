/*
 * A callback contract for supplying an Int count when asked.
 */
package app.callbacks

interface CountProvider {
    fun count(): Int
}
