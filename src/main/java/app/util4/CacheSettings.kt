/*
 * A singleton that holds unrelated helpers with no shared mutable state. It deletes file trees and
 * sums their sizes, formats byte counts and hex strings, and converts seconds to microseconds. It
 * also resolves hostnames for OkHttp, checks a system property through getprop, and copies
 * collections into arrays. It also acts as an ExoPlayer SampleStream and an XPopup callback, and
 * for every method of those interfaces it returns a fixed result or does nothing.
 */
package app.util4

import com.google.android.exoplayer2.FormatHolder
import com.google.android.exoplayer2.source.SampleStream

import android.text.TextUtils
import android.util.Log

import com.google.android.exoplayer2.decoder.DecoderInputBuffer
import com.lxj.xpopup.core.BasePopupView

import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.math.BigDecimal
import java.net.InetAddress
import java.net.UnknownHostException



import okhttp3.Dns

import com.lxj.xpopup.interfaces.XPopupCallback


object CacheSettings : SampleStream, Dns, XPopupCallback {
    /**
     * Children are always removed, but the given path itself is removed only when delete is true,
     * so passing false empties a directory and keeps it. A directory is deleted only if nothing is
     * left in it after recursion. A null or empty path does nothing, and any exception is printed
     * and swallowed.
     */
    fun deleteRecursively(path: String?, delete: Boolean) {
        if (path?.isNotEmpty() == true) {
            try {
                val file = File(path)
                if (file.isDirectory) {
                    for (listFile in file.listFiles()) {
                        deleteRecursively(listFile.absolutePath, true)
                    }
                }
                if (delete) {
                    if (!file.isDirectory) {
                        file.delete()
                    } else if (file.listFiles().isEmpty()) {
                        file.delete()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * A plain file or an unlistable directory yields 0. listFiles returns null for these, and
     * assigning that null to the non-null array throws, which the catch turns into an empty total.
     */
    fun calculateFileSize(file: File): Long {
        var totalSize: Long = 0
        try {
            val files: Array<File> = file.listFiles()
            for (f in files) {
                if (f.isDirectory) {
                    totalSize += calculateFileSize(f)
                } else {
                    totalSize += f.length()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return totalSize
    }

    @JvmStatic
    fun formatBytes(bytes: Double): String {
        var tempTmp = bytes / 1024
        if (tempTmp < 1) {
            return "${bytes}B";
        }
        var tempMb = tempTmp / 1024;
        if (tempMb < 1) {
            return "${BigDecimal(tempTmp.toString()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()}KB";
        }
        var tempGb = tempMb / 1024;
        if (tempGb < 1) {
            return "${BigDecimal(tempMb.toString()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()}MB";
        }
        var tempTb = tempGb / 1024;
        if (tempTb < 1) {
            return "${BigDecimal(tempGb.toString()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()}GB";
        }
        return "${BigDecimal(tempTb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()}TB";
    }

    /**
     * The stream always reports that data is available.
     */
    override fun isReady(): Boolean {
        return true;
    }

    @JvmStatic
    fun bytesToHex(bytes: ByteArray): String {
        return bytesToGroupedHex(bytes, 0)
    }

    // Writes a '-' before every group of `group` bytes after the first one
    @JvmStatic
    fun bytesToGroupedHex(bytes: ByteArray, group: Int): String {
        val n = bytes.size
        val chars = CharArray((n shl 1) + (if (group > 0) n / group else 0))
        var idx = 0
        for (i in 0 until n) {
            if (group > 0 && i % group == 0 && idx > 0) chars[idx++] = '-'
            // The mask and the shift run left to right, so this picks the high nibble.
            chars[idx++] = HEX_DIGITS[bytes[i].toInt() and 0xf0 ushr 4]
            chars[idx++] = HEX_DIGITS[bytes[i].toInt() and 0x0f]
        }
        return String(chars)
    }

    @JvmField
    val HEX_DIGITS = "0123456789ABCDEF".toCharArray()

    @Throws(UnknownHostException::class)
    override fun lookup(hostname: String): List<InetAddress> {
        try {
            return InetAddress.getAllByName(hostname).toList()
        } catch (e: NullPointerException) {
            throw UnknownHostException("Broken system behaviour for dns lookup of $hostname").apply {
                initCause(e)
            }
        }
    }

    @JvmField
    var  sInstance:CacheSettings ?=null

    override fun onDrag(popupView: BasePopupView?, height: Int, progress: Float, isShowing: Boolean) {

    }

    override fun onBackPressed(popupView: BasePopupView?):Boolean {
        return false;
    }

    override fun onCreated(popupView: BasePopupView?) {

    }

    override fun onStart() {

    }

    override fun onShow(popupView: BasePopupView?) {

    }

    override fun onKeyBoardStateChanged(popupView: BasePopupView?, height: Int) {

    }

    override fun onDismiss(popupView: BasePopupView?) {

    }

    override fun beforeShow(popupView: BasePopupView?) {

    }

    override fun beforeDismiss(popupView: BasePopupView?) {

    }

    // Clamps to Long.MAX_VALUE where the multiplication would overflow
    @JvmStatic
    fun secondsToMicros(seconds: Long): Long {
        // Zero and negative inputs give 0. Inputs from 9223372036854 upward return Long.MAX_VALUE
        // instead of being multiplied by one million.
        return if (seconds > 0L) {
            if (seconds >= 9223372036854L) Long.MAX_VALUE else seconds * 1000000L
        } else {
            0L
        }
    }

    /**
     * The buffer is given flag 4 and -4 is returned without writing any sample data, whatever
     * formatRequired is.
     */
    override fun readData(format: FormatHolder, buffer: DecoderInputBuffer, formatRequired: Int): Int {
        buffer.setFlags(4)
        return -4;
    }

    override fun skipData(positionUs: Long): Int {
        return 0;
    }

    override fun maybeThrowError() {
    }


    @JvmStatic
    fun isMiui(): Boolean {
        var line: String? = null
        var input: BufferedReader? = null
        try {
            val p = Runtime.getRuntime().exec("getprop ro.miui.ui.version.name")
            input = BufferedReader(InputStreamReader(p.inputStream), 1024)
            val readLine = input.readLine()
            input.close()
            line = readLine
        } catch (ex: Exception) {
            Log.e("RomUtils--->", "Unable to read sysprop ro.miui.ui.version.name", ex)
        } finally {
            if (input != null) {
                try {
                    input.close()
                } catch (e: IOException) {
                    Log.e("RomUtils--->", "Exception while closing InputStream", e)
                }
            }
        }
        return !TextUtils.isEmpty(line)
    }

    @JvmField
    val EMPTY_ARRAY = emptyArray<Any?>()



    @JvmStatic
    fun toObjectArray(q: Collection<*>): Array<Any?> {
        // The collection's size is only a starting capacity, because the iterator may yield more
        // or fewer elements. An extra element grows the array by about 1.5 times, so i = 4 becomes
        // (13 ushr 1) = 6. If there are fewer, the array is trimmed to the count read, and growth
        // is capped at 2147483645.
        val size = q.size
        if (size == 0) return EMPTY_ARRAY
        val it = q.iterator()
        if (!it.hasNext()) return EMPTY_ARRAY
        var result = arrayOfNulls<Any?>(size)
        var i = 0
        while (true) {
            result[i++] = it.next()
            if (i >= result.size) {
                if (!it.hasNext()) return result
                val newSize = (i * 3 + 1) ushr 1
                result = result.copyOf(
                    if (newSize > i) newSize else {
                        if (i >= 2147483645) throw OutOfMemoryError()
                        2147483645
                    }
                )
                continue
            }
            if (!it.hasNext()) return result.copyOf(i)
        }
    }

    @JvmStatic
    fun copyToArray(c: Collection<*>, array: Array<Any?>): Array<Any?> {
        val size = c.size
        if (size == 0) {
            if (array.isNotEmpty()) array[0] = null
            return array
        }
        val it = c.iterator()
        if (!it.hasNext()) {
            if (array.isNotEmpty()) array[0] = null
            return array
        }
        // A larger array keeps the component type of the given one
        @Suppress("UNCHECKED_CAST")
        var result: Array<Any?> = if (size <= array.size) array else
            java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
        var i = 0
        while (true) {
            result[i++] = it.next()
            if (i >= result.size) {
                if (!it.hasNext()) return result
                val newSize = (i * 3 + 1) ushr 1
                result = result.copyOf(
                    if (newSize > i) newSize else {
                        if (i >= 2147483645) throw OutOfMemoryError()
                        2147483645
                    }
                )
                continue
            }
            if (!it.hasNext()) {
                // Trimming happens only on a newly allocated array, so a caller's array is
                // returned as the same instance.
                if (result === array) {
                    array[i] = null
                    return array
                }
                return result.copyOf(i)
            }
        }
    }


}
