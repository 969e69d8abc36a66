/*
 * Starts a DownloadManager download of a URL into the ImageSaver download directory and reports
 * the finished file. If a file with that name already exists, downloadFile shows a toast and
 * enqueues nothing. Otherwise it records the URL, enqueues the request and registers an anonymous
 * receiver on the activity. When that receiver sees the matching id, it unregisters itself. If a
 * callback was given, it also requests a media scan of the file and then passes the file to the
 * callback.
 */
package com.obnelix.lib_utils.download

import android.app.Activity
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import com.blankj.utilcode.util.ToastUtils
import image.ImageSaver
import java.io.File

/**
 * Module-level list shared by every caller; this file only appends to it, once per enqueued
 * download.
 */
val downloadUrls: ArrayList<String> = arrayListOf()

/**
 * Returns the DownloadManager id, or 0 when the file already existed and nothing was enqueued.
 */
fun downloadFile(
            activity: Activity, url: String,
            name: String,
            callback: ((file: File) -> Unit)?
    ): Long {
        val request = DownloadManager.Request(Uri.parse(url))
        request.allowScanningByMediaScanner()
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

        val directory: File = ImageSaver.getDownloadDir()
        var fileUri: Uri
        fileUri = Uri.withAppendedPath(Uri.fromFile(directory), name)

        //设置保存到指定目录
        request.setDestinationUri(fileUri)

        // Stays 0 on the existing-file path; the receiver captures this var and compares against
        // the id assigned before registration.
        var downloadId: Long = 0
        val manager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val file = File(ImageSaver.getDownloadDir().absoluteFile, name)
        // Checks the same directory and name as the destination URI, so an existing file blocks a
        // re-download.
        if (file.exists()) {
            ToastUtils.showLong("文件已存在")
        } else {
            downloadUrls.add(url)
            downloadId = manager.enqueue(request)
            ToastUtils.showLong("开始下载")

            val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            val receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    val completeDownloadId =
                        intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)

                    // Completion broadcasts arrive for every download, so other ids are ignored
                    // and leave the receiver registered.
                    if (completeDownloadId == downloadId) {
                        activity.unregisterReceiver(this)
                        val file = File(directory.absoluteFile, name)
                        // Without a callback the receiver only unregisters; no media scan is sent.
                        if (callback != null) {

                            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                            intent.data = Uri.fromFile(file)
                            activity.sendBroadcast(intent)

                            callback(file)
                        }
                    }
                }
            }
            activity.registerReceiver(receiver, filter)
        }
        return downloadId
    }
