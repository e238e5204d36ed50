/*
 * Drives the loader and logging around the persistent service status request. Loading shows the
 * verification message. A success logs the response as SPMOB48, hides the loader and passes the
 * response to handlePersistentServiceStatus. A failure hides the loader, records a SERVICE_STATUS
 * exception and logs the mapped error under the same code.
 */
package com.sp.shuftipro_sdk.views

import com.google.gson.Gson
import com.sp.shuftipro_sdk.models.ExceptionModel
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.viewModels.SocketEventLogger
import org.json.JSONObject

/**
 * Observes the persistent service status API response.
 */
internal class PersistentServiceStatusApiResponseObserver(
    private val activity: ShuftiProMainActivity
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        SPUtils.printLog(TAG, "persistentServiceStatusApiResponse:" + result)

        when (result) {
            is ShuftiResult.Loading<*> -> {
                activity.viewModel.loadingMessageLiveData.postValue("SHOW_VERIFICATION_LOADING")
                activity.viewModel.setUploadProgress(true)
            }

            is ShuftiResult.Success<*> -> {
                // Gson turns the response object into a JSON string so it can be logged as an
                // org.json object.
                val jsonObject = JSONObject(Gson().toJson(result.data))
                SocketEventLogger.log(jsonObject, SocketIOManager, "SPMOB48")
                // The answer is in: the loader of the request goes (the next poll brings it back).
                activity.viewModel.setUploadProgress(false)
                activity.viewModel.handlePersistentServiceStatus(result)
            }

            is ShuftiResult.Error -> {
                activity.viewModel.setUploadProgress(false)
                val exception = result.exception
                // Unlike the final request's failure, this exception model is set but not added to
                // pendingQueue.
                activity.viewModel.exceptionModel = ExceptionModel(true, "SERVICE_STATUS")
                val errorMap = ErrorJsonMapper.map(exception)
                SocketEventLogger.log(JSONObject(errorMap), SocketIOManager, "SPMOB48")
            }
        }
    }
}
