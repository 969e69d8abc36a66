/*
 * Exposes AI-related server data and the results of uploads and submissions to the UI through
 * LiveData fields. Each method runs one repository call inside the base class's launch block and
 * writes the result to its LiveData once the call completes. Many methods also drive the loading
 * state: they turn it on before launching and turn it off after the value is set. Callers should
 * observe the matching field before calling a method. uploadResult and submitResult are each
 * shared by two methods, so their observers receive values from both.
 */
package app.ai.teldevo

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.crypto.SelectionListener
import com.obnelix.lib_common.base.BaseViewModel
import com.obnelix.lib_common.entity.AIFaceFreeTimesResponse
import com.obnelix.lib_common.entity.AIFreeTimesResponse
import com.obnelix.lib_common.entity.AiCategoryResponse
import com.obnelix.lib_common.entity.AiConfigResponse
import com.obnelix.lib_common.entity.AiFaceResponse
import com.obnelix.lib_common.entity.AiResponse
import com.obnelix.lib_common.entity.BannerBean
import com.obnelix.lib_common.repository.getCommentRepository
import com.obnelix.lib_common.repository.getFileRepository
import com.obnelix.lib_common.repository.getVideoRepository
import com.obnelix.lib_http.PageData
import java.io.File

class AIViewModel : BaseViewModel() {
    /**
     * Written by both uploadFacePic and doUploadFile, so an observer cannot tell from the value
     * alone which call produced it.
     */
    var uploadResult = MutableLiveData<String>()

    /**
     * Written by both submitAiPic and submitAiFacePic.
     */
    var submitResult = MutableLiveData<Boolean>()

    val freeTimes = MutableLiveData<AIFreeTimesResponse>()

    val aiList = MutableLiveData<PageData<AiResponse>>()

    val configList = MutableLiveData<PageData<AiConfigResponse>>()

    val faceFreeTimes = MutableLiveData<AIFaceFreeTimesResponse>()

    val banners = MutableLiveData<List<BannerBean>>()

    val banners2 = MutableLiveData<List<BannerBean>>()

    val faceList = MutableLiveData<PageData<AiFaceResponse>>()

    var modelUploadResult = MutableLiveData<String>()

    val categoryList = MutableLiveData<PageData<AiCategoryResponse>>()

    fun fetchUserAiFreeTimes() {
        launch {
            freeTimes.value = getCommentRepository().userAiFreeTimes()
            updateUiState(false)
        }
    }

    /**
     * Requests one page, page 1 with size 100, of categories for the given aiType, and leaves the
     * loading state untouched.
     */
    fun fetchAiCategoryList(aiType: Int) {
        launch {
            categoryList.value =
                getCommentRepository().getAiCategoryList(
                    aiType,
                    1,
                    100
                )
        }

    }

    fun fetchAiFaceConfig(
        pageNo: Int, aiType: Int, pageSize: Int = 10,
        categoryName: String = "",//分类
        sortRule: Int = 0//排序规则
    ) {
        // Only the first page turns the loading state on, so paging to later pages does not show
        // it again; the launch turns it off after the value is set.
        if (pageNo == 1) updateUiState(true)
        launch {
            configList.value =
                getCommentRepository().aiFaceConfig(pageNo, aiType, pageSize, categoryName, sortRule)
            updateUiState(false)
        }
    }

    /**
     * Delegates with the default categoryName "" and sortRule 0.
     */
    fun fetchConfigList(pageNo: Int, aiType: Int, pageSize: Int) = fetchAiFaceConfig(pageNo, aiType, pageSize)

    fun fetchUserAiFreePicTimes(aiType: Int) {
        updateUiState(true)
        launch {
            faceFreeTimes.value = getCommentRepository().userAiFreePICTimes(aiType)
            updateUiState(false)
        }
    }

    fun uploadFacePic(
        context: Context?,
        file: File?,
        aiType: Int,
        confCode: String,
        listener: SelectionListener?
    ) {
        updateUiState(true)
        launch {
            // The !! assertions require context, file and listener to be non-null; if one is null,
            // it throws before the upload begins.
            val result = getFileRepository().uploadFacePIc(context!!, file!!, aiType,confCode,listener!!)
            uploadResult.value = result
        }
    }

    fun uploadModelPic(
        context: Context?,
        file: File?,
        aiType: Int,
        confCode: String?,
        listener: SelectionListener?
    ) {
        updateUiState(true)
        launch {
            // A null confCode is forwarded as an empty string instead of null.
            val result = getFileRepository().uploadModelPic(context!!, file!!, aiType, confCode ?: "", listener!!)
            modelUploadResult.value = result
        }
    }

    fun fetchData(pageNo: Int, aiStatus: Int?) {
        launch {
            // a status of 0 queries without a status filter
            val status = if (aiStatus == 0) null else aiStatus
            // For example, aiStatus 0 sends null, while 2 sends 2, together with pageNo.
            aiList.value = getCommentRepository().aiRetry(pageNo, status)
            updateUiState(false)
        }
    }

    fun doUploadFile(file: File?, listener: SelectionListener?) {
        updateUiState(true)
        launch {
            // Only the url of the upload response is kept and published.
            val result = getFileRepository().doUploadFile(file!!, listener!!).url
            uploadResult.value = result
        }
    }

    fun fetchBanner(position: String?) {
        launch {
            val banner = getVideoRepository().getBanner(position)
            banners.value = banner
        }
    }

    /**
     * Same request as fetchBanner, but writes banners2, so two positions can be observed
     * separately.
     */
    fun fetchBanner2(position: String?) {
        launch {
            val banner = getVideoRepository().getBanner(position)
            banners2.value = banner
        }
    }

    fun submitAiPic(context: Context?, url: String?) {
        launch {
            val result = getCommentRepository().submitAiPic(context!!, url!!)
            submitResult.value = result
            updateUiState(false)
        }
    }

    fun fetchFaceData(pageNo: Int, aiType: Int, aiStatus: Int?) {
        launch {
            // Unlike fetchData, aiStatus is forwarded as given, so 0 is not turned into null here.
            faceList.value = getCommentRepository().aiFaceRecordList(pageNo, aiType, aiStatus)
            updateUiState(false)
        }
    }

    fun submitAiFacePic(
        context: Context?,
        userFaceImg: String?,
        faceConfCode: String,
        aiType: Int,
        videoName: String?,
        userContentImg: String?
    ) {
        launch {
            // Every nullable argument is asserted non-null, so any null one throws before the
            // request.
            val result = getCommentRepository().submitAiFacePic(
                context!!, userFaceImg!!,faceConfCode, aiType, videoName!!,  userContentImg!!
            )
            submitResult.value = result
            updateUiState(false)
        }
    }

    //再次提交Ai请求
    fun aiRetry(id: String?) {
        launch {
            // The response is not read. A null id becomes the text "null" through Kotlin's
            // toString on a nullable value.
            getCommentRepository().aiRetry(id.toString())
            // Clears the loading state and shows the message "请稍后" once the retry request has
            // returned.
            updateUiState(false, showMsg = "请稍后")
        }
    }
}
