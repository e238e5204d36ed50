/*
 * Click handler that delegates every click to the fragment's handleNextButtonFunctionality.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View

internal class NextClickListener(private val fragment: OcrFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.handleNextButtonFunctionality()
    }
}
