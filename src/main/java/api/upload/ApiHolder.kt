package api.upload

import api.SquareApi
import api.VideoApi
import com.obnelix.lib_common.manager.RetrofitClient
import kotlinx.coroutines.OOOO00_2

/**
 * The app's API services. They are built on the current line, OOOO00_2.oOo0, the one place the
 * server address is read; BaseViewModel rebuilds them when it switches line.
 */
object ApiHolder {
    var apiService: ApiService
    var uploadApi: UploadApi
    var appointmentApi: SquareApi
    var mediaApi: VideoApi

    init {
        val retrofit = RetrofitClient.createService(OOOO00_2.oOo0)
        apiService = retrofit.create(ApiService::class.java)
        uploadApi = retrofit.create(UploadApi::class.java)
        appointmentApi = retrofit.create(SquareApi::class.java)
        mediaApi = retrofit.create(VideoApi::class.java)
    }
}
