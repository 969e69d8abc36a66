/*
 * Streams a file into an OkHttp request body in 1024-byte chunks and reports upload progress as a
 * percentage. For each chunk, writeTo posts a ProgressNotifier to a handler on the main looper, so
 * listener is called on the main thread, not the writing thread.
 */
package app.crypto

import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.FileInputStream
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink

/**
 * 支持进度显示的RequestBody
 */
open class ProgressFileBody(
    var file: File,
    var mimeType: String,
    var listener: SelectionListener?
) : RequestBody() {

    override fun contentType(): MediaType? = mimeType.toMediaTypeOrNull()

    override fun writeTo(sink: BufferedSink) {
        val fileLength = file.length()
        val buffer = ByteArray(1024)
        val inputStream = FileInputStream(file)
        var uploaded = 0L
        val handler = Handler(Looper.getMainLooper())

        inputStream.use {
            var read: Int
            while (inputStream.read(buffer).also { num ->
                    read = num
                } != -1) {
                // Each post carries the count before this chunk is added. For example, the third
                // 1024-byte chunk of a 4096-byte file reports 2048, which run turns into 100 *
                // 2048 / 4096 = 50.
                handler.post(ProgressNotifier(uploaded, fileLength))
                uploaded += read
                sink.write(buffer, 0, read)
            }
        }
    }

    /**
     * 通知进度更新
     */
    open inner class ProgressNotifier(var bytesWritten: Long, var contentLength: Long) :
        Runnable {
        override fun run() {
            listener?.onSelected((100 * bytesWritten / contentLength).toInt())
        }
    }
}
