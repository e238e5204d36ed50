package com.sp.shuftipro_sdk.views

import com.google.gson.Gson
import com.sp.shuftipro_sdk.models.ExceptionModel
import com.sp.shuftipro_sdk.models.ServiceStatusResponse
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import com.sp.shuftipro_sdk.viewModels.SocketEventLogger
import org.json.JSONObject

/**
 * Observer of the service status request sent after a proof upload: an accepted proof moves the
 * flow to the next service (or first to the review of its details when its step shows the OCR form), a rejected one (error true or status declined, with the proofs sent) opens the retry
 * screen in retry-flag mode. Errors record a SERVICE_STATUS exception for the no-internet retry.
 */
internal class ServiceStatusApiResponseObserver(
    private val activity: ShuftiProMainActivity
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        SPUtils.printLog(TAG, "serviceStatusApiResponse: $result")
        val viewModel = activity.viewModel
        when (result) {
            is ShuftiResult.Loading<*> -> {
                viewModel.loadingMessageLiveData.postValue("SHOW_CHECKING_QUALITY")
                viewModel.setUploadProgress(true)
            }

            is ShuftiResult.Success<*> -> {
                SocketEventLogger.log(JSONObject(Gson().toJson(result.data)), SocketIOManager, "SPMOB48")
                viewModel.setUploadProgress(false)
                val response = result.data as? ServiceStatusResponse
                if (response?.error == true || response?.status == "declined") {
                    viewModel.serviceStatusResponse = response
                    viewModel.retryFlagLiveData.value = true
                    viewModel.fragmentLiveData.value = "FRAG_RETRY"
                } else if (ocrFormOf(viewModel) == "1") {
                    // The proof is in and its details are to be reviewed: fetch what the server read from it.
                    val service = viewModel.currentServiceLiveData.value!!
                    viewModel.startOcrPolling(viewModel.encryptedId, JSONObject().put("current_retry_service", service).put("source", "user"), service)
                } else {
                    viewModel.nextScreenService(false)
                }
            }

            is ShuftiResult.Error -> {
                viewModel.setUploadProgress(false)
                viewModel.exceptionModel = ExceptionModel(true, "SERVICE_STATUS")
                SocketEventLogger.log(JSONObject(ErrorJsonMapper.map(result.exception)), SocketIOManager, "SPMOB48")
            }
        }
    }

    /** The show_ocr_form flag of the current proof service's step. */
    private fun ocrFormOf(viewModel: MainViewModel): String? = when (viewModel.currentServiceLiveData.value) {
        "document" -> viewModel.pendingSteps.documentView?.showOcrForm
        "document_two" -> viewModel.pendingSteps.documentTwoView?.showOcrForm
        "address" -> viewModel.pendingSteps.addressView?.showOcrForm
        else -> null
    }
}
