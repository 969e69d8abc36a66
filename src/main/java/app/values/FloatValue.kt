/*
 * Holds a float that becomes 0f whenever bit 0 of flag is set, for example when flag is 3.
 */
package app.values

class FloatValue(value: Float, flag: Int) : ValueTag {
    val value: Float = if ((flag and 1) != 0) 0f else value
}
