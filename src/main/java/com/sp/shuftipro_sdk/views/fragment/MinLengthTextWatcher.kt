/*
 * Enables Next only when the field holds at least six characters, and updates the button gradient,
 * the error text and the row's stroke to match on every edit.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.utilities.SPUtils

class MinLengthTextWatcher(private val fragment: PhoneFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // length > 5 already implies non-empty: "12345" (5 characters) fails and "123456" (6)
        // passes.
        if (s.toString().isNotEmpty() && s.toString().length > 5) {
            fragment.binding.buttonNext.isEnabled = true
            SPUtils.setBackgroundGradient(true, fragment.binding.buttonNext, fragment.requireActivity())
            fragment.binding.textViewError.visibility = View.GONE
            // The valid state passes 10f as the third argument.
            fragment.binding.linearLayoutrowOne.background = AppColors.createRoundedRectangleDrawable(AppColors.strokeColor, AppColors.backGroundColor, 10f)
        } else {
            fragment.binding.buttonNext.isEnabled = false
            SPUtils.setBackgroundGradient(false, fragment.binding.buttonNext, fragment.requireActivity())
            fragment.binding.textViewError.visibility = View.VISIBLE
            // The invalid state passes null here instead of 10f, so the two states differ in that
            // argument as well as in color.
            fragment.binding.linearLayoutrowOne.background = AppColors.createRoundedRectangleDrawable(Color.parseColor("#EF5350"), AppColors.backGroundColor, null)
        }
    }
}
