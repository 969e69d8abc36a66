/*
 * Lets the signed-in user edit a profile. It fills the screen from the cached user info, opens
 * text, date and sex pickers when rows are clicked, and sends the edited fields to MineViewModel
 * on save. An avatar change runs in three steps: a gallery pick, a UCrop crop into a cache file,
 * then an upload through the view model, each step chained through onActivityResult by request
 * code. Results arrive on view-model LiveData observed in initListener, and EventBus MessageEvents
 * either update tvSex or trigger a refresh. userInfo must be set in initView before initData and
 * the click handlers read it.
 */
package com.obnelix.module_mine.mine

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import app.ai.teldevo.LiveDataObserver
import app.ai.teldevo.ObserverDispatcher2
import app.ai.teldevo.ViewModelObserver
import com.blankj.utilcode.util.TimeUtils
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.checkVip
import com.obnelix.lib_common.requestPermissions
import com.obnelix.lib_common.dialog.DatePickerDialog
import com.obnelix.lib_common.dialog.InputDialog
import com.obnelix.lib_common.dialog.ResultCallback
import com.obnelix.lib_common.dialog.SexPickerDialog
import com.obnelix.lib_common.entity.IUserInfo
import com.obnelix.lib_common.getUserInfo
import com.obnelix.lib_common.loadImage
import com.obnelix.lib_common.navigate
import com.obnelix.lib_common.onClick
import com.obnelix.lib_utils.event.CountryBean
import com.obnelix.lib_utils.event.MessageEvent
import com.obnelix.module_mine.databinding.ActivityEditInfoBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener
import com.yalantis.ucrop.UCrop
import java.io.File

class EditInfoActivity : BaseActivity<MineViewModel, ActivityEditInfoBinding>(), View.OnClickListener {

    /**
     * Assigned in initView from getUserInfo(). The nickname dialog writes the new name back into
     * it, and save normalizes its headUrl before posting.
     */
    lateinit var userInfo: IUserInfo
    var userId: String? = null
    override fun initView() {
        //标题
        userInfo = getUserInfo()!!
        mBinding.toolbar.imgBack.onClick {
            finish()
        }
        mBinding.toolbar.tvRight.isVisible = true
        mBinding.toolbar.tvRight.text = "保存"
        mBinding.toolbar.tvTitle.text = getString(com.obnelix.lib_resource.R.string.string_edit_profile)
    }

    override fun initData() {
        mBinding.ivHead.loadImage(userInfo.headUrl)
        // Fields are bound crosswise: tvArea shows nickName, tvSignature shows phoneNumber and
        // etNickname shows signature. Save later reads tvArea and etNickname, so these pairings
        // decide what gets posted.
        mBinding.tvArea.text = userInfo.nickName
        mBinding.tvSignature.text = userInfo.phoneNumber
        mBinding.etNickname.setText(userInfo.signature)
    }

    override fun initListener() {
        mBinding.ivHead.setOnClickListener(this)
        mBinding.toolbar.tvRight.setOnClickListener(this)
        mBinding.llBody.setOnClickListener(this)
        mBinding.rlNickname.setOnClickListener(this)
        mBinding.rlSex.setOnClickListener(this)
        mBinding.rlBirthday.setOnClickListener(this)
        mBinding.rlArea.setOnClickListener(this)
        mBinding.rlSignature.setOnClickListener(this)
        mBinding.llHeader.setOnClickListener(this)
        // Each observer receives this activity plus an integer selector; what it does with them
        // lives in those observer classes.
        viewModel.userInfo.observe(this, ObserverDispatcher2(this, 28))
        viewModel.fileInfo.observe(this, ViewModelObserver(this, 29))
        viewModel.uiState.observe(this, LiveDataObserver(this, 23))
        viewModel.updateUserInfoResult.observe(this, UserInfoObserver(this, 1))

    }

    override fun getLayoutResId2(): Int {
        return com.obnelix.module_mine.R.layout.activity_edit_info
    }

    companion object {
        /** The avatar list's one row: pick from the gallery once permitted. */
        fun requestStoragePermissions(activity: EditInfoActivity, option: Int, data: String?) = activity.pickFromGallery()
    }

    private fun pickFromGallery() {
        // Both permissions are requested together. Denial shows a toast; on grant, a picker for
        // any image type starts with request code 1001, which onActivityResult matches.
        requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA), 
            { showToast("") },  {
                val intentToPickPic = Intent(Intent.ACTION_PICK)
                intentToPickPic.type = "image/*"
                startActivityForResult(intentToPickPic, 1001)
            })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The same cache path serves as the crop destination and as the upload source, so both
        // steps must use the same file name.
        val destinationUri =
            Uri.fromFile(File(this.cacheDir, "jojo_head.png"))
        var uri: Uri?
        var throwable: Throwable?
        when (resultCode) {
            RESULT_OK -> {
                when (requestCode) {
                    // The crop has finished and UCrop has already written the image to the cache
                    // file, so the upload reads that file rather than the returned URI. The
                    // loading indicator stays on until the listener reacts.
                    UCrop.REQUEST_CROP -> {
                        uri = data!!.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI)
                        setLoadingVisible(true)
                        viewModel.doUploadFile(File(this.cacheDir, "jojo_head.png"),
                            EditInfoValueListener(this))
                    }
                    1001 -> {
                        uri = data!!.data
                        // A 16:16 ratio gives a square crop, with output capped at 1080x1080
                        // pixels. start(this) comes back here with UCrop.REQUEST_CROP.
                        UCrop.of(uri!!, destinationUri)
                            .withAspectRatio(16f, 16f)
                            .withMaxResultSize(1080, 1080).start(this)
                    }
                }
            }
            // Result codes other than OK and UCrop's error, such as a cancel, fall through with no
            // action.
            UCrop.RESULT_ERROR -> {
                throwable = data!!.getSerializableExtra(UCrop.EXTRA_ERROR) as Throwable?
                showToast(throwable?.message ?: "图片裁剪失败")
            }
        }
    }


    override fun onClick(v: View) {
        if (v == mBinding.llBody) {
            // The llBody row opens a text dialog, and its string result becomes both the shown and
            // the cached nickname.
            InputDialog(
                this,
                object : ResultCallback {
                    override fun onResult(result: Any?) {
                        mBinding.tvArea.text = result as String
                        userInfo.nickName = result
                    }

                    override fun onCancel() {
                    }
                }).apply {
                show()
                sendButton?.text = "确定"
                // The 8-character filter also trims text set through setText, so the cursor must
                // stay within 8. For example, a 10-character name gets its cursor at 8, while
                // "Tom" gets it at 3.
                val filter = InputFilter.LengthFilter(8)
                val filters = arrayOf(filter)
                inputEdit?.filters = filters
                inputEdit?.setText(getUserInfo()?.nickName)
                val length = getUserInfo()?.nickName?.length
                if (length != null) {
                    if (length > 8) {
                        inputEdit?.setSelection(8)
                    } else {
                        inputEdit?.setSelection(length)
                    }
                }
                inputEdit?.hint = "请输入昵称"
            }
        } else if (v == mBinding.rlNickname) {
            // The rlNickname row opens a date picker. The chosen timestamp is formatted as
            // yyyy-MM-dd into both the text and the tag of tvNickname.
            DatePickerDialog(this).apply {
                show()
                setOnTimeSelectedListener(object : DatePickerDialog.OnTimeSelectedListener {
                    override fun onTimeSelected(timestamp: Long) {
                        mBinding.tvNickname.text = TimeUtils.millis2String(timestamp, "yyyy-MM-dd")
                        mBinding.tvNickname.tag = TimeUtils.millis2String(timestamp, "yyyy-MM-dd")
                    }
                })
            }
        } else if (v == mBinding.rlBirthday) {
            // The rlBirthday row opens a sex picker. 0 maps to female and 1 to male, and the
            // number is kept in tvBirthday's tag; any other value leaves the row unchanged.
            SexPickerDialog(this).apply {
                show()
                setOnSexSelectedListener(object : SexPickerDialog.OnSexSelectedListener {
                    override fun onSexSelected(sex: Int) {
                        when (sex) {
                            0 -> {
                                mBinding.tvBirthday.tag = 0
                                mBinding.tvBirthday.text =
                                    this@EditInfoActivity.getString(com.obnelix.lib_resource.R.string.text_female)
                            }
                            1 -> {
                                mBinding.tvBirthday.tag = 1
                                mBinding.tvBirthday.text =
                                    this@EditInfoActivity.getString(com.obnelix.lib_resource.R.string.text_male)
                            }
                        }
                    }
                })
            }
        } else if (v != mBinding.rlSex && v != mBinding.rlSignature) {
            // Clicks on rlSex and rlSignature skip every branch below.
            if (v == mBinding.llHeader) {
                navigate("/mine/AddTagActivity")
            } else if (v == mBinding.ivHead) {
                //从相册选取
                if (!checkVip(this, 0, 0)) {
                    return
                }
                XPopup.Builder(this)
                    .isDarkTheme(true)
                    .asBottomList(
                        "修改头像",
                        arrayOf("选择照片"),
                        null,
                        -1,
                        OnSelectListener { _, _ -> pickFromGallery() }
                    ).show()
            } else if (v == mBinding.toolbar.tvRight) {
                // Save reads the current on-screen values, not userInfo, so edits made through the
                // dialogs above reach the request through these views.
                val area = mBinding.tvArea.text.toString()
                val nickname: String = mBinding.etNickname.text.toString()
                // The VIP check runs only when etNickname has text; an empty field saves without
                // it.
                if (!TextUtils.isEmpty(nickname)) {
                    if (!checkVip(this, 0, 0)) {
                        return
                    }
                }
                // TextUtils.isEmpty is true for both null and "", so a missing headUrl becomes an
                // empty string before posting.
                if (TextUtils.isEmpty(userInfo.headUrl)) userInfo.headUrl = ""
                viewModel.postUpdateUserInfo(
                    userId,
                    nickname,
                    area
                )
            }
        }
    }

    /**
     * Called by EventBus for posted MessageEvents. Code 10006 expects a CountryBean as its value,
     * and the cast throws otherwise. Code 10019 reloads the user's info through the view model.
     */
    @org.greenrobot.eventbus.Subscribe
    fun onMessageEvent(event: MessageEvent) {
        when (event.code) {
            10006 -> {
                mBinding.tvSex.text = (event.value as CountryBean).name
            }
            10019 -> {
                viewModel.getMyUserInfo()
            }
        }
    }
}
