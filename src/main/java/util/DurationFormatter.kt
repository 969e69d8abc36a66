package util

import android.content.Context
import android.util.Log

object DurationFormatter {
    private const val TAG = "DurationFormatter"

    /** Seconds as "mm:ss", or "HH:mm:ss" from one hour up: 125 gives "02:05". */
    @JvmStatic
    fun formatDuration(seconds: Int): String {
        val s = if (seconds < 0) 0 else seconds
        val h = s / 3600
        return if (h > 0) String.format("%02d:%02d:%02d", h, s % 3600 / 60, s % 60)
        else String.format("%02d:%02d", s / 60, s % 60)
    }

    /** Pings the address once and returns the round trip in ms, or 0 when none was measured. */
    @JvmStatic
    fun parseTime(address: String?): Long {
        if (address.isNullOrEmpty()) return 0
        return try {
            val p = Runtime.getRuntime().exec(arrayOf("ping", "-c", "1", "-w", "1", address))
            val out = p.inputStream.bufferedReader().use { it.readText() }
            p.waitFor()
            Regex("time=([0-9.]+)").find(out)?.groupValues?.get(1)?.toFloat()?.toLong()?.coerceAtLeast(1) ?: 0
        } catch (e: Exception) {
            0
        }
    }

    /** A system dimension by name in px, 0 when the system has none. */
    @JvmStatic
    fun getResourceSize(context: Context, name: String): Int {
        val id = context.resources.getIdentifier(name, "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun debug(msg: String) {
        Log.d(TAG, msg)
    }

    @JvmStatic
    fun warn(msg: String) {
        Log.w(TAG, msg)
    }
}
