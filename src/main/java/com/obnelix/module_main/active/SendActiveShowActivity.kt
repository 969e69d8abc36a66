/*
 * Lets the user write a text and attach pictures or a video for the activity whose id arrives in
 * the intent, then submits it through SendVideoViewModel. SendVideoAdapter feeds the media grid:
 * items of type 1 act as the add tile and items of type 0 hold chosen media, and the count label
 * is rebuilt after each change. Tapping the add tile opens ChoosePicDialog, whose confirm callback
 * rebuilds the grid, while the bottom list leads to photo capture or VideoCameraActivity. Submit
 * either posts a text-only entry at once or first uploads pictures or a video cover, leaving later
 * steps to the LiveData observers wired in startObserve.
 */
package com.obnelix.module_main.active

import android.Manifest
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.obnelix.lib_common.adapter.MediaItem
import com.obnelix.lib_common.adapter.SendVideoAdapter
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.dialog.ChoosePicDialog
import com.obnelix.lib_common.dialog.SendVideoDialogEntity
import com.obnelix.lib_common.startActivityWithExtras
import com.obnelix.lib_common.requestPermissions
import com.obnelix.lib_common.widget.GridSpaceItemDecoration
import com.obnelix.lib_utils.event.MessageEvent
import com.obnelix.module_main.R
import com.obnelix.module_main.VideoCameraActivity
import com.obnelix.module_main.databinding.ActivitySendActiveShowBinding
import com.obnelix.module_main.send.SendVideoViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.XPopup
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import image.ImageSaver
import com.chad.library.adapter.base.listener.OnItemClickListener
import media.ThumbUtils
import java.io.File
import app.ai.teldevo.LiveDataObserver
import app.ai.teldevo.MultiObserver
import app.ai.teldevo.ObserverDispatcher
import app.ai.teldevo.ObserverDispatcher2
import app.ai.teldevo.ObserverDispatcher3

/**
 * 发布晒单
 */
class SendActiveShowActivity :
    BaseActivity<SendVideoViewModel, ActivitySendActiveShowBinding>(),
    SendVideoAdapter.OnRemoveListener, OnItemClickListener,
    ChoosePicDialog.OnConfirmClickListener {
    companion object {
        /**
         * Static entry point that forwards to the private handler and turns a null label into an
         * empty string, so callers without an instance method reference can still route a
         * bottom-list choice.
         */
        fun onPickDialogSelected(activity: SendActiveShowActivity, position: Int, content: String?) =
            activity.onPickDialogSelected(position, content.orEmpty())
    }

    fun getAdapter2() = adapter

    /**
     * Reading this before initData has run throws UninitializedPropertyAccessException, because
     * dialog is lateinit.
     */
    fun getChoosePicDialog() = dialog

    /**
     * Filled in seconds by the video branch of submit and passed unchanged to postShowOrder; it
     * stays 0 until a video is submitted.
     */
    var videoDuration = 0L
    var content: String = ""
    var videoPath: String = ""

    /**
     * Ties the pickImage launch to onActivityResult; only results carrying 112 are handled.
     */
    private val requestCode: Int = 112
    /**
     * Set by the pickImage callback and read back in onActivityResult, so it must be written
     * before the camera result arrives.
     */
    var takenPhotoPath = ""
    var coverPath = ""
    val selectedPaths = mutableListOf<String>()
    var mediaUrl = ""
    private var gridDecoration: GridSpaceItemDecoration? = null
    /**
     * Created in initView; initData and every grid handler depend on it existing.
     */
    lateinit var adapter: SendVideoAdapter
    /**
     * Comes from the "id" intent extra, falling back to 0 when absent.
     */
    var activeId = 0
    lateinit var dialog: ChoosePicDialog
    var selectionCount = 0

    private fun onSubmitClick(view: View) {
        // The field is also kept current by the text watcher, but it is re-read here so submit
        // uses the exact text on screen.
        content = mBinding.etContent.text.toString()
        if (!TextUtils.isEmpty(content)) {
            var isHaveVideo = false
            adapter.data.forEach {
                isHaveVideo = it.isVideo
            }
            // Type 0 items are real media; the add tile (type 1) is excluded, so a grid holding
            // only the add tile takes the text-only branch.
            val photoList = adapter.data.filter { it.type == 0 }
            if (photoList.isNotEmpty()) {
                if (!isHaveVideo) {
                    setLoadingVisible(true)
                    // Items with empty paths are dropped before the non-null assertion below,
                    // which would otherwise throw on a null path.
                    val listNoEmpty = adapter.data.filter { !TextUtils.isEmpty(it.path) }
                    val photoPaths = listNoEmpty.map { it.path!! }
                    // The picked file paths come back as strings and are wrapped in File objects
                    // for a multi-file upload.
                    ThumbUtils.pickMedia(this, ArrayList(photoPaths)) { files ->
                        viewModel.doUploadFiles(files.map { File(it) }) {}
                    }
                } else {
                    val videoList = adapter.data.filter { it.type == 0 }
                    if (videoList.isNotEmpty()) {
                        // Only the first media item is used; dividing by 1000 turns a duration of
                        // 15000 into 15.
                        videoDuration = videoList[0].duration / 1000
                        videoPath = videoList[0].path
                        // Submit is disabled while the cover is extracted; each early return below
                        // re-enables it so the user can retry.
                        mBinding.layoutToolbar.tvRight.isClickable = false
                        val file = File(videoPath)
                        if (TextUtils.isEmpty(videoPath) || !file.exists()) {
                            // An empty path or missing file ends submit with a toast.
                            mBinding.layoutToolbar.tvRight.isClickable = true
                            showToast("视频文件不存在")
                            return
                        }
                        val mediaMetadataRetriever = MediaMetadataRetriever()
                        //根据文件路径获取缩略图
                        mediaMetadataRetriever.setDataSource(file.absolutePath)
                        // Takes the frame at time 0 as the cover; the retriever is released right
                        // after, before the null check, so it is freed on both outcomes.
                        val frameAtTime = mediaMetadataRetriever.getFrameAtTime(0)
                        mediaMetadataRetriever.release()
                        if (frameAtTime == null) {
                            mBinding.layoutToolbar.tvRight.isClickable = true
                            showToast("视频文件不存在")
                            return
                        }
                        // The extracted frame is written to storage under a fixed name so it can
                        // be uploaded as a File.
                        val jojoVideoCover = ImageSaver.saveBitmap(
                            "jojo_video_cover",
                            frameAtTime,
                            this
                        )

                        viewModel.doUploadFile(File(jojoVideoCover)) {}
                    }
                }
            } else {
                // With no media attached, URL and cover are cleared and the post goes out directly
                // with an empty list.
                mediaUrl = ""
                coverPath = ""
                viewModel.postShowOrder(
                    activeId,
                    0,
                    ArrayList(),
                    content,
                    mediaUrl,
                    coverPath,
                    videoDuration
                )
            }
        } else {
            showToast("请输入标题")
        }
    }

    /**
     * Position follows the order of the bottom list built in onAddClick: 0 is photo capture, 1 is
     * video recording; any other value does nothing.
     */
    private fun onPickDialogSelected(position: Int, content: String) {
        when (position) {
            0 -> {
                requestPermissions(
                    this,
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    ),
                    onDenied = {
                        showToast(getString(com.obnelix.lib_resource.R.string.string_permission_tips))
                    },
                    onGranted = {
                        ThumbUtils.pickImage(this@SendActiveShowActivity, requestCode) {
                            // Only the path is stored here; the item is added to the grid once
                            // onActivityResult reports success.
                            takenPhotoPath = it
                        }
                    }
                
                )
            }

            1 -> {
                // Video capture also needs microphone access, so it asks for one more permission
                // than photo capture.
                requestPermissions(
                    this,
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA
                    ),
                    onDenied = {
                        showToast(getString(com.obnelix.lib_resource.R.string.string_permission_tips))
                    },
                    onGranted = {
                        startActivityWithExtras(this@SendActiveShowActivity, VideoCameraActivity::class.java, null)
                    }
                
                )
            }
        }
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        // Registration here is paired with unregister in onDestroy; without it onMessageEvent
        // would never receive events.
        activeId = intent.getIntExtra("id", 0)

        // Created only when absent, so a repeated initView reuses the same three-column spacing
        // object.
        if (null == gridDecoration) gridDecoration = GridSpaceItemDecoration(
            mSpanCount = 3,
            mVerticalSpacing = resources.getDimension(com.obnelix.lib_resource.R.dimen.dp_5),
            mHorizontalSpacing = resources.getDimension(com.obnelix.lib_resource.R.dimen.dp_5)
        )

        viewModel.getDynamicLabel()
        adapter = SendVideoAdapter()
        mBinding.rv.adapter = adapter
        mBinding.rv.addItemDecoration(gridDecoration!!)
        mBinding.layoutToolbar.tvRight.text = "提交"
        mBinding.layoutToolbar.tvRight.visibility = View.VISIBLE
        mBinding.layoutToolbar.tvTitle.text = "晒单"
    }

    override fun initData() {
        adapter.setOnRemoveListener(this)
        adapter.setOnItemClickListener(this)
        // Starts the grid with just the add tile, which onItemClick recognises by type 1.
        adapter.addItem(MediaItem(type = 1))
        dialog = ChoosePicDialog(this, 0)
        dialog.onConfirmClickListener = this

        mBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(string: CharSequence?, i1: Int, i2: Int, i3: Int) {}
            override fun onTextChanged(string: CharSequence?, i1: Int, i2: Int, i3: Int) {}
            override fun afterTextChanged(editText: Editable?) {
                content = editText.toString()
                // Shows the typed length against 150, e.g. 12 characters gives "12/150".
                mBinding.tvInputNum.text = content.length.toString() + "/" + 150
            }
        })
    }

    override fun startObserve() {
        viewModel.uiState.observe(this, LiveDataObserver(this, 13))
        viewModel.apiErrorEvent.observe(this, ObserverDispatcher3(this, 16))
        viewModel.publishSuccess.observe(this, MultiObserver(this, 19))
        viewModel.uploadResult.observe(this, ObserverDispatcher(this, 17))
        viewModel.uploadedFiles.observe(this, ObserverDispatcher2(this, 20))
        // Submit is wired after the observers are registered, so upload and publish results always
        // have a listener.
        mBinding.layoutToolbar.tvRight.setOnClickListener {
            onSubmitClick(it)
        }
    }

    override fun onRemove(position: Int) {
        adapter.removeItem(position)
        // Removing the last item would leave an empty grid with no way to add media, so the add
        // tile is put back.
        if (adapter.data.size == 0) adapter.addItem(MediaItem(type = 1))
        mBinding.tvPicNum.text =
            "（${adapter.data.filter { it.type != 1 }.size}/9）"
    }

    override fun onConfirm(list: ArrayList<SendVideoDialogEntity>) {
        // The grid is rebuilt from the dialog's full selection rather than merged, so the
        // confirmed list replaces the previous media.
        adapter.resetItems(arrayListOf())
        val listData = ArrayList<MediaItem>()
        list.forEach {
            listData.add(
                MediaItem(
                    it.path,
                    fileName = it.fileName,
                    isVideo = it.isVideo,
                    duration = it.duration
                )
            )
        }
        var hasVideo = false
        listData.forEach {
            hasVideo = it.isVideo
        }
        adapter.setItems(listData)
        // The add tile is appended only when fewer than 9 items were chosen and none is a video;
        // e.g. 4 photos give 5 cells and "（4/9）".
        if (listData.size < 9 && !hasVideo) {
            adapter.addItem(MediaItem(type = 1))
        }
        mBinding.tvPicNum.text =
            "（${adapter.data.filter { it.type != 1 }.size}/${if (hasVideo) 1 else 9}）"
    }

    override fun onAddClick() {
        XPopup.Builder(this)
            .hasShadowBg(true)
            .asBottomList(
                "选择",
                arrayOf(
                    getString(com.obnelix.lib_resource.R.string.string_choose_photo),
                    getString(com.obnelix.lib_resource.R.string.string_choose_video)
                ),
                null, -1
            ) { position, content ->
                onPickDialogSelected(position, content)
            }
            .show()
    }

    override fun getLayoutResId2(): Int {
        return R.layout.activity_send_active_show
    }

    override fun onItemClick(
        adapters: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Only the add tile reacts to taps; media cells are handled through the remove listener.
        if (adapter.data[position].type == 1) {
            KeyboardUtils.hideSoftInput(mBinding.etContent)
            requestPermissions(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                onDenied = {

                },
                onGranted = {
                    if (!dialog.isShow()) {
                        XPopup.Builder(this)
                            .hasShadowBg(true)
                            .asCustom(dialog)
                            .show()
                        // Current media are sent back to the dialog with 1-based positions as
                        // strings, so the dialog opens with the existing selection.
                        val arrayList = ArrayList<SendVideoDialogEntity>()
                        for (i in adapter.data.indices) {
                            if (adapter.data[i].type == 0) {
                                arrayList.add(
                                    SendVideoDialogEntity(
                                        (i + 1).toString(),
                                        duration = adapter.data[i].duration,
                                        path = adapter.data[i].path,
                                        fileName = adapter.data[i].fileName,
                                        isVideo = adapter.data[i].isVideo
                                    )
                                )
                            }
                        }
                        // Up to 9 pictures or one video, as the grid counts them
                        dialog.setData(dialog.TYPE_PIC, arrayList)
                    }
                }
            
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode) {
            if (resultCode == RESULT_OK) {
                // The picker dialog is closed because a new photo was taken outside it.
                dialog.dismiss()
                ThumbUtils.scanFile(this,File(takenPhotoPath))
                // Inserted at index 0 so the add tile, if present, stays at the end of the grid.
                adapter.insertItem(
                    0,
                    MediaItem(path = takenPhotoPath)
                )
                mBinding.tvPicNum.text =
                    "（${adapter.data.filter { it.type != 1 }.size}/9）"
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in initView so this instance stops receiving events once
        // destroyed.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onMessageEvent(event: MessageEvent) {
        // Only code 10001 is handled; its value is logged on the UI thread and the grid is left
        // unchanged.
        if (event.code == 10001) {
            runOnUiThread {
                LogUtils.d("MessageEvent  event  progress=== ${event.value}")
            }
        }
    }
}
