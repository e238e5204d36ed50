package com.sp.shuftipro_sdk.views.fragment

import android.view.View

class ResendClickListener(private val fragment: PhoneFragment) : (View) -> Unit {
    /**
     * Fields are cleared before the attempt check, so they empty even when no code is sent.
     */
    override fun invoke(view: View) {
        // Reset OTP fields
        fragment.clearOtpFields()

        // Handle resend decline logic
        if (!fragment.handleDeclineCasewithResend(fragment.attemptCount)) {
            // Decide whether to resend via email or SMS
            val isEmailOTP = fragment.binding.isEmail

            // Only an explicit true selects email. False or null resends by SMS.
            if (isEmailOTP == true) {
                fragment.phoneViewModel.sendVerificationCode("email", fragment.mainViewModel.encryptedId)
            } else {
                fragment.phoneViewModel.sendVerificationCode("sms", fragment.mainViewModel.encryptedId)
            }
        }
    }
}
