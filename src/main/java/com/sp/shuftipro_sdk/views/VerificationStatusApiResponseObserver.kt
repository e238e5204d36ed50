/*
 * Handles results of the verification-status request. A success is logged to the socket as SPMOB59
 * and passed to the view model's response handler unless the SDK is busy processing. An error
 * clears upload progress, records a VERIFICATION_STATUS exception model, re-enables polling and
 * logs the mapped error as SPMOB59.
 */
package com.sp.shuftipro_sdk.views

import com.google.gson.Gson
import com.sp.shuftipro_sdk.models.ExceptionModel
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.viewModels.SocketEventLogger
import org.json.JSONObject

class VerificationStatusApiResponseObserver(private val activity: ShuftiProMainActivity) :
    Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        val result = value as ShuftiResult<*>
        SPUtils.printLog(TAG, "VerificationStatus Api $result")

        if (result is ShuftiResult.Success<*>) {
            SocketEventLogger.log(
                JSONObject(Gson().toJson(result.data)),
                SocketIOManager.Companion, "SPMOB59"
            )

            // The response is always logged, but it is handled only while sdkProcessing is false.
            // Otherwise it is dropped here.
            if (!activity.viewModel.sdkProcessing) {
                activity.viewModel.handleVerificationApiResponse(result)
            }
        } else if (result is ShuftiResult.Error) {
            activity.viewModel.setUploadProgress(false)
            val exception = result.exception
            activity.viewModel.exceptionModel =
                ExceptionModel(true, "VERIFICATION_STATUS")
            // Polling is switched back on so status requests can be retried after the failure.
            activity.viewModel.sdkPollingEnabled = true
            activity.viewModel.pendingQueue.add(activity.viewModel.exceptionModel)
            val banner = ErrorJsonMapper.map(exception)
            SocketEventLogger.log(
                JSONObject(banner), SocketIOManager.Companion, "SPMOB59"
            )
        }
    }
}
