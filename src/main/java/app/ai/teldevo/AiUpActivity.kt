/*
 * Lets the user pick a picture, crop it to a square and preview it next to an AI template
 * described by JSON passed in the intent. The add button opens a one-entry bottom popup whose
 * selection goes to AiTabConfigurator, which asks for permissions and starts the picker with
 * request code 1001. onActivityResult then passes the picked image to a UCrop screen and shows the
 * cropped result in imgResult. initData asks the view model for free picture counts for
 * templateType, and the answer arrives through the faceFreeTimes observer registered in
 * initListener.
 */
package app.ai.teldevo

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import app.a.teldevo.databinding.ActUpLoadPicLayoutBinding
import com.blankj.utilcode.util.GsonUtils
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.base.BaseViewModel
import com.obnelix.lib_common.entity.AIFaceFreeTimesResponse
import com.obnelix.lib_http.APIException
import com.obnelix.lib_common.entity.AiConfigResponse
import com.obnelix.lib_common.loadImage
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.resolveUrl
import com.lxj.xpopup.impl.BottomListPopupView
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import java.io.File
import com.lxj.xpopup.core.PopupInfo

class AiUpActivity :
    BaseActivity<AIViewModel, ActUpLoadPicLayoutBinding>() {

    private var aiConfig: AiConfigResponse? = null
    var templateType: Int = 1
    var requestCode: Int = 1110
    var pickerState: Int = 0

    override fun initView() {
        aiConfig =
            GsonUtils.fromJson(intent.getStringExtra("aiConfig"), AiConfigResponse::class.java)
        // Defaults to 1 when the extra is absent; only type 1 shows the template name, and other
        // types show an empty name.
        templateType = intent.getIntExtra("type", 1)
        binding.tvTemplateName.text = if (templateType == 1) {
            aiConfig?.templateName
        } else {
            ""
        }

        binding.imgTemp.loadImage(
            aiConfig?.aiCover.resolveUrl(),
            com.obnelix.lib_resource.R.drawable.ic_empty_long_l,
            resources.getDimensionPixelOffset(com.obnelix.lib_resource.R.dimen.dp_5),
            com.obnelix.lib_resource.R.drawable.ic_empty_long_l,
        )
        binding.tvAdd.onClick {
            val popupInfo = PopupInfo()
            popupInfo.hasShadowBg = true
            val items = arrayOf("选择图片")
            // Selecting "选择图片" calls back into AiTabConfigurator.onSelect, which opens the picker with
            // request code 1001.
            val listener = AiTabConfigurator(this@AiUpActivity)
            val dialog = BottomListPopupView(this@AiUpActivity, 0, 0)
            dialog.title = "AI图片"
            dialog.data = items
            dialog.iconIds = null
            dialog.checkedPosition = -1
            dialog.selectListener = listener
            dialog.popupInfo = popupInfo
            dialog.show()
        }
        binding.imgBack.onClick {
            finish()
        }
    }

    override fun getLayoutResId2(): Int {
        return R.layout.act_up_load_pic_layout
    }

    override fun initData() {
        viewModel.fetchUserAiFreePicTimes(templateType)
    }

    override fun initListener() {
        viewModel.uiState.observe(this, this::updateUiState)
        viewModel.apiErrorEvent.observe(this, this::dispatchingToken)
        viewModel.faceFreeTimes.observe(this,this::dispatchingLiveBus)
    }

    /**
     * Each of these calls builds a new observer from this activity and a fixed int, then passes
     * the value on.
     */
    fun updateUiState(model: BaseViewModel.UiModel) = ObserverDispatcher(this, 0).onChanged(model)

    fun dispatchingToken(e: APIException) = ObserverDispatcher2(this, 1).onChanged(e)

    fun dispatchingLiveBus(times: AIFaceFreeTimesResponse) = ViewModelObserver(this, 1).onChanged(times)

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every crop writes to this same cache file, so each new crop replaces the previous one.
        val output = Uri.fromFile(File(this.cacheDir, "jojo_head.png"))
        // Only RESULT_OK and UCrop.RESULT_ERROR are handled, so a cancelled picker or crop does
        // nothing.
        when (resultCode) {
            RESULT_OK -> {
                when (requestCode) {
                    UCrop.REQUEST_CROP -> {
                        // UCrop hands back the output URI, which is the cache file set in the 1001
                        // branch.
                        val resultUri = data!!.getParcelableExtra<Uri?>(UCrop.EXTRA_OUTPUT_URI)
                        binding.imgResult.setImageURI(resultUri)
                    }

                    1001 -> {
                        val uri = data!!.data!!
                        val intent = Intent()
                        val bundle = Bundle()
                        bundle.putParcelable(UCrop.EXTRA_INPUT_URI, uri)
                        bundle.putParcelable(UCrop.EXTRA_OUTPUT_URI, output)
                        // Equal X and Y ratios (16:16) force a square crop, and the two max sizes
                        // cap the result at 1080 by 1080 pixels.
                        bundle.putFloat(UCrop.EXTRA_ASPECT_RATIO_X, 16f)
                        bundle.putFloat(UCrop.EXTRA_ASPECT_RATIO_Y, 16f)
                        bundle.putInt(UCrop.EXTRA_MAX_SIZE_X, 1080)
                        bundle.putInt(UCrop.EXTRA_MAX_SIZE_Y, 1080)
                        intent.setClass(this, UCropActivity::class.java)
                        intent.putExtras(bundle)
                        // The crop result comes back to this method as UCrop.REQUEST_CROP.
                        startActivityForResult(intent, UCrop.REQUEST_CROP)
                    }
                }
            }

            UCrop.RESULT_ERROR -> {
                // The error is logged and shown, with a fixed message used when the error is null
                // or has no message.
                val cropError = data!!.getSerializableExtra(UCrop.EXTRA_ERROR) as Throwable?
                Log.e("AiUpActivity", "Crop failed", cropError)
                Toast.makeText(this, cropError?.message ?: "图片裁剪失败", Toast.LENGTH_SHORT).show()
            }
        }
    }

}
