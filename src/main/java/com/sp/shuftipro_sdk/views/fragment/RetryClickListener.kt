/*
 * Takes the phone screen from the code step back to the input step. It hides the countdown,
 * cancels the fragment's timer and increments sendCodeCount.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import com.sp.shuftipro_sdk.models.AppColors

class RetryClickListener(private val fragment: PhoneFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // Update UI for retry
        if (fragment.isConsentShown && fragment.binding.isEmail == false) {
            fragment.binding.clSupportedChannels.visibility = View.VISIBLE
            fragment.binding.phoneNumberInput.setText("")
            fragment.binding.errorText.visibility = View.GONE
            fragment.binding.phoneInputContainer.background = AppColors.createRoundedRectangleDrawable(
                AppColors.strokeColor,
                AppColors.backGroundColor,
                10f
            )
        }
        fragment.binding.setInputStep(true)
        fragment.binding.setCodeStep(false)
        fragment.binding.resendTimerText.visibility = View.GONE

        // Cancel the timer and increment send code count
        fragment.cTimer?.cancel()
        // Grows on every retry tap, with no limit here.
        fragment.sendCodeCount++
    }
}
