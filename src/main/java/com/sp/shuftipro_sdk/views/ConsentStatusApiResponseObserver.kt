/*
 * Handles consent-status results delivered as ShuftiResult values. A success is serialized with
 * Gson and sent to the socket log under one event code. An error clears upload progress and logs
 * the serialized exception under the same code. When the questionnaire flag is set, the error also
 * finishes verification with the activity's exit map. Loading results do nothing.
 */
package com.sp.shuftipro_sdk.views

import com.google.gson.Gson
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.consentModel.ConsentData
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import org.json.JSONObject

class ConsentStatusApiResponseObserver(private val activity: ShuftiProMainActivity) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The cast throws ClassCastException for anything that is not a ShuftiResult, so only
        // ShuftiResult values may be delivered here.
        val response = p1 as ShuftiResult<*>
        SPUtils.printLog(TAG, "ConsentStatus Api $response")

        if (response is ShuftiResult.Success<*>) {
            val jsonObject =
                JSONObject(Gson().toJson(response.data))
            SocketIOManager.log("SPMOB69", jsonObject.toString())
            val result = (response.data as ConsentData)
            result.message
        } else if (response is ShuftiResult.Error) {
            try {
                activity.viewModel.setUploadProgress(false)
                val exception = response.exception
                val eventLogMessage =
                    JSONObject(Gson().toJson(exception)).toString()
                SocketIOManager.log("SPMOB69", eventLogMessage)
                // Only an exact true finishes verification; null or false leaves the flow running.
                if (activity.viewModel.questionnaireLiveData.value == true) {
                    val map = activity.returnExitHashMap()
                    activity.viewModel.onVerificationFinished(map)
                }
            } catch (e: Exception) {

            }

        } else if (response is ShuftiResult.Loading<*>) {
        }

    }
}
