/*
 * Click handler that colors the country search field's text and hint with the body subtitle color,
 * then shows the fragment's country bottom sheet if one exists.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import com.sp.shuftipro_sdk.models.AppColors

class CountryPickerClickListener(private val fragment: PhoneFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // Set styled hint and text color
        val textColor = AppColors.bodySubTitleTextColor
        fragment.dialogBinding.searchEditText.setTextColor(textColor)

        val hintColor = AppColors.bodySubTitleTextColor
        fragment.dialogBinding.searchEditText.setHintTextColor(hintColor)

        // Show the bottom sheet
        fragment.countryBottomSheet?.show()
    }
}
