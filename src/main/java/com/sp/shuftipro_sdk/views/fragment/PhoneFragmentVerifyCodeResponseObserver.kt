/*
 * Handles each state of the verify-code request. Loading marks a submission in progress and
 * disables input. Success hands the typed result to verifyCodeSuccessHandle. Error clears the
 * submitting flag, logs the exception, hides progress, re-enables input and shows a phrase in
 * label8. It then clears the OTP boxes and focuses the first one.
 */
package com.sp.shuftipro_sdk.views.fragment

import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.VerifyOtpResponse
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.views.ErrorJsonMapper
import org.json.JSONObject
import com.sp.shuftipro_sdk.views.fragment.ScreenLog.TAG

private class PhoneFragmentVerifyCodeResponseObserver(private val fragment: PhoneFragment) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        SPUtils.printLog(TAG,value.toString())
        when(value){
            is ShuftiResult.Loading<*> -> {
                fragment.isCodeSubmitting = true
                fragment.disableEnable(false)
            }
            is ShuftiResult.Success<*> -> {
              // Generic types are erased, so the cast only checks that value is a Success; the
              // data is assumed to be a VerifyOtpResponse.
              @Suppress("UNCHECKED_CAST")
              fragment.verifyCodeSuccessHandle(value as ShuftiResult.Success<VerifyOtpResponse>)
            }
            is ShuftiResult.Error ->{
                fragment.isCodeSubmitting = false
                SocketIOManager.logEvent("SPMOB46", JSONObject(ErrorJsonMapper.map(value.exception)).toString())
                fragment.mainViewModel.setUploadProgress(false)
                SPUtils.printLog(TAG, value.exception.message.toString())
                fragment.disableEnable(true)
                fragment.binding.label8.text =SPUtils.fetchPhraseAgainstID(
                    fragment.mainViewModel.phraseList,
                    "3550"
                )
                fragment.binding.enabled = true
                // Focus goes to the first box's container after clearing, so entry restarts at
                // index 0.
                fragment.clearOtpBoxes()
                (fragment.binding.flexboxChips.getChildAt(0)).requestFocus()
            }
        }
    }
}
