/*
 * Handles a request result and drives the loading messages as it goes. Loading posts a wait
 * message: in email mode (binding.loading true) it also shows upload progress and posts the email
 * wait message, and otherwise it posts the SMS one. On success, email mode saves the email through
 * saveEmailApi with lastSentValue, while phone mode requests an SMS code and shows the
 * "verification sent" view. Errors are mapped to JSON, logged as socket event "SPMOB46", and
 * upload progress is cleared.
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

internal class OcrResultObserver(private val fragment: PhoneFragment) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // A null value or one of another type makes this cast throw.
        result as ShuftiResult<*>
            SPUtils.printLog(TAG, result.toString())
            when (result) {
                is ShuftiResult.Loading<*> -> {
                    if (fragment.binding.loading == true) {
                        fragment.mainViewModel.setUploadProgress(true)
                        // postValue hands the message to the main thread later, and if several are
                        // posted before dispatch, only the last reaches observers.
                        fragment.mainViewModel.loadingMessageLiveData.postValue("SHOW_EMAIL_WAIT_LOADING")
                    } else {
                        fragment.mainViewModel.loadingMessageLiveData.postValue("SHOW_SMS_WAIT_LOADING")
                    }
                }

                is ShuftiResult.Success<*> -> {
                    val jsonObject: JSONObject = JSONObject(Gson().toJson(result.data))
                    jsonObject.toString()

                    if (fragment.binding.loading == true) {
                        // In email mode the email is saved here rather than a code being sent
                        // directly. In the non-loading observer, the email code is requested
                        // instead.
                        fragment.saveEmailApi(fragment.lastSentValue)
                    } else {
                        fragment.viewModel.sendCode(
                            otpType = "sms",
                            requestID = fragment.mainViewModel.encryptedId
                        )
                        fragment.showVerificationSent(fragment.lastSentValue)
                    }

                    // Throws if the success data is not an OcrRequestResponse, after the steps
                    // above have already run.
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

                    // Progress is cleared on error only; the success path leaves it for later
                    // steps to handle.
                    fragment.mainViewModel.setUploadProgress(false)
                    SPUtils.printLog(TAG, result.exception.message.toString())
                }
            }
        }

    }
