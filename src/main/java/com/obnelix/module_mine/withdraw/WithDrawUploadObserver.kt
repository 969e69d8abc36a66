/*
 * Handles two results for WithDrawActivity. Type 0 takes the FileResponse of an image upload,
 * stores its url on the activity and shows the image in the Alipay or WeChat binding dialog
 * according to uploadType. Any other type marks the bank card as bound and clicks its row.
 */
package com.obnelix.module_mine.withdraw

import android.view.View
import androidx.lifecycle.Observer
import com.obnelix.lib_common.entity.FileResponse
import com.obnelix.lib_common.loadImage
import com.obnelix.lib_common.resolveUrl

class WithDrawUploadObserver(val activity: WithDrawActivity, val type: Int) : Observer<Any> {
    override fun onChanged(it: Any?) {
        when(type){
            0 -> {
                val withDrawActivity = activity as WithDrawActivity
                val fileResponse = it as FileResponse
                withDrawActivity.imageUrl = fileResponse.url
                // uploadType 1 targets the Alipay dialog and 2 the WeChat dialog. Any other value
                // only updates imageUrl.
                if (withDrawActivity.uploadType == 1){
                    withDrawActivity.bindAlipayDialog.url = withDrawActivity.resolveUrl()
                    // The dialog keeps the activity's resolved url. The image is loaded from that
                    // result passed through resolveUrl once more, and the delete icon is then
                    // shown.
                    withDrawActivity.bindAlipayDialog.img.loadImage(withDrawActivity.resolveUrl().resolveUrl())
                    withDrawActivity.bindAlipayDialog.img_delete.visibility = View.VISIBLE
                }else if (withDrawActivity.uploadType == 2){
                    withDrawActivity.bindWxDialog.url = withDrawActivity.resolveUrl()
                    withDrawActivity.bindWxDialog.img.loadImage(withDrawActivity.resolveUrl().resolveUrl())
                    withDrawActivity.bindWxDialog.img_delete.visibility = View.VISIBLE
                }
            }
            else -> {
                val withDrawActivity = activity as WithDrawActivity
                val aBoolean = it as Boolean
                withDrawActivity.mBinding.run {
                    bankCardRightText.text = "已绑定"
                    // performClick runs the row's click listener as though the user had tapped it.
                    bankCardLayout.performClick()
                }
            }
        }
    }
}
