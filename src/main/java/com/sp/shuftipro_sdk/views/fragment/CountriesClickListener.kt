/*
 * Click handler that forwards every click to the fragment's showCountriesBottomSheet method.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View

internal class CountriesClickListener(
    private val fragment: OcrFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.showCountriesBottomSheet()
    }
}
