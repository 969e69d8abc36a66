/*
 * A callback that receives one Int value.
 */
package app.callbacks

interface IntCallback {
    fun accept(v: Int)
}
