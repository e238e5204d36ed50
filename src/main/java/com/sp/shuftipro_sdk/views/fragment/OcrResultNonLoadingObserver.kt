/*
 * Handles a request result for the flow where no loading indicator is driven. The Loading state is
 * ignored. On success, if binding.loading marks email mode, an email code is requested, and in
 * either mode the "verification sent" view shows lastSentValue. On error, the exception is mapped
 * to JSON, logged as socket event "SPMOB46", and upload progress is cleared.
 */
package com.sp.shuftipro_sdk.views.fragment

import com.google.gson.Gson
import com.sp.shuftipro_sdk.models.OcrRequestResponse
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.viewModels.SocketEventLogger
import com.sp.shuftipro_sdk.views.ErrorJsonMapper
import org.json.JSONObject
import com.sp.shuftipro_sdk.views.fragment.ScreenLog.TAG

internal class OcrResultNonLoadingObserver(private val fragment: PhoneFragment) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // An unchecked cast: a null or any other type throws here before anything is logged.
        result as ShuftiResult<*>
            SPUtils.printLog(TAG, result.toString())
            when (result) {
                is ShuftiResult.Loading<*> -> {

                }

                is ShuftiResult.Success<*> -> {
                    // Serializes the data through Gson into a JSONObject, which is only built
                    // here.
                    val jsonObject: JSONObject = JSONObject(Gson().toJson(result.data))
                    jsonObject.toString()

                    if (fragment.binding.loading == true) {
                        fragment.viewModel.sendCode(
                            otpType = "email",
                            requestID = fragment.mainViewModel.encryptedId
                        )
                    }
                    fragment.showVerificationSent(fragment.lastSentValue)

                    // Throws if the success data is not an OcrRequestResponse, after the UI has
                    // already been updated.
                    SPUtils.printLog(TAG, (result.data as OcrRequestResponse).message.toString())
                }

                is ShuftiResult.Error -> {

                    val error = result.exception
                    val mappedErrorData = ErrorJsonMapper.map(error)
                    val errorJson = JSONObject(mappedErrorData)
                    SocketEventLogger.log(
                        errorJson,
                        SocketIOManager,
                        "SPMOB46"
                    )

                    // Clears the upload progress so the failed request does not leave a spinner
                    // up.
                    fragment.mainViewModel.setUploadProgress(false)
                    SPUtils.printLog(TAG, result.exception.message.toString())
                }
        }
    }
}
