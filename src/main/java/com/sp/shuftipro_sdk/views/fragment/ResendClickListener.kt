package com.sp.shuftipro_sdk.views.fragment

import android.view.View

class ResendClickListener(private val fragment: PhoneFragment) : (View) -> Unit {
    /**
     * Fields are cleared before the attempt check, so they empty even when no code is sent.
     */
    override fun invoke(view: View) {
        // Reset OTP fields
        fragment.clearOtpBoxes()

        // Handle resend decline logic
        if (!fragment.handleDeclineCasewithResend(fragment.resendCount)) {
            // Decide whether to resend via email or SMS
            val isEmailOTP = fragment.binding.loading

            // Only an explicit true selects email. False or null resends by SMS.
            if (isEmailOTP == true) {
                fragment.viewModel.sendCode("email", fragment.mainViewModel.encryptedId)
            } else {
                fragment.viewModel.sendCode("sms", fragment.mainViewModel.encryptedId)
            }
        }
    }
}
