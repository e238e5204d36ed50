/*
 * Click handler that passes every capture-button tap to the fragment's onCaptureButtonClicked.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View

class CaptureButtonClickListener(private val fragment: AutoCaptureFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.onCaptureButtonClicked()
    }
}
