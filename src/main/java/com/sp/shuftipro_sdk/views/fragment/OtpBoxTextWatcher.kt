/*
 * Moves focus between the OTP boxes in flexboxChips, where index is this box's position. Clearing
 * a box focuses the previous box, and typing one character focuses the next box below otpLength.
 * Every edit then schedules a completeness check on the fragment's lifecycleScope.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.sp.shuftipro_sdk.views.fragment.ScreenLog.TAG

class OtpBoxTextWatcher(private val fragment: PhoneFragment, private val index: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        SPUtils.printLog(TAG, "afterTextChanged $s")
        when {
            // At index 0 there is no previous box, so a backspace there only schedules the check.
            s.isNullOrEmpty() -> {
                // Handle backspace (empty field)
                if (index - 1 >= 0) {
                    fragment.binding.flexboxChips.getChildAt(index - 1).requestFocus()
                }
            }

            // Text longer than one character moves no focus but still schedules the check.
            s.length == 1 -> {
                // Handle single digit entry
                if (index + 1 < fragment.otpLength) {
                    fragment.binding.flexboxChips.getChildAt(index + 1).requestFocus()
                }
            }
        }
        // Check the OTP boxes after a short delay
        fragment.lifecycleScope.launch {
            // Each edit launches its own 300 ms wait and none is cancelled, so fast typing runs
            // onOtpBoxCompleteListener several times.
            delay(300)
            fragment.onOtpBoxCompleteListener()
        }
    }
}
