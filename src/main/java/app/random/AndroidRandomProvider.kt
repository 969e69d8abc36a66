/*
 * Chooses a Random implementation by the Android API level, which is read reflectively once, and
 * inherits AndroidSuppressor's handling of addSuppressed.
 */
package app.random

import app.suppress.android.AndroidSuppressor
import kotlin.random.OOO0_2
import kotlin.random.Random
import platformrandom.PlatformRandom

open class AndroidRandomProvider : AndroidSuppressor() {
    override fun createRandom(): Random {
        val sdkInt = SdkVersion.sdkInt
        // API 33 gives OOO0_2, while API 34, or a null level when the level can't be read, gives
        // PlatformRandom.
        return if (sdkInt != null && sdkInt < 34) {
            OOO0_2()
        } else {
            PlatformRandom()
        }
    }

    /**
     * A missing Build class, a non-Int value or a non-positive value all leave sdkInt null.
     */
    object SdkVersion {
        @JvmField
        val sdkInt: Int? =
            try {
                val klass = Class.forName("android.os.Build\$VERSION")
                (klass.getField("SDK_INT")[null] as? Int).takeIf { it != null && it > 0 }
            } catch (t: Throwable) {
                null
            }
    }
}
