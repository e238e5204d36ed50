/*
 * Reacts to each state of the send-code request. Loading posts a wait message and shows progress.
 * Success hides progress, puts a phrase and the masked contact in label4, then branches on the
 * response's error flag. Error logs the exception, shows a phrase in label8 and resets the OTP
 * boxes. All work goes through the held fragment's binding, its two view models and helpers such
 * as clearOtpBoxes and autoCaptureTimer.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.text.Html
import android.view.View
import com.google.gson.Gson
import com.sp.shuftipro_sdk.models.ServiceRetryResponse
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.views.ErrorJsonMapper
import org.json.JSONObject
import com.sp.shuftipro_sdk.views.fragment.ScreenLog.TAG

private class PhoneFragmentSendCodeResponseObserver(private val fragment: PhoneFragment) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        SPUtils.printLog(TAG,value.toString())
        when(value){
            is ShuftiResult.Loading<*> -> {
                // Only an exact true picks the email wait message; false or any other value picks
                // the SMS one.
                if (fragment.binding.loading == true){
                    fragment.mainViewModel.loadingMessageLiveData.postValue("SHOW_EMAIL_WAIT_LOADING")
                }else{
                    fragment.mainViewModel.loadingMessageLiveData.postValue("SHOW_SMS_WAIT_LOADING")
                }
                fragment.mainViewModel.setUploadProgress(true)
            }
            is ShuftiResult.Success<*> -> {
                val jsonString = Gson().toJson(value.data)
                val jsonObject = JSONObject(jsonString)
                jsonObject.toString()
                fragment.mainViewModel.setUploadProgress(false)
                var phraseID: String = ""
                // The phrase is chosen in this order: loading true first, then whether an SMS was
                // already sent, otherwise the default.
                if (fragment.binding.loading == true) {
                    phraseID = "1196"
                } else if (fragment.viewModel.isSmsSent) {
                    phraseID = "11719"
                } else {
                    phraseID = "11706"
                }
                // Html.fromHtml turns the two br tags into a blank line and bolds the masked
                // contact under the phrase.
                fragment.binding.label4.text = Html.fromHtml(
                    SPUtils.fetchPhraseAgainstID(
                        fragment.mainViewModel.phraseList,
                        phraseID
                    ) + " <br><br><b>" + fragment.maskedContact + "</b>")
                // error is compared with false and with true, so a null error runs neither branch
                // and only the log below happens.
                if ((value.data as ServiceRetryResponse).error == false) {
                    fragment.autoCaptureTimer()
                    fragment.binding.enabled = false
                    fragment.clearOtpBoxes()
                    (value.data as ServiceRetryResponse).attempts?.let {
                        // attempts may be of any type: a Number is truncated with toInt, anything
                        // else is parsed from its text, and a failed parse counts as 0; e.g. 2.7
                        // gives 2, "3" gives 3, "x" gives 0.
                        fragment.resendCount = try {
                            if (it is Number) it.toInt() else it.toString().toInt()
                        } catch (e: Exception) {
                            0
                        }
                    }
                } else if ((value.data as ServiceRetryResponse).error == true) {
                    fragment.binding.label8.text = SPUtils.fetchPhraseAgainstID(
                        fragment.mainViewModel.phraseList,
                        "2229"
                    )
                    fragment.binding.enabled = true
                    fragment.binding.label5.visibility = View.VISIBLE
                    fragment.clearOtpBoxes()
                    (fragment.binding.flexboxChips.getChildAt(0)).requestFocus()
                    (value.data as ServiceRetryResponse).attempts?.let {
                        fragment.resendCount = try {
                            if (it is Number) it.toInt() else it.toString().toInt()
                        } catch (e: Exception) {
                            0
                        }
                        // The same conversion feeds resendCount and handleDeclineCasewithResend,
                        // so both see the same count; a null attempts skips both calls.
                        fragment.handleDeclineCasewithResend((try {
                            if (it is Number) it.toInt() else it.toString().toInt()
                        } catch (e: Exception) {
                            0
                        }))
                    }
                }
                SPUtils.printLog(
                    TAG,
                    (value.data as ServiceRetryResponse).message.toString()
                )
            }
            is ShuftiResult.Error ->{
                // This path resets the screen much as the error branch above does, but it leaves
                // label5 alone and also hides progress.
                SocketIOManager.logEvent("SPMOB46", JSONObject(ErrorJsonMapper.map(value.exception)).toString())
                fragment.binding.label8.text = SPUtils.fetchPhraseAgainstID(
                    fragment.mainViewModel.phraseList,
                    "2229"
                )
                fragment.binding.enabled = true
                fragment.clearOtpBoxes()
                (fragment.binding.flexboxChips.getChildAt(0)).requestFocus()
                fragment.mainViewModel.setUploadProgress(false)
                SPUtils.printLog(TAG, value.exception.message.toString())
            }
        }
    }
}
