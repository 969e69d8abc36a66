/*
 * Shows an app update dialog that downloads a package through the system DownloadManager and shows
 * its progress. The caller sets activity and callback. Done notifies the callback and switches to
 * the progress row. startUpdate enqueues the download, stores its id in downloadId and starts the
 * handler's once-a-second polling of byte counts. When the completion broadcast for that id
 * arrives, Cancel gives way to an install button, or the dialog closes if downloading is false.
 */
package com.obnelix.lib_common.dialog

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.obnelix.lib_common.R
import com.obnelix.lib_common.base.BaseDialog
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.openUrl
import com.obnelix.lib_common.qrcode.UserCodeActivity
import com.obnelix.lib_utils.download.downloadUrls
import java.io.File

class VersionDialog(context: Context) : BaseDialog(context, com.obnelix.lib_resource.R.style.SquareEntranceDialogStyleKeybord) {
    lateinit var progress: ProgressBar
    lateinit var ll_progress: LinearLayout
    lateinit var tv_progress: TextView
    lateinit var tv_dialog_title: TextView
    lateinit var tvDone: TextView
    lateinit var tvCancel: TextView
    lateinit var tvSave: TextView
    lateinit var tvDown: TextView
    /**
     * Receives onResult from the Done and install buttons and onCancel from Cancel.
     */
    private var callback: ResultCallback? = null
    /**
     * Source of the DownloadManager service; while null, startUpdate does nothing and Cancel skips
     * removing the download.
     */
    var activity: AppCompatActivity? = null

    override fun initViews() {
        progress = findViewById(R.id.progress)
        ll_progress = findViewById(R.id.ll_progress)
        tv_progress = findViewById(R.id.tv_progress)
        tv_dialog_title = findViewById(R.id.tv_dialog_title)
        tvDone = findViewById(R.id.tvDone)
        tvCancel = findViewById(R.id.tvCancel)
        tvSave = findViewById(R.id.tv_save)
        tvDown = findViewById(R.id.tv_down)
        tvSave.onClick {
            ActivityUtils.startActivity(Intent(context, UserCodeActivity::class.java))
        }
        tvDone.onClick {
            // Done starts no download here; it only passes an empty string to the callback and
            // swaps itself for the progress row with Cancel shown.
            callback?.onResult("")
            ll_progress.visibility = View.VISIBLE
            it.visibility = View.GONE
            tvCancel.visibility = View.VISIBLE
        }
        tvDown.onClick {
            ActivityUtils.getActivityByContext(context)?.apply {
                this.openUrl(kotlinx.coroutines.AppConfig.website.toString())
            }
        }
        tvCancel.onClick {
            // Cancel is ignored while downloading is true, so a running transfer is not removed
            // from here.
            if (downloading) {
                return@onClick
            }
            callback?.onCancel()
            activity?.let { subActivity ->
                val mDownloadManager = subActivity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                // Removes the task by the id copied at the end of startUpdate; before any
                // startUpdate that id is 0.
                mDownloadManager!!.remove(downloadId)
            }
            dismiss()
        }
    }

    /**
     * Field copy of the enqueue id, read by the polling handler and by Cancel.
     */
    private var downloadId: Long = 0
    var downloading: Boolean = false
        set(value) {
            field = value
            if (value) {
                setCanceledOnTouchOutside(false)
                setCancelable(false)
                tvCancel.text = "下载中"
                tvCancel.visibility = View.GONE
            }
        }

    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Message 2 is the progress poll, first sent by startUpdate and then re-sent by this
            // handler.
            if (msg.what == 2) {
                activity?.let {
                    val mDownloadManager = it.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                    // bytes so far, total size, status
                    val bytesAndStatus = intArrayOf(-1, -1, 0)
                    // If no row matches the id, both sizes stay -1 and the status stays 0.
                    val query = DownloadManager.Query().setFilterById(downloadId)
                    var cursor: Cursor? = null
                    try {
                        cursor = mDownloadManager.query(query)
                        if (cursor != null && cursor.moveToFirst()) {
                            bytesAndStatus[0] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                            bytesAndStatus[1] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                            bytesAndStatus[2] = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                        }
                    } finally {
                        cursor?.close()
                    }
                    progress.max = bytesAndStatus[1]
                    progress.progress = bytesAndStatus[0]
                    // For example, 512 of 2048 bytes gives 1f * 512 / 2048 * 100 = 25%.
                    tv_progress.text = "${(1f * bytesAndStatus[0] / bytesAndStatus[1] * 100).toInt()}%"
                    // Polls again after 1000 ms until the downloaded count equals the total; a
                    // missing row leaves both at -1, which also ends polling.
                    if (bytesAndStatus[0] != bytesAndStatus[1]) {
                        sendEmptyMessageDelayed(2, 1000)
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_version

    fun startUpdate(
        url: String
    ) {
        activity?.run {
            lateinit var mDownloadManager: DownloadManager//系统下载服务
            // This local shadows the field; the receiver compares against it, and the field gets a
            // copy at the end.
            var downloadId: Long = 0//下载任务的id
            // On completion, either turns Done into an install button or closes the dialog,
            // depending on downloading. If the file has vanished by the time install is pressed,
            // the button falls back to the same reset as Done.
            val onDownloaded: (File) -> Unit = { file ->
                if (downloading) {
                    tvCancel.visibility = View.GONE
                    tvDone.visibility = View.VISIBLE
                    tvDone.text = "安装"
                    tvDone.onClick { view ->
                        if (file.exists()) {
                            AppUtils.installApp(file)
                        } else {
                            callback?.onResult("")
                            ll_progress.visibility = View.VISIBLE
                            view.visibility = View.GONE
                            tvCancel.visibility = View.VISIBLE
                        }
                    }
                } else {
                    dismiss()
                }
            }
            // The file name is the text after the last slash of url; if taking it throws, a
            // timestamp-based .apk name is used instead.
            val newName = "".takeUnless { TextUtils.isEmpty(it) }
                    ?: try {
                        url.substring(url.lastIndexOf("/") + 1)
                    } catch (e: Exception) {
                        "${System.currentTimeMillis()}.apk"
                    }
            val request = DownloadManager.Request(Uri.parse(url))
            request.allowScanningByMediaScanner()
            //设置允许使用的网络类型，这里是移动网络和wifi都可以
            request.setAllowedNetworkTypes(
                DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI
            )
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
            // Downloads into the external cache dir when there is one, else the internal cache
            // dir; scanFile and the completion handler use this same path and name.
            val location = externalCacheDir ?: cacheDir
            val fUri = Uri.withAppendedPath(Uri.fromFile(location), newName)
            request.setDestinationUri(fUri)
            val scanFile = File(location!!.absoluteFile, "${newName}")
            val intentFilter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            mDownloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            // Handles only the completion broadcast whose id matches this download, then
            // unregisters itself, so later completions are ignored.
            object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    val id = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
                    if (id == downloadId) {
                        this@run.unregisterReceiver(this)
                        onDownloaded(File(location, newName))
                    }
                }
            }.let {
                // A file already at the destination is installed at once, with no enqueue and no
                // receiver, and downloadId stays 0.
                if (scanFile.exists()) {
                    AppUtils.installApp(scanFile)
                } else {
                    downloadUrls.add(url)
                    downloadId = mDownloadManager!!.enqueue(request)
                    ToastUtils.showLong("开始下载")
                    // The receiver is registered after enqueue has assigned downloadId, so its
                    // comparison sees the real id.
                    registerReceiver(it, intentFilter)
                }
                this@VersionDialog.downloadId = downloadId
                // Polling starts in both branches.
                handler.sendEmptyMessage(2)
            }

        }
    }

    fun setCallback(callback: ResultCallback?) {
        this.callback = callback
    }

    //设置窗体标题
    fun setDialogTitle(title: String) {
        tv_dialog_title.text = title
    }

    // The main screen's names for activity, the callback and the title
    var listener: AppCompatActivity?
        get() = activity
        set(value) { activity = value }
    /**
     * Aliases for callback and activity under other names, which read and write the same fields.
     */
    var onSearchDialogListener: ResultCallback?
        get() = callback
        set(value) { callback = value }

    /**
     * Message text goes into the title view.
     */
    fun setContentMsg(msg: String) = setDialogTitle(msg)

    /**
     * Shows or hides Cancel directly, without changing the downloading state.
     */
    fun setCancelVisible(visible: Boolean) {
        tvCancel.visibility = if (visible) View.VISIBLE else View.GONE
    }

}
