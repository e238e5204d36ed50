/*
 * Click handler that closes the fragment's country bottom sheet, and does nothing while no sheet
 * exists.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View

internal class BottomSheetDismissClick(private val fragment: PhoneFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.countryBottomSheet?.dismiss()
    }
}
