/*
 * A stateless helper object of small string, log, number and factory routines, and also an
 * androidx Function that turns CameraX into a ProcessCameraProvider.
 */
package app.util2

import android.os.Bundle
import android.util.Log

import androidx.arch.core.util.Function
import androidx.camera.core.CameraX
import androidx.camera.lifecycle.ProcessCameraProvider

import com.obnelix.lib_common.enums.MediaType
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.ParserException

import kotlinx.coroutines.android.AndroidDispatcherFactory
import kotlinx.coroutines.internal.MainDispatcherFactory

import common.LogHelper

import java.util.Arrays
import java.util.ServiceConfigurationError

object TextUtil : Function<Any?, Any?> {
    /**
     * The dummy argument is ignored, and the result is the enum's code field.
     */
    fun codeOf(code: MediaType, dummy: String): Int {
        return code.code
    }
    /**
     * The message is prefix plus tag, and id is the log tag. For example, "count=" and 3 log
     * "count=3" under id.
     */
    fun saveLog(prefix: String, tag: Int, id: String) {
        LogHelper.log(id, prefix + tag)
    }

    fun logDebug(prefix: String, tag: Int, id: String) {
        Log.d(id, prefix + tag)
    }

    /**
     * The Bundle key is index written in the maximum radix, so index 10 reads key "a". A missing
     * key gives 0, because Bundle.getInt returns 0 by default.
     */
    fun getIntExtra(index: Int, config: Bundle): Int? {
       return   config.getInt(Util.intToStringMaxRadix(index))
    }
    /**
     * Returns everything in the builder, not only the part just appended.
     */
    fun appendInt(builder: StringBuilder, value: Int, separator: String): String {
        builder.append(value)
        builder.append(separator)
        return builder.toString()
    }

    /**
     * Computes (t − a·b)·scale. For example, a=2, b=3, t=10 and scale=0.5 give (10−6)·0.5 = 2.
     */
    fun lerpFloat(a: Float, b: Float, t: Float, scale: Float): Float =
        (t - a * b) * scale

    /**
     * The list is appended with its toString form, so [1, 2] plus ';' adds "[1, 2];".
     */
    fun appendList(builder: StringBuilder, items: List<*>, suffix: Char): String {
        builder.append(items)
        builder.append(suffix)
        return builder.toString()
    }

    fun concat(capacity: Int, first: String, second: String): String =
        StringBuilder(capacity).append(first).append(second).toString()


    /**
     * The message is prefix followed by attempt. For example, "box " and 2 give "box 2".
     */
    fun malformedContainer(prefix: String, attempt: Int, cause: Throwable): ParserException {
        return ParserException.createForMalformedContainer(prefix + attempt, cause)
    }

    /**
     * The simple name is written twice. For example, String with "@" and ";" appends
     * "String@String;".
     */
    fun appendSimpleNames(
        type: Class<*>,
        builder: StringBuilder,
        suffix: String,
        trailing: String
    ): String {
        builder.append(type.simpleName)
        builder.append(suffix)
        builder.append(type.simpleName)
        builder.append(trailing)
        return builder.toString()
    }

    /**
     * The iterator yields exactly one AndroidDispatcherFactory. Any Throwable thrown while
     * building it is rethrown as ServiceConfigurationError with the same message and cause.
     */
    fun createServiceIterator(): MutableIterator<MainDispatcherFactory> =
        try {
            Arrays.asList<MainDispatcherFactory>(AndroidDispatcherFactory()).iterator()
        } catch (throwable: Throwable) {
            throw ServiceConfigurationError(throwable.message, throwable)
        }

    /**
     * Computes (factor − base)·lower + upper. For example, 0.5, 0, 10 and 2 give 7.0.
     */
    fun lerpDouble(factor: Double, base: Double, lower: Double, upper: Double): Double =
        (factor - base) * lower + upper

    override fun apply(input: Any?): Any? = ProcessCameraProvider.from(input as CameraX)
}
