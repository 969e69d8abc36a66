/*
 * Adds a suppressed exception directly where the Android API level allows it and otherwise falls
 * back to the reflective path of ThrowableSuppressor.
 */
package app.suppress.android

import app.suppress.ThrowableSuppressor

open class AndroidSuppressor : ThrowableSuppressor() {
    override fun addSuppressed(exception: Throwable, suppressed: Throwable) {
        val sdkInt = SdkVersion.sdkInt
        // API 18 takes the reflective path; API 19, or a null level when the level can't be read,
        // calls Throwable.addSuppressed directly.
        if (sdkInt == null || sdkInt >= 19) {
            exception.addSuppressed(suppressed)
        } else {
            super.addSuppressed(exception, suppressed)
        }
    }

    /**
     * Reading Build.VERSION reflectively lets this load off Android too; any failure, non-Int or
     * non-positive value gives null.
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
