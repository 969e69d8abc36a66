/*
 * Runs when the user confirms the clear-cache dialog. It clears Glide's disk cache, and clears
 * Glide's memory caches only when called on the main thread. It then deletes the
 * image_manager_disk_cache folder under the external cache directory and sets the settings
 * screen's size label to zero.
 */
package com.obnelix.module_mine.setting

import android.content.Context
import android.os.Looper
import com.bumptech.glide.Glide
import com.obnelix.lib_common.dialog.ResultCallback
import app.util4.CacheSettings
import com.bumptech.glide.util.Util
import java.util.Objects

class ClearCacheConfirmListener(val activity: SettingActivity) :
    ResultCallback {
    override fun onResult(value: Any?) {
        if (CacheSettings.sInstance == null) {
            CacheSettings.sInstance = CacheSettings
        }
        val cacheSettings = Objects.requireNonNull(
            CacheSettings.sInstance
        )
        val context: Context = activity
        // The disk cache is cleared off the main thread
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // Glide's clearDiskCache must not run on the main thread, so here it runs on a new
                // thread and may still be running when this method returns.
                Thread { Glide.get(context).clearDiskCache() }.start()
            } else {
                Glide.get(context).clearDiskCache()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The memory caches are only cleared on the main thread
        try {
            // Glide's memory clearing must run on the main thread, so off the main thread this
            // block clears nothing.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                val glide = Glide.get(context)
                Util.assertMainThread()
                glide.clearMemory()
                glide.bitmapPool.clearMemory()
                glide.arrayPool.clearMemory()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        CacheSettings.deleteRecursively("${context.externalCacheDir}/image_manager_disk_cache", true)
        // Sets a fixed zero label instead of measuring the folder again.
        activity.binding.cacheText.text = "0.0B"
    }

    /**
     * Cancelling leaves every cache untouched.
     */
    override fun onCancel() {

    }
}
