package util

/**
 * Time of the last accepted tap, shared by the screens that throttle repeated taps.
 */
object ClickUtils {
    @JvmStatic
    var lastClickTime = 0L
}
