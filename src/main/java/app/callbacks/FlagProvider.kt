/*
 * A callback contract that reports whether something is enabled, as a Boolean.
 */
package app.callbacks

interface FlagProvider {
    fun isEnabled(): Boolean
}
