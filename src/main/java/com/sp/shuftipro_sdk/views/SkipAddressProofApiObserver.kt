/*
 * Observer of the skip address proof request. A success is logged as SPMOB76. When its error field
 * is false, the verification data is fetched again and VerificationDataApiObserver takes over.
 * When the field is true, or when the request fails, the address is marked skipped and the flow
 * moves on with nextScreenService(true).
 */
package com.sp.shuftipro_sdk.views

import com.google.gson.JsonObject
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.viewModels.SocketEventLogger
import org.json.JSONObject

internal class SkipAddressProofApiObserver(private val activity: ShuftiProMainActivity) :
    Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        val result = result as ShuftiResult<JsonObject>
        SPUtils.printLog(TAG, "skipAddressProofApi $result")

        when (result) {
            is ShuftiResult.Loading<*> -> {
                // This uses setValue, not postValue, so LiveData requires this call on the main
                // thread.
                activity.viewModel.loadingMessageLiveData.value = "SHOW_PLEASE_WAIT_LOADING"
                activity.viewModel.setUploadProgress(true)
            }

            is ShuftiResult.Success<*> -> {
                val data = result.data.toString()
                SocketIOManager.logEvent("SPMOB76", data)
                val json = result.data as JsonObject
                if (json.has("error")) {
                    // For example, an error of false leads to the verification data fetch, whose
                    // observer hides the loader; an error of true hides it here.
                    if (!json.get("error").asBoolean) {
                        activity.viewModel.getVerificationDataApi()
                    } else {
                        activity.viewModel.setUploadProgress(false)
                        activity.viewModel.addressSkipped = true
                        activity.viewModel.nextScreenService(true)
                    }
                }
            }

            is ShuftiResult.Error -> {
                SocketEventLogger.log(
                    payload = JSONObject(ErrorJsonMapper.map(result.exception)),
                    socketIOManager = SocketIOManager,
                    "SPMOB76"
                )
                // Same path as an error field of true.
                activity.viewModel.setUploadProgress(false)
                activity.viewModel.addressSkipped = true
                activity.viewModel.nextScreenService(true)
            }
        }
    }
}
