/*
 * Holds one uploader's profile as an observable data object and lets the UI follow or unfollow
 * that uploader. focusUpAction checks login and sends the toggle request. On success it flips
 * focus and notifies bindings. After a short delay it posts a dismiss-loading event either way.
 */
package com.obnelix.lib_common.entity

import android.text.TextUtils
import androidx.databinding.BaseObservable
import com.obnelix.lib_common.checkLogin
import com.obnelix.lib_common.launchRequest
import com.obnelix.lib_common.runDelayed
import com.obnelix.lib_common.repository.getCommentRepository
import com.obnelix.lib_common.resolveUrl
import com.obnelix.lib_utils.event.DismissLoadViewEvent
import org.greenrobot.eventbus.EventBus

data class UpInfoResponse(
    val upInfoId: String,
    val upCode: String,
    val upNickname: String,
    val fans: Int,
    val upCredential: String,
    val shortVideos: Int,
    val longVideos: Int,
    val weight: Int,
    val recommend: Int,
    val merchantAcct: String,
    var focus: Boolean?,
    var letters: String = "",
    var check : Boolean
) : BaseObservable(){
    /**
     * An empty stored value reads as empty; any other value is passed through resolveUrl on each
     * read.
     */
    var upAvatar: String = ""
        get() = if (TextUtils.isEmpty(field)) "" else field.resolveUrl()

    fun focusUpAction(position: Int, id: String, msg: String = "") {
        if (checkLogin(true)) {
            launchRequest({
                val s = getCommentRepository().focusUpOrCancel(id)
                if (s == "success") {
                    focus = !focus!!
                    notifyChange()
                }
                // Posted on failure too; the success flag tells receivers whether focus was
                // flipped.
                runDelayed(400L) {
                    EventBus.getDefault()
                        .post(DismissLoadViewEvent(position, 0, id, s == "success", msg))
                }
            })
        }
    }

}
