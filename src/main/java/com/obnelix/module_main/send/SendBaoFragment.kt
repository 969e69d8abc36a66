/*
 * Builds and publishes a post of one of three kinds, chosen by the "type" argument: a video with a
 * cover, an image post of up to 9 pictures, or a photo set of up to 80. Media arrive from
 * ChoosePicDialog through onConfirm, from the camera through onActivityResult, or from the
 * recording screen as MessageEvent 10001. Labels come from the view model, and at most three stay
 * checked in selectedLabels. A publish tap calls checkPublish; publishCheck then sends video posts
 * to publishVideo and picture posts through pickMedia, UploadFilesCallback, uploadedFiles and
 * postPublishVideo2. isUploading blocks repeat taps and is cleared by publishFailed, the upload
 * callback and CompressStatusEvent codes.
 */
package com.obnelix.module_main.send

import com.obnelix.lib_common.startActivityWithExtras
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import androidx.core.content.FileProvider
import androidx.core.widget.doAfterTextChanged
import com.blankj.utilcode.util.KeyboardUtils
import com.obnelix.lib_common.adapter.MediaItem
import com.obnelix.lib_common.adapter.SendVideoAdapter
import com.obnelix.lib_common.base.BaseFragment
import com.obnelix.lib_common.dialog.ChooseLabelDialog
import com.obnelix.lib_common.dialog.ChoosePicDialog
import com.obnelix.lib_common.dialog.SendVideoDialogEntity
import com.obnelix.lib_common.entity.LabelResponse
import com.obnelix.lib_common.entity.MediaInfo
import com.obnelix.lib_common.loadImage
import com.obnelix.lib_common.requestPermissions
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.widget.GridSpaceItemDecoration
import com.obnelix.lib_utils.event.CompressStatusEvent
import com.obnelix.lib_utils.event.MessageEvent
import com.obnelix.module_main.R
import com.obnelix.module_main.VideoCameraActivity
import com.obnelix.module_main.databinding.FragmentSendBaoBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.google.android.flexbox.FlexboxLayoutManager
import com.lxj.xpopup.XPopup
import java.io.File
import java.io.IOException
import com.chad.library.adapter.base.listener.OnItemClickListener
import media.VideoThumbs
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ai.teldevo.ObserverDispatcher2
import app.teldevo.fragment.MultiCaseObserver
import app.video.thumbs.VideoMetadataReader
import com.obnelix.lib_utils.event.CompressAndUpdateDynamicEvent
import com.talnevik.uyyuipi.CompressAndUpdateService
import image.ImageSaver as BitmapUtils

class SendBaoFragment : BaseFragment<SendVideoViewModel, FragmentSendBaoBinding>(),
    SendVideoAdapter.OnRemoveListener, ChooseLabelDialog.ConfirmClickListener, OnItemClickListener,
    ChoosePicDialog.OnConfirmClickListener {

    /**
     * Static helpers that act on a passed fragment; as a companion they can reach its private
     * labelOptions, takePhoto and takeCamera.
     */
    companion object {
        /** A new label list: it becomes the options and the chips, as labelData does. */
        fun onListChanged(fragment: SendBaoFragment, list: List<LabelResponse>) {
            fragment.labelOptions.clear()
            fragment.labelOptions.addAll(list)
            fragment.mBinding.rvTag.models = list
        }

        /** A row of the add-media list: the photo text takes a photo, any other records. */
        fun onMediaTypeChosen(fragment: SendBaoFragment, position: Int, text: String) =
            if (text == "\u62cd\u6444\u56fe\u7247") fragment.takePhoto() else fragment.takeCamera()
    }

    /**
     * Request code given to openCamera and matched in onActivityResult; a photo is added only for
     * this code together with RESULT_OK.
     */
    private val REQUEST_CAMERA = 112

    /**
     * Set when a publish starts and cleared by any failure or success report; both the publish
     * button and status 5 read it. It is internal so UploadFilesCallback can reset it.
     */
    internal var isUploading = false

    /**
     * Built once in initView with 4 and dp_5 spacing values, then reused on later initView runs.
     */
    private var itemDecoration: GridSpaceItemDecoration? = null
    private lateinit var adapter: SendVideoAdapter
    private lateinit var dialog: ChoosePicDialog
    private lateinit var selectLabelsDialog: ChooseLabelDialog

    private val typeUnset = -1  // 初始状态，也用于选择封面
    private val typeRequest = 1        // 图文
    private val typePhotoSet = 2       // 写真

    private var content: String = ""
    private var title: String = ""
    private var videoPath = ""
    private var coverPath: String = ""
    /**
     * Sent unchanged in both publish paths; no code in this class reassigns it from 2.
     */
    private var publishType = 2
    /**
     * Refilled from the uploaded file URLs just before postPublishVideo2 and cleared first, so a
     * retry does not send duplicates.
     */
    private val picturePaths: ArrayList<String> = arrayListOf()
    /**
     * Labels now checked in rvTag, in check order, at most three; rebuilt on every check change
     * and sent as tagIds by both publish paths.
     */
    val selectedLabels: ArrayList<LabelResponse> = arrayListOf()
    /**
     * Every label offered by the view model; handed to selectLabelsDialog each time it opens.
     */
    private val labelOptions: ArrayList<LabelResponse> = arrayListOf()

    /**
     * Where the camera writes its photo: a file path before Android Q, a content Uri string from Q
     * on. openCamera sets it before the capture starts, and onActivityResult reads it.
     */
    private var takePhotoPath = ""
    /**
     * Post kind from the "type" argument (0 video, 1 image post, 2 photo set); clicks on rlTemp1
     * and rlTemp2 overwrite it with -1 or 0.
     */
    private var mediaType = -1
    /**
     * Picture limit passed to SendVideoAdapter and shown in the counters: 80 for a photo set, 9
     * for every other kind.
     */
    private var maxCount = 9

    override fun startObserve() {
        val model = viewModel
        model.labelData.observe(this) {
            labelOptions.clear()
            labelOptions.addAll(it)
            mBinding.rvTag.models = it
        }
        model.publishCheck.observe(this) {
            // -1 and 0 are video posts and go to publishVideo; any other value uploads the chosen
            // pictures first.
            if (it == typeUnset || it == 0) return@observe publishVideo()
            val paths = ArrayList<String>()
            // Only type-0 items are real media, so the type-1 add slot is left out.
            adapter.data.filter { item -> item.type == 0 }.forEach { item -> paths.add(item.path) }
            activity?.let { activity ->
                isUploading = true
                // 先处理本地图片，再上传
                VideoThumbs.pickMedia(activity, paths, UploadFilesCallback(this))
            }
        }
        model.uploadedFiles.observe(this) {
            // Second step of a picture post: once the URLs are in, the post itself is sent.
            picturePaths.clear()
            picturePaths.addAll(it.map { file -> file.url })
            isUploading = true
            viewModel.postPublishVideo2(
                content = content,
                picturesList = picturePaths,
                tagIds = selectedLabels.map { label -> label.tagId },
                publishType = publishType,
                title = title
            )
        }
        model.publishResult.observe(this, ObserverDispatcher2(this, 21))
        model.apiErrorEvent.observe(this, MultiCaseObserver(this, 19))
        model.toastMsg.observe(this) {
            showToast(it)
        }
        // Lets the user tap publish again after a failed request.
        model.publishFailed.observe(this) {
            isUploading = false
        }
        mBinding.tvPublish.setOnClickListener {
            // Taps are ignored while a publish is running, so one post is not sent twice.
            if (!isUploading) {
                viewModel.checkPublish(mediaType)
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_send_bao

    override fun initView() {
        // Registered here and unregistered in onDestroy; both @Subscribe handlers depend on it.
        EventBus.getDefault().register(this)
        arguments?.let {
            // A missing "type" key gives 0 (video). With no arguments at all mediaType stays -1,
            // which is laid out the same as 0.
            mediaType = it.getInt("type", 0)
            // For example, type 2 gives 80 slots, and types 0 and 1 give 9.
            maxCount = if (mediaType == 2) 80 else 9
        }
        if (itemDecoration == null) {
            itemDecoration = GridSpaceItemDecoration(
                4,
                resources.getDimension(com.obnelix.lib_resource.R.dimen.dp_5),
                resources.getDimension(com.obnelix.lib_resource.R.dimen.dp_5)
            )
        }
        selectLabelsDialog = ChooseLabelDialog(requireContext())
        selectLabelsDialog.onConfirmClickListener = this
        // The adapter is sized from maxCount, so maxCount has to be set above first.
        adapter = SendVideoAdapter(maxCount = maxCount)
        mBinding.rvPicture.adapter = adapter
        mBinding.rvPicture.addItemDecoration(itemDecoration!!)
        // Asynchronous: the labels arrive later through labelData, observed in startObserve.
        viewModel.getDynamicLabel()

        // Cover slot: mediaType -1 makes the dialog's result go to the cover branch of onConfirm.
        // Both slot clicks leave mediaType changed, which also changes the options in onAddClick
        // and the 10031 check.
        mBinding.rlTemp1.onClick {
            mediaType = typeUnset
            // The isShow check stops a second popup while one is open; setData runs after show,
            // with no preselection.
            if (!dialog.isShow) {
                XPopup.Builder(requireContext())
                    .isDestroyOnDismiss(true)
                    .asCustom(dialog)
                    .show()
                dialog.setData(mediaType, arrayListOf())
            }
        }
        // Video slot: mediaType 0 sends the dialog's result to the video branch of onConfirm.
        mBinding.rlTemp2.onClick {
            mediaType = 0
            if (!dialog.isShow) {
                XPopup.Builder(requireContext())
                    .isDestroyOnDismiss(true)
                    .asCustom(dialog)
                    .show()
                dialog.setData(mediaType, arrayListOf())
            }
        }

        when {
            // Layout per post kind: video posts show the video block and picture kinds show the
            // picture grid. Only photo sets hide the tag row.
            mediaType == typeUnset || mediaType == 0 -> {
                mBinding.llVideo.visibility = View.VISIBLE
                mBinding.llPrice.visibility = View.GONE
                mBinding.llPicture.visibility = View.GONE
                mBinding.llContent.visibility = View.VISIBLE
                mBinding.llTag.visibility = View.VISIBLE
                mBinding.tvRuleTitle.text = "\u52a8\u6001\u89c6\u9891\u89c4\u5219\uff1a"
                mBinding.tvRule.text =
                    "1\u3001\u52a8\u6001\u7684\u89c6\u9891<200M\uff0c\u4e0d\u53ef\u8fc7\u5927\u3002\u5426\u5219\u4f1a\u4e0a\u4f20\u5931\u8d25\n2\u3001\u6e05\u6670\u5ea6\u4e0d\u8981\u592a\u6a21\u7cca\uff0c\u5426\u5219\u4f1a\u5ba1\u6838\u5931\u8d25\u3002\n3\u3001\u6709\u975e\u672cAPP\u7684\u7f51\u7ad9\uff0c\u6c34\u5370\uff0c\u8054\u7cfb\u65b9\u5f0f\u7684\uff0c\u4e0d\u901a\u8fc7\n4\u3001\u5982\u6709\u5176TA\u4e1a\u52a1\u5408\u4f5c\uff0c\u8bf7\u8054\u7cfb\u5728\u7ebf\u5ba2\u670d"
            }

            mediaType == typeRequest -> {
                mBinding.llVideo.visibility = View.GONE
                mBinding.llPrice.visibility = View.GONE
                mBinding.llPicture.visibility = View.VISIBLE
                mBinding.llContent.visibility = View.VISIBLE
                mBinding.llTag.visibility = View.VISIBLE
                mBinding.tvRuleTitle.text = "\u52a8\u6001\u56fe\u6587\u89c4\u5219\uff1a"
                mBinding.tvRule.text =
                    "1\u3001\u56fe\u7247\u6a21\u7cca\u4e0d\u6e05\uff0c\u4e0d\u901a\u8fc7\n2\u3001\u6709\u975e\u672cApp\u7684\u7f51\u7ad9\u3001\u6c34\u5370\u3001\u8054\u7cfb\u65b9\u5f0f\u7684\uff0c\u8bf7\u52ff\u901a\u8fc7\n3\u3001\u8be6\u60c5\u6709\u7f51\u7ad9\u3001\u5e7f\u544a\u5acc\u7591\u7684\u4e0d\u901a\u8fc7\n4\u3001\u5982\u6709\u5176\u4ed6\u4e1a\u52a1\u5408\u4f5c\uff0c\u53ef\u8054\u7cfb\u5ba2\u670d\u4eba\u5458"
                mBinding.tvMaxTip.text = "\u6700\u591a\u53ef\u4e0a\u4f209\u5f20"
                mBinding.picNumText.text = "\uff080/9\uff09"
            }

            mediaType == typePhotoSet -> {
                mBinding.llVideo.visibility = View.GONE
                mBinding.llPrice.visibility = View.GONE
                mBinding.llPicture.visibility = View.VISIBLE
                mBinding.llContent.visibility = View.VISIBLE
                mBinding.llTag.visibility = View.GONE
                mBinding.tvMaxTip.text = "\u6700\u591a\u53ef\u4e0a\u4f2080\u5f20"
                mBinding.picNumText.text = "\uff080/80\uff09"
                mBinding.tvRuleTitle.text = "\u5199\u771f\u96c6\u53d1\u5e03\u89c4\u5219\uff1a"
                mBinding.tvRule.text =
                    "1\u3001\u56fe\u7247\u6a21\u7cca\u4e0d\u6e05\uff0c\u4e0d\u901a\u8fc7\n2\u3001\u6709\u975e\u672cApp\u7684\u7f51\u7ad9\u3001\u6c34\u5370\u3001\u8054\u7cfb\u65b9\u5f0f\u7684\uff0c\u8bf7\u52ff\u901a\u8fc7\n3\u3001\u8be6\u60c5\u6709\u7f51\u7ad9\u3001\u5e7f\u544a\u5acc\u7591\u7684\u4e0d\u901a\u8fc7\n4\u3001\u8bbe\u7f6e\u66f4\u9ad8\u4ef7\u683c\u8bf7\u8054\u7cfb\u5728\u7ebf\u5ba2\u670d\n5\u3001\u53d1\u5e03\u5199\u771f\u96c6\u9700\u6ee1\u8db3300\u89c4\u683c\u7684\u4f1a\u5458\u7b49\u7ea7\n6\u3001\u91d1\u5e01\u9500\u552e\u5e73\u53f0\u6536\u53d650%\u670d\u52a1\u8d39\u3002"
            }
        }

        // Flexbox lets the label chips wrap across lines.
        mBinding.rvTag.layoutManager = FlexboxLayoutManager(activity)
        mBinding.rvTag.setup {
            addType<LabelResponse>(R.layout.item_tip_choose_tag)
            // A tap flips the chip's check and reports it to the list's checked state, which fires
            // onChecked below.
            R.id.tv.onClick {
                val model = getModel<LabelResponse>()
                model.check = !model.check
                model.notifyChange()
                setChecked(layoutPosition, model.check)
            }
            onChecked { _, _, _ ->
                // 超过3个选中时取消最早选中的标签
                val size = checkedPosition.size
                // Example: with positions [2,5,7] checked, checking 9 gives size 4, so 2 is
                // removed and unchecked, leaving [5,7,9].
                if (size > 3) {
                    val position = checkedPosition[0]
                    checkedPosition.removeAt(0)
                    val model = getModel<LabelResponse>(position)
                    model.check = false
                    model.notifyChange()
                }
                // Rebuilt in check order, so selectedLabels always matches checkedPosition.
                selectedLabels.clear()
                for (i in 0 until checkedPosition.size) {
                    selectedLabels.add(getModel(checkedPosition[i]))
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        adapter.setOnRemoveListener(this)
        adapter.setOnItemClickListener(this)
        // The type-1 item is the add slot; the list starts with it, and onItemClick opens the
        // picker only for it.
        adapter.addItem(MediaItem(type = 1))
        // Built with the mediaType read in initView; later, setData passes the current mediaType.
        dialog = ChoosePicDialog(requireContext(), mediaType)
        dialog.onConfirmClickListener = this
        mBinding.etTitle.doAfterTextChanged {
            title = it.toString()
            // The counters only display the length against 12 and 150.
            mBinding.tvTitleCount.text = "${title.length}/12"
        }
        mBinding.etContent.doAfterTextChanged {
            content = it.toString()
            mBinding.tvContentCount.text = "${content.length}/150"
        }
        // Hides both keyboards, then shows the label dialog with all options and the current
        // selection.
        mBinding.llSelectTag.onClick {
            KeyboardUtils.hideSoftInput(mBinding.etTitle)
            KeyboardUtils.hideSoftInput(mBinding.etContent)
            XPopup.Builder(requireContext())
                .isDestroyOnDismiss(true)
                .asCustom(selectLabelsDialog)
                .show()
            selectLabelsDialog.setLabelData(labelOptions)
            selectLabelsDialog.setSelectData(selectedLabels)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onRemove(position: Int) {
        adapter.removeAt(position)
        // The list is never left empty: at least the add slot stays.
        if (adapter.data.size == 0) {
            adapter.addItem(MediaItem(type = 1))
        }
        // Counts only non-slot items; for example, [photo, photo, add] minus one photo shows
        // (1/9).
        mBinding.picNumText.text =
            "（${adapter.data.filter { it.type != 1 }.size}/$maxCount）"

    }

    override fun onItemClick(adapters: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only the add slot opens the picker; a tap on a media item does nothing here.
        if (adapter.data[position].type == 1) {
            KeyboardUtils.hideSoftInput(mBinding.etContent)
            KeyboardUtils.hideSoftInput(mBinding.etTitle)
            // The deny callback is empty, so without storage permission nothing happens.
            requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), {}) {
                if (!dialog.isShow) {
                    XPopup.Builder(requireContext())
                        .isDestroyOnDismiss(true)
                        .asCustom(dialog)
                        .show()
                    val list = ArrayList<SendVideoDialogEntity>()
                    // Current media go back as preselection, with order set to the 1-based list
                    // index; for example, [photoA, photoB, add] gives orders 1 and 2.
                    for (index in adapter.data.indices) {
                        if (adapter.data[index].type == 0) {
                            list.add(
                                SendVideoDialogEntity(
                                    order = (index + 1).toString(),
                                    duration = adapter.data[index].duration,
                                    path = adapter.data[index].path,
                                    isVideo = adapter.data[index].isVideo,
                                    fileName = adapter.data[index].fileName
                                )
                            )
                        }
                    }
                    dialog.setData(mediaType, list)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onConfirm(data: ArrayList<SendVideoDialogEntity>) {
        // Branches on mediaType: -1 sets the cover, 0 sets the video and derives its cover, and
        // any other value replaces the picture grid.
        when (mediaType) {
            typeUnset -> {
                val items = data.map {
                    MediaItem(path = it.path, fileName = it.fileName, isVideo = false, duration = it.duration)
                }
                // An empty pick changes nothing.
                if (items.isEmpty()) return
                mBinding.imgCover.loadImage(
                    items[0].path,
                    0,
                    resources.getDimensionPixelOffset(com.obnelix.lib_resource.R.dimen.dp_5)
                )
                // The picked path shows at once; if pickMedia's callback returns a non-empty list,
                // coverPath becomes its first processed path.
                coverPath = items[0].path
                activity?.let { activity ->
                    VideoThumbs.pickMedia(activity, arrayListOf(coverPath)) {
                        if (it.isNotEmpty()) {
                            coverPath = it[0]
                        }
                    }
                }
                mBinding.imgCover.visibility = View.VISIBLE

            }

            0 -> {
                val items = data.map {
                    MediaItem(path = it.path, fileName = it.fileName, isVideo = false, duration = it.duration)
                }
                if (items.isEmpty()) return
                mBinding.imgVideo.loadImage(
                    items[0].path,
                    0,
                    resources.getDimensionPixelOffset(com.obnelix.lib_resource.R.dimen.dp_5)
                )
                videoPath = items[0].path
                mBinding.imgVideo.visibility = View.VISIBLE

                // getVideoFirstFrame throws for an empty or missing path, so the picked file must
                // exist; if no frame decodes, coverPath is empty.
                val bitmapCover = getVideoFirstFrame(videoPath)
                coverPath = if (bitmapCover == null) "" else BitmapUtils.saveBitmap("jojo_video_cover", bitmapCover, context)
                mBinding.imgCover.visibility = View.VISIBLE
                mBinding.imgCover.loadImage(
                    coverPath,
                    0,
                    resources.getDimensionPixelOffset(com.obnelix.lib_resource.R.dimen.dp_5)
                )


            }

            else -> {
                // Clears the grid first, because the new selection replaces the old one rather
                // than adding to it.
                adapter.setItems(arrayListOf())

                val items = data.map {
                    MediaItem(
                        path = it.path,
                        fileName = it.fileName,
                        isVideo = it.isVideo,
                        duration = it.duration
                    )
                }
                var haveVideo = false
                items.forEach {
                    haveVideo = it.isVideo
                }
                adapter.addItems(items as ArrayList<MediaItem>?)
                // The add slot is appended only below maxCount and with no video; for example, 9
                // photos out of 9 leave no slot.
                if (items.size < maxCount) {
                    if (!haveVideo) {
                        adapter.addItem(MediaItem(type = 1))
                    }
                }

                // When a video is present, the limit shown is 1 instead of maxCount.
                mBinding.picNumText.text =
                    "（${adapter.data.filter { it.type != 1 }.size}/${if (haveVideo) 1 else maxCount}）"

            }
        }
    }

    override fun onAddClick() {
        // Options depend on the post kind: 0 offers video only, 1 and 2 offer photo only, and any
        // other value offers both.
        val items = when (mediaType) {
            0 -> arrayOf(getString(com.obnelix.lib_resource.R.string.string_choose_video))
            1, 2 -> arrayOf(getString(com.obnelix.lib_resource.R.string.string_choose_photo))
            else -> arrayOf(
                getString(com.obnelix.lib_resource.R.string.string_choose_photo),
                getString(com.obnelix.lib_resource.R.string.string_choose_video)
            )
        }
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asBottomList("\u9009\u62e9", items) { _, text ->
                if (text == "\u62cd\u6444\u56fe\u7247") {
                    takePhoto()
                } else {
                    takeCamera()
                }
            }
            .show()
    }

    override fun onConfirm2(data: ArrayList<LabelResponse>) {

    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            // The picker is closed because the photo goes straight into the grid.
            dialog.dismiss()
            activity?.let {
                VideoThumbs.scanFile(it, File(takePhotoPath))
            }
            // Inserted at index 0, ahead of the existing media; the counter then recounts the
            // non-slot items.
            adapter.insertItem(0, MediaItem(path = takePhotoPath))
            mBinding.picNumText.text =
                "（${adapter.data.filter { it.type != 1 }.size}/$maxCount）"
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCompressStatusEvent(event: CompressStatusEvent) {
        // Maps CompressAndUpdateService status codes onto isUploading: 2 and 3 set it, and 6 to 10
        // clear it, some with a toast. Any other code is ignored.
        when (event.status) {
            2 -> isUploading = true
            3 -> isUploading = true
            // Acts only while isUploading is true, so a status 5 that arrives with no publish
            // pending leaves the screen open.
            5 -> if (isUploading) {
                showToast("\u53d1\u5e03\u6210\u529f")
                isUploading = false
                activity?.finish()
            }

            6 -> {
                showToast("\u53d1\u5e03\u5931\u8d25")
                isUploading = false
            }

            7 -> isUploading = false
            8 -> {
                showToast("\u56fe\u7247\u4e0a\u4f20\u5931\u8d25")
                isUploading = false
            }

            9 -> isUploading = false
            10 -> {
                showToast("\u89c6\u9891\u4e0a\u4f20\u5931\u8d25")
                isUploading = false
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent?) {
        // 10001 delivers a recorded video and 10031 triggers publish for a matching type; other
        // codes are ignored.
        when (event!!.code) {
            10001 -> {
                val info = event.value as MediaInfo
                // Events for another post kind are dropped; for example, an info of type 0 is
                // ignored while mediaType is -1.
                if (mediaType != info.type) {
                    return
                }
                videoPath = info.videoUrl
                // Same cover derivation as the video branch of onConfirm.
                val bitmapCover = getVideoFirstFrame(videoPath)
                coverPath = if (bitmapCover == null) "" else BitmapUtils.saveBitmap("jojo_video_cover", bitmapCover, requireContext())
                // Each preview loads only when its path is non-empty, with ic_empty_long_l as the
                // placeholder.
                if (!TextUtils.isEmpty(coverPath)) {
                    mBinding.imgCover.loadImage(
                        coverPath,
                        com.obnelix.lib_resource.R.drawable.ic_empty_long_l,
                        resources.getDimensionPixelOffset(com.obnelix.lib_resource.R.dimen.dp_5)
                    )
                }
                if (!TextUtils.isEmpty(videoPath)) {
                    mBinding.imgVideo.loadImage(
                        videoPath,
                        com.obnelix.lib_resource.R.drawable.ic_empty_long_l,
                        resources.getDimensionPixelOffset(com.obnelix.lib_resource.R.dimen.dp_5)
                    )
                }
                if (dialog.isShow) {
                    dialog.dismiss()
                }
            }

            10031 -> {
                // -1 and 0 both count as video (0), matching the routing in startObserve; for
                // example, mediaType -1 with event value 0 triggers publish.
                val type = if (mediaType == 0 || mediaType == -1) 0 else mediaType
                if (event.value == type) {
                    // performClick goes through the listener set in startObserve, so the
                    // isUploading guard still applies.
                    mBinding.tvPublish.performClick()
                }
            }
        }
    }

    /**
     * Returns the frame at time 0, or null if none decodes, and throws RuntimeException for an
     * empty path or a missing file. The retriever is released in finally even when setDataSource
     * throws.
     */
    private fun getVideoFirstFrame(path: String): Bitmap? {
        if (TextUtils.isEmpty(path)) {
            throw RuntimeException("path must be not null !")
        }
        val file = File(path)
        if (!file.exists()) {
            throw RuntimeException("path file   not exists !")
        }
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(file.absolutePath)
            return retriever.getFrameAtTime(0L)
        } finally {
            retriever.release()
        }
    }

    /**
     * Needs storage and camera permission, and a refusal shows a toast. openCamera's callback
     * stores the output path before the camera app opens.
     */
    private fun takePhoto() {
        requestPermissions(
            this,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
            {
                showToast(getString(com.obnelix.lib_resource.R.string.string_permission_tips))
            }
        
        ) {
            openCamera(REQUEST_CAMERA) {
                takePhotoPath = it
            }
        }
    }

    /**
     * Needs storage, audio and camera permission, then opens VideoCameraActivity with the current
     * mediaType as "type".
     */
    private fun takeCamera() {
        requestPermissions(
            this,
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA
            ),
            {
                showToast(getString(com.obnelix.lib_resource.R.string.string_permission_tips))
            }
        
        ) {
            activity?.let { a -> startActivityWithExtras(a, VideoCameraActivity::class.java) {
                putInt("type", mediaType)
            } }
        }
    }

    /**
     * A video post: the video and its cover are compressed and uploaded by
     * CompressAndUpdateService, whose CompressStatusEvent reports reach onCompressStatusEvent.
     */
    private fun publishVideo() {
        // Checks run in order (video, content, labels); the first missing item shows a toast and
        // returns, leaving isUploading false.
        if (TextUtils.isEmpty(videoPath)) return showToast("请先上传视频")
        if (TextUtils.isEmpty(content)) return showToast("请输入内容")
        if (selectedLabels.isEmpty()) return showToast("请选择标签")
        isUploading = true
        // Landscape (width over height once rotation is applied) is type 2, portrait type 1.
        val reader = VideoMetadataReader(videoPath)
        // Example: 1920x1080 at rotation 0 is landscape (2); the same size at rotation 90 is
        // portrait (1); 1080x1920 at rotation 90 is landscape.
        val rotated = reader.rotation == 90 || reader.rotation == 270
        val landscape = (reader.videoWidth > reader.videoHeight) != rotated
        // Positional arguments whose meaning is set by CompressAndUpdateDynamicEvent; the
        // fragment's own inputs are coverPath, content, videoPath, label ids, publishType, title
        // and the orientation value.
        CompressAndUpdateService.startPublish(
            requireContext().applicationContext,
            CompressAndUpdateDynamicEvent(
                "0", 0, coverPath, "", true, content, videoPath, arrayListOf(),
                ArrayList(selectedLabels.map { it.tagId }), 1, publishType, "", "",
                arrayListOf("0", "0"), 0L, title, 1, if (landscape) 2 else 1
            )
        )
    }

    /**
     * Before Q a file is created and shared through FileProvider (N and above) or a file Uri; from
     * Q on, a MediaStore Uri is used and its string becomes the path. Nothing starts if no camera
     * app resolves or no Uri is made.
     */
    private fun openCamera(requestCode: Int, onPathCreated: (String) -> Unit) {
        // Android Q 及以上直接使用 Uri，否则先创建文件再通过 FileProvider 取 Uri
        val isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            var photoUri: Uri? = null
            var photoFile: File? = null
            if (isAndroidQ) {
                photoUri = activity?.let { VideoThumbs.createImageUri(it) }
            } else {
                photoFile = try {
                    activity?.let { VideoThumbs.createImageFile(it) }
                } catch (e: IOException) {
                    e.printStackTrace()
                    null
                }
                if (photoFile != null) {
                    // Before Q this runs here and again at the Uri check, both times with the same
                    // path.
                    onPathCreated(photoFile.absolutePath)
                    photoUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // The authority packageName + ".fileprovider" has to match a FileProvider
                        // declared in the manifest, or getUriForFile throws.
                        FileProvider.getUriForFile(
                            requireContext(),
                            requireContext().packageName + ".fileprovider",
                            photoFile
                        )
                    } else {
                        Uri.fromFile(photoFile)
                    }
                }
            }
            if (photoUri != null) {
                if (isAndroidQ) {
                    onPathCreated(photoUri.toString())
                } else {
                    photoFile?.absolutePath?.let { onPathCreated(it) }
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                // Grants the camera app write access to the output Uri.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                startActivityForResult(intent, requestCode)
            }
        }
    }

}
