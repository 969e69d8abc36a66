/*
 * Runs a feedback screen where the user writes up to 100 characters of text and attaches up to
 * nine media items, either for a new question or, when a non-zero "id" extra is passed, as a
 * follow-up to an existing one. initView builds a three-column media grid ending in an add
 * placeholder of type 1. It also sets up the picker dialog and the text counter. Tapping the
 * placeholder asks for permissions and opens the dialog prefilled with the current media.
 * onConfirm or a camera result then rebuilds or extends the grid. On submit, attached media are
 * compressed and uploaded; with no media, the text is posted directly.
 */
package com.obnelix.module_mine.question

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import app.ai.teldevo.LiveDataObserver
import app.teldevo.fragment.MultiCaseObserver
import media.MediaHelper
import com.blankj.utilcode.util.KeyboardUtils
import com.obnelix.lib_common.adapter.MediaItem
import com.obnelix.lib_common.adapter.SendVideoAdapter
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.requestPermissions
import com.obnelix.lib_common.dialog.SendVideoDialogEntity
import com.obnelix.lib_common.dialog.V2SendVideoDialog
import com.obnelix.lib_common.navigate
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.widget.GridSpaceItemDecoration
import com.obnelix.module_mine.R
import com.obnelix.module_mine.databinding.ActivityQuestionBinding
import com.obnelix.module_mine.mine.MineViewModel
import com.obnelix.module_mine.mine.ObserverDispatcher
import com.obnelix.module_mine.mine.StateObserver
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lxj.xpopup.core.PopupInfo
import java.io.File

class QuestionActivity :
  BaseActivity<MineViewModel, ActivityQuestionBinding>(),
  SendVideoAdapter.OnRemoveListener, OnItemClickListener, V2SendVideoDialog.OnDialogListener {

  /**
   * Holds the "id" extra, where NO_ID means a new question; it selects the title and header text
   * and is sent with postQuestion.
   */
  private var questionId = 0
  // 0 on a new question; a follow-up hides the question panel.
  val isRefresh: Int get() = questionId
  /**
   * Holds the chosen media plus, while fewer than nine are chosen, a trailing placeholder of type
   * 1.
   */
  private lateinit var adapter: SendVideoAdapter
  private lateinit var dialog: V2SendVideoDialog
  /**
   * Built only once, in initView, and added to the grid there.
   */
  private var gridDecoration: GridSpaceItemDecoration? = null
  /**
   * Request code that onActivityResult matches to recognise the camera result.
   */
  private val takePhotoRequest = 112
  /**
   * Set by the MediaHelper.takePhoto callback and read in onActivityResult, so it must be filled
   * before the camera returns.
   */
  private var photoPath = ""
  private val selectedPaths = ArrayList<String>()
  // The uploaded pictures' URLs, sent with the question.
  val imageUrls: ArrayList<String> get() = selectedPaths
  /**
   * Returns the same value as isRefresh.
   */
  val questionType: Int get() = questionId

  override fun getLayoutResId2(): Int {
    return R.layout.activity_question
  }

  override fun initView() {
    if (gridDecoration == null) {
      // Three columns with 8dp spacing both horizontally and vertically.
      gridDecoration = GridSpaceItemDecoration(
        3,
        resources.getDimension(com.obnelix.lib_resource.R.dimen.dp_8),
        resources.getDimension(com.obnelix.lib_resource.R.dimen.dp_8)
      )
    }

    // A missing extra falls back to NO_ID, so the screen opens in new-question mode.
    questionId = intent.getIntExtra("id", NO_ID)

    mBinding.imgBack.onClick {
      finish()
    }
    mBinding.tvTitle.text =
      if (questionId == NO_ID) getString(com.obnelix.lib_resource.R.string.string_find_question) else "继续反馈"

    adapter = SendVideoAdapter(maxCount = 9)
    mBinding.rvImages.adapter = adapter
    mBinding.rvImages.addItemDecoration(gridDecoration!!)
    adapter.setOnRemoveListener(this)
    adapter.setOnItemClickListener(this)
    // The grid starts with only the add placeholder.
    adapter.addData(MediaItem(type = 1))
    dialog = V2SendVideoDialog(this, false)
    dialog.setMaxLength(9)
    dialog.setOnConfirmClickListener(this)

    // The header text is empty in follow-up mode, and initData only wires its click for a new
    // question.
    mBinding.tvRight.text = if (questionId == NO_ID) "问题记录" else ""

    mBinding.etContent.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
        // Counts characters after each edit; for example, 12 typed characters show "12/100".
        mBinding.tvTextCount.text = "${s.toString().length}/100"
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      }

    })
  }

  override fun initData() {
    mBinding.tvTips.visibility = View.GONE
    if (questionId == NO_ID) {
      mBinding.tvRight.onClick {
        mBinding.tvTips.visibility = View.GONE
        navigate("/mine/QuestionListActivity")
      }
    }
  }

  override fun startObserve() {
    // The numeric arguments select cases inside the shared observer helpers.
    viewModel.uiState.observe(this, StateObserver(this, 6))
    viewModel.apiErrorEvent.observe(this, MultiCaseObserver(this, 27))
    viewModel.uploadedFiles.observe(this, LiveDataObserver(this, 29))
    mBinding.btnSubmit.setOnClickListener {
      // With media attached, compress and upload it first; otherwise post the text feedback
      val pending = adapter.data.filter { it.type == 0 }
      if (pending.isNotEmpty()) {
        showLoading(true)
        // Collects the path of every item with a non-empty path, whatever its type.
        val paths = adapter.data.filter { !TextUtils.isEmpty(it.path) }.map { it.path }
        // Compression finishes in a callback, which turns each compressed path into a File and
        // starts the upload; the outcome comes back through uploadedFiles.
        MediaHelper.compress(this, paths) { compressed ->
          viewModel.uploadFiles(ArrayList(compressed.map { File(it) }), EmptyIntListener())
        }
      } else if (TextUtils.isEmpty(mBinding.etContent.text)) {
        showToast("请输入反馈内容")
      } else {
        viewModel.postQuestion(questionId, mBinding.etContent.text.toString(), selectedPaths)
      }
    }
    // This config is fetched again in every onResume.
    viewModel.messageConfig.observe(this, ObserverDispatcher(this, 8))
  }

  override fun onRemove(position: Int) {
    adapter.remove(position)
    // The placeholder is added back only when removal leaves the list completely empty.
    if (adapter.data.size == 0) {
      adapter.addData(MediaItem(type = 1))
    }

    // Skips the placeholder; for example, two photos plus the placeholder show "（2/9）".
    val compressCount = adapter.data.count { it.type != 1 }
    mBinding.tvPhotoCount.text = "（$compressCount/9）"
  }

  override fun onConfirm(list: java.util.ArrayList<SendVideoDialogEntity>) {
    // The dialog returns the full selection, so the old list, placeholder included, is replaced
    // rather than merged.
    adapter.setNewData(ArrayList())
    val collect = list.mapTo(ArrayList()) {
      MediaItem(
        path = it.path,
        fileName = it.fileName,
        isVideo = it.isVideo,
        duration = it.duration
      )
    }
    adapter.addData(collect)

    // With nine selected, no add slot is shown; with eight, the placeholder follows them.
    if (collect.size < 9) {
      adapter.addData(MediaItem(type = 1))
    }

    val compressCount = adapter.data.count { it.type != 1 }
    mBinding.tvPhotoCount.text = "（$compressCount/9）"
  }

  /**
   * Called from the dialog; needs storage and camera permission, shows a toast if they are
   * refused, and otherwise launches the camera under takePhotoRequest.
   */
  override fun takePhoto() {
    requestPermissions(
      this,
      arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
      ),
      {
        showToast(getString(com.obnelix.lib_resource.R.string.string_permission_tips))
      },
      {
        MediaHelper.takePhoto(this, takePhotoRequest) {
          photoPath = it
        }
      })
  }

  override fun onItemClick(adapters: BaseQuickAdapter<*, *>, view: View, position: Int) {
    // Only a tap on the placeholder opens the picker; taps on media items do nothing here.
    if (this.adapter.data[position].type == 1) {
      requestPermissions(
        this,
        arrayOf(
          Manifest.permission.WRITE_EXTERNAL_STORAGE,
          Manifest.permission.CAMERA
        ),
        {
          showToast(getString(com.obnelix.lib_resource.R.string.string_permission_tips))
        },
        {
          // Keeps a second tap from showing the dialog again while it is open.
          if (!dialog.isShow) {
            val config = PopupInfo()
            config.hasShadowBg = true
            dialog.popupInfo = config
            dialog.show()
            val items = ArrayList<SendVideoDialogEntity>()
            // Prefills the dialog with the current type-0 items, passing each one's 1-based grid
            // position as the first argument.
            for ((i, item2) in this.adapter.data.withIndex()) {
              if (item2.type == 0) {
                items.add(
                  SendVideoDialogEntity(
                    (i + 1).toString(),
                    duration = this.adapter.data[i].duration,
                    path = this.adapter.data[i].path,
                    fileName = this.adapter.data[i].fileName,
                    isVideo = this.adapter.data[i].isVideo
                  )
                )
              }
            }
            dialog.setDatas(items)
          }
        })
    }
  }

  // Hide the keyboard on a touch outside the focused EditText
  override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
    // Checked only on ACTION_DOWN, so moves and lifts never hide the keyboard.
    if (ev.action == MotionEvent.ACTION_DOWN) {
      val currentFocus = this.currentFocus
      var isHideInput = false
      if (currentFocus != null) {
        if (currentFocus is EditText) {
          val location = IntArray(2)
          currentFocus.getLocationInWindow(location)
          val left = location[0]
          val top = location[1]
          val bottom = top + currentFocus.height
          val right = left + currentFocus.width
          // The bounds are strict, so a touch exactly on the edge counts as outside; for a field
          // at left 40 with width 200, x = 40 hides the keyboard.
          isHideInput = !(ev.x > left && ev.x < right
              && ev.y > top && ev.y < bottom)
        }
      }
      if (isHideInput) {
        KeyboardUtils.hideSoftInput(this)
      }
    }
    // The touch is still dispatched normally, so a tap outside the field also reaches its own
    // target.
    return super.dispatchTouchEvent(ev)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (requestCode == takePhotoRequest && resultCode == Activity.RESULT_OK) {
      // Closes the picker that launched the camera before the new photo is added.
      dialog.dismiss()
      MediaHelper.scanFile(this, File(photoPath))
      val item = MediaItem(photoPath)
      // Inserted at index 0 so the photo leads the grid and the placeholder stays last.
      adapter.addData(0, item)

      mBinding.tvPhotoCount.text = "（${adapter.data.count { it.type != 1 }}/9）"
    }
  }

  override fun onResume() {
    super.onResume()
    // Refreshes the message config every time the screen returns to the foreground.
    viewModel.getMessageConfig()
  }

  companion object {
    const val NO_ID = 0
  }
}
