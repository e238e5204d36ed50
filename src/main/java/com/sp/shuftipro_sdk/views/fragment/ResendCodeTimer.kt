/*
 * Drives the phone screen's resend countdown. A CountDownTimer of 60000 ms that ticks every 1000
 * ms rewrites resendTimerText on each tick; on finish it shows resendCodeText and hides the
 * countdown. The label2 and label5 aliases let this timer and RetryClickListener name those views
 * by role.
 */
package com.sp.shuftipro_sdk.views.fragment

import com.sp.shuftipro_sdk.databinding.FragmentPhoneBinding
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import com.sp.shuftipro_sdk.models.AppColors

/**
 * Counts down 60 seconds at one-second ticks, then replaces the countdown text with the resend
 * text.
 */
// The phone screen's countdown and resend texts.
internal val FragmentPhoneBinding.resendTimerText get() = label2
internal val FragmentPhoneBinding.resendCodeText get() = label5

/**
 * Calling cancel() stops the ticks and skips onFinish, so the resend text is not shown by this
 * class.
 */
class ResendCodeTimer(private val fragment: PhoneFragment) : CountDownTimer(60000, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 59400 ms left shows 59.
        val s = (millisUntilFinished / 1000).toInt()
        // previousInput and selectedCountryCode are read on every tick, so a change to either
        // appears at the next tick.
        val previousInput: String = fragment.previousInput
        val secondsText: String = "$s"
        val secondsColor: Int = AppColors.themeColor
        val countryCode: String = fragment.selectedCountryCode
        val letterCountryCodeColor: Int = AppColors.themeColor
        val spannableStringBuilder: SpannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(previousInput + " ")
        // For example, previousInput "P", 42 seconds and code "C" build "P 42  C": the seconds
        // span covers indices 2 to 4 and the code span covers 6 to 7.
        val startSeconds: Int = spannableStringBuilder.length
        spannableStringBuilder.append(secondsText)
        val endSeconds: Int = spannableStringBuilder.length
        spannableStringBuilder.setSpan(ForegroundColorSpan(secondsColor), startSeconds, endSeconds, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.append("  ")
        val startCountryCode: Int = spannableStringBuilder.length
        spannableStringBuilder.append(countryCode)
        val endCountryCode: Int = spannableStringBuilder.length
        // Both spans use themeColor, and the prefix and spaces keep the TextView's own color.
        spannableStringBuilder.setSpan(ForegroundColorSpan(letterCountryCodeColor), startCountryCode, endCountryCode, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        fragment.binding.resendTimerText.text = spannableStringBuilder
    }

    override fun onFinish() {
        fragment.binding.resendCodeText.visibility = View.VISIBLE
        fragment.binding.resendTimerText.visibility = View.GONE
    }
}
