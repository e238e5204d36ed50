/*
 * Observer of the final verification request. While the request runs, a loader shows with a
 * message picked by the service queue. A success logs the response as SPMOB71 and finishes the
 * verification with the response turned into a map. A failure logs the mapped error and records a
 * FINAL_REQUEST_STATUS exception, queued in pendingQueue for a later retry.
 */
package com.sp.shuftipro_sdk.views

import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonObject
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.models.ExceptionModel
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.viewModels.SocketEventLogger
import kotlinx.coroutines.launch
import org.json.JSONObject

internal class FinalVerificationResultApiResponseObserver(private val activity: ShuftiProMainActivity): ((Any?) -> Unit) {
    override fun invoke(result: Any?) {
        SPUtils.printLog(TAG, "$result")
        when (result) {
            is ShuftiResult.Loading<*> -> {
                // A queue holding only ekyc_view gets the please-wait message; any other queue,
                // such as face then ekyc_view, gets the verification message.
                if (activity.viewModel.serviceQueue.size == 1 && activity.viewModel.serviceQueue[0] == "ekyc_view") {
                    activity.viewModel.loadingMessageLiveData.postValue("SHOW_PLEASE_WAIT_LOADING")
                } else {
                    activity.viewModel.loadingMessageLiveData.postValue("SHOW_VERIFICATION_LOADING")
                }
                activity.viewModel.setUploadProgress(true)
            }
            is ShuftiResult.Success<*> -> {
                SocketIOManager.logEvent("SPMOB71", result.data.toString())
                SPUtils.printLog(TAG, result.data.toString())
                // The finish runs in the activity's lifecycle scope and is cancelled if the
                // activity is destroyed. The second argument is null unless the merchant request
                // has allow_fast_id; in that case it is whether persistent profiles exist.
                activity.lifecycleScope.launch {
                    activity.viewModel.onVerificationFinished(
                        SPUtils.jsonToHashMapDemo((result.data as JsonObject).toString(), if (DataClass.merchantRequestObject.has("allow_fast_id")) (!activity.viewModel.persistentProfiles.isNullOrEmpty()) else null)
                    )
                }
            }
            is ShuftiResult.Error -> {
                SocketEventLogger.log(JSONObject(ErrorJsonMapper.map(result.exception)), SocketIOManager, "SPMOB71")
                activity.viewModel.exceptionModel = ExceptionModel(true, "FINAL_REQUEST_STATUS")
                activity.viewModel.pendingQueue.add(activity.viewModel.exceptionModel)
            }
        }
    }
}
