/*
 * Reacts to each state the OCR fetch request reports. Loading shows the OCR loading message and
 * upload progress. Success opens the OCR fragment or starts OCR polling for the current service.
 * Error queues an OCR_FETCH exception, logs it over the socket and hides progress.
 */
package com.sp.shuftipro_sdk.views

import com.sp.shuftipro_sdk.models.ExceptionModel
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.serviceOCRModel.ServiceOCRData
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.viewModels.SocketEventLogger
import org.json.JSONObject

internal class FetchOcrApiResponseObserver(private val activity: ShuftiProMainActivity): ((Any?) -> Unit) {
    override fun invoke(result: Any?) {
        SPUtils.printLog(TAG, "FetchOCR Api $result")
        when(result){
            is ShuftiResult.Loading<*> -> {
                activity.viewModel.loadingMessageLiveData.postValue("SHOW_OCR_LOADING")
                activity.viewModel.setUploadProgress(true)
            }
            is ShuftiResult.Success<*> -> {
                // Once verificationFetched is set on the view model, a late Success result is
                // ignored.
                if (!activity.viewModel.verificationFetched) {
                    val data = result.data as ServiceOCRData
                    // A payload with data switches to the OCR fragment. Without it, polling starts
                    // with the current service as the retry service, and the !! throws if
                    // currentServiceLiveData holds no value.
                    if (data.data != null) {
                        activity.viewModel.fragmentLiveData.value = "FRAG_OCR"
                    } else {
                        activity.viewModel.startOcrPolling(
                            activity.viewModel.encryptedId,
                            JSONObject().apply {
                                put("current_retry_service", activity.viewModel.currentServiceLiveData.value)
                                put("source", "user")
                            },
                            activity.viewModel.currentServiceLiveData.value!!
                        )
                    }
                }
            }
            is ShuftiResult.Error -> {
                // Stored as the current exception and queued, so NoInternetRetryCallback can peek
                // it later and pass it to checkResumeApiCalling once the device is online.
                activity.viewModel.exceptionModel = ExceptionModel(true, "OCR_FETCH")
                activity.viewModel.pendingQueue.add(activity.viewModel.exceptionModel)
                SocketEventLogger.log(JSONObject(ErrorJsonMapper.map(result.exception)), SocketIOManager, "SPMOB51")
                activity.viewModel.setUploadProgress(false)
                SPUtils.printLog(TAG, result.exception.message.toString())
            }
        }
    }
}
