package util

object MessageFormatter {
    /** The message followed by the value, as the binding mappers word an invalid tag. */
    @JvmStatic
    fun concat(message: String, value: Any?): String = message + value
}
