/*
 * Takes the trimmed video's path from the trim stream and starts compressing it. A stream error,
 * or an exception raised while starting compression, prints the stack trace, dismisses the loading
 * dialog and shows the cut-error toast.
 */
package com.obnelix.module_main

import reactive.StreamObserver

import loading.LoadingDialog

import android.widget.Toast

import io.reactivex.disposables.Disposable

/**
 * 视频裁剪输出Observer
 */
class TrimOutputObserver(val activity: TrimVideoActivity) :
    StreamObserver {
    /**
     * Hands the trimmed file to compression. Failures starting it are handled like trim errors.
     */
    override fun onNext(o: Any) {
        // The cast sits outside the try, so a non-String item throws here instead of reaching
        // onError.
        val outputPath: String = o as String
        try {
            TrimVideoActivity.compressVideo(activity, outputPath)
        } catch (e: Exception) {
            onError(e)
        }
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        LoadingDialog.dismiss()
        Toast.makeText(
            activity,
            activity.getString(com.obnelix.lib_resource.R.string.string_cut_error_tips),
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onSubscribe(d: Disposable) {
        activity.addDisposable(d)
    }

    override fun onComplete() {}
}
