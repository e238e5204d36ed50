/*
 * Reacts to each state of a service call result. Loading shows a verification loading message and
 * upload progress. Success and Error are each logged through SocketEventLogger under an email code
 * or a phone code, and only Success moves the flow on through nextScreenService(false).
 */
package com.sp.shuftipro_sdk.views.fragment

import com.google.gson.Gson
import com.sp.shuftipro_sdk.models.ServiceRetryResponse
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.viewModels.SocketEventLogger
import com.sp.shuftipro_sdk.views.ErrorJsonMapper
import org.json.JSONObject
import com.sp.shuftipro_sdk.views.fragment.ScreenLog.TAG

class DeclineResponseObserver(private val fragment: PhoneFragment) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        SPUtils.printLog(TAG, result.toString())
        // The when has no else branch, so null or any other type is only printed to the log.
        when (result) {
            is ShuftiResult.Loading<*> -> {
                fragment.mainViewModel.loadingMessageLiveData.postValue("SHOW_VERIFICATION_LOADING")
                fragment.mainViewModel.setUploadProgress(true)
            }
            is ShuftiResult.Success<*> -> {
                // Only isEmail == true picks the email event code; any other value gets the phone
                // code.
                if (fragment.binding.isEmail == true)
                    SocketEventLogger.log(JSONObject(Gson().toJson(result.data)), SocketIOManager.Companion, "SPMOB84")
                else
                    SocketEventLogger.log(JSONObject(Gson().toJson(result.data)), SocketIOManager.Companion, "SPMOB83")

                // Success data must be a ServiceRetryResponse; any other type makes this cast
                // throw, after the event has already been logged.
                val shuftiProResult = result.data as ServiceRetryResponse
                // Only an error flag equal to false shortens pollIntervalMillis to 2000; otherwise
                // the previous interval stays.
                if (shuftiProResult.error == false) {
                    fragment.mainViewModel.pollIntervalMillis = 2000
                }
                // This runs whether or not the error flag was false.
                fragment.mainViewModel.nextScreenService(false)
            }
            is ShuftiResult.Error -> {
                if (fragment.binding.isEmail == true)
                    SocketEventLogger.log(JSONObject(ErrorJsonMapper.map(result.exception)), SocketIOManager.Companion, "SPMOB84")
                else
                    SocketEventLogger.log(JSONObject(ErrorJsonMapper.map(result.exception)), SocketIOManager.Companion, "SPMOB83")

                // An error only logs; nothing navigates and the loading state is not reset here.
                SPUtils.printLog(TAG, result.exception.message.toString())
            }
        }
    }
}
