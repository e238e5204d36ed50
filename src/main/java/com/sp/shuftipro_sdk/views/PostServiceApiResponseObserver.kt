/*
 * Maps the states of the service upload request to view-model actions. Loading shows the upload
 * message, Success logs the response and moves the flow on, and Error queues an upload exception
 * and logs it. Any other value, including null, is ignored.
 */
package com.sp.shuftipro_sdk.views

import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.models.ExceptionModel
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.viewModels.SocketEventLogger
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Observer that handles the API response for uploading service data.
 * Reacts to loading, success, and error states from the verification upload request.
 */
internal class PostServiceApiResponseObserver(
    private val activity: ShuftiProMainActivity
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        SPUtils.printLog(TAG, "UploadService Api " + result)

        when (result) {
            is ShuftiResult.Loading<*> -> {
                activity.lifecycleScope.launch {
                    activity.viewModel.loadingMessageLiveData.postValue("SHOW_UPLOAD_LOADING")
                    activity.viewModel.setUploadProgress(true)
                }
            }

            is ShuftiResult.Success<*> -> {
                // `result.data` is serialized with Gson and parsed back into a `JSONObject` so the
                // logger receives JSON. The same "SPMOB46" code is used for errors.
                val jsonObject = JSONObject(Gson().toJson(result.data))
                SocketEventLogger.log(jsonObject, SocketIOManager, "SPMOB46")

                // Only with both demo flags set and OCR enabled does the flow skip the status
                // call. `ocrEnabled` is then reset, so the next success calls
                // `getServiceStatusApi`.
                if (DataClass.configObject.demoAppRequest && DataClass.demoApp && activity.viewModel.ocrEnabled) {
                    activity.viewModel.nextScreenService(false)
                    activity.viewModel.ocrEnabled = false
                } else {
                    activity.viewModel.getServiceStatusApi()
                }

                // The payload is cleared after either success path.
                activity.viewModel.encryptedPayload = null
            }

            is ShuftiResult.Error -> {
                activity.viewModel.setUploadProgress(false)
                val exception = result.exception
                // A fresh "UPLOAD_PROOF" exception model replaces the current one and is added to
                // `pendingQueue`.
                activity.viewModel.exceptionModel = ExceptionModel(true, "UPLOAD_PROOF")
                activity.viewModel.pendingQueue.add(activity.viewModel.exceptionModel)
                val errorMap = ErrorJsonMapper.map(exception)
                SocketEventLogger.log(JSONObject(errorMap), SocketIOManager, "SPMOB46")
            }
        }
    }
}
