package api.upload

import api.SquareApi
import api.VideoApi
import com.obnelix.lib_common.manager.RetrofitClient
import kotlinx.coroutines.AppConfig

/**
 * The app's API services, built on baseUrl; BaseViewModel rebuilds them when it switches line.
 */
object ApiHolder {
    /**
     * The one place the server address is read: the line in use (AppConfig.baseUrl), else the
     * "api.base.url" setting.
     */
    val baseUrl: String
        get() = AppConfig.baseUrl.ifEmpty { System.getProperty("api.base.url", "http://127.0.0.1:8080/")!! }

    var apiService: ApiService
    var uploadApi: UploadApi
    var appointmentApi: SquareApi
    var mediaApi: VideoApi

    init {
        val retrofit = RetrofitClient.createService(baseUrl)
        apiService = retrofit.create(ApiService::class.java)
        uploadApi = retrofit.create(UploadApi::class.java)
        appointmentApi = retrofit.create(SquareApi::class.java)
        mediaApi = retrofit.create(VideoApi::class.java)
    }
}
