/*
 * Validates the email field after every edit and sets four things together: the Next button's
 * enabled state, its gradient, the error text and the input box stroke, so they all match the
 * latest text.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.utilities.SPUtils

class EmailTextWatcher(private val fragment: PhoneFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // s.toString() on a null Editable gives "null", which is checked like any other text.
        if (SPUtils.isValidEmail(s.toString())) {
            fragment.binding.buttonNext.isEnabled = true
            SPUtils.setBackgroundGradient(true, fragment.binding.buttonNext, fragment.requireActivity())
            fragment.binding.textViewError.visibility = View.GONE
            // The valid state uses the theme stroke color and passes null as the third argument.
            fragment.binding.linearLayout15.background = AppColors.createRoundedRectangleDrawable(AppColors.strokeColor, AppColors.backGroundColor, null)
        } else {
            fragment.binding.buttonNext.isEnabled = false
            SPUtils.setBackgroundGradient(false, fragment.binding.buttonNext, fragment.requireActivity())
            fragment.binding.textViewError.visibility = View.VISIBLE
            // The invalid state swaps the stroke for a fixed parsed color and keeps the same
            // background.
            fragment.binding.linearLayout15.background = AppColors.createRoundedRectangleDrawable(Color.parseColor("#EF5350"), AppColors.backGroundColor, null)
        }
    }
}
