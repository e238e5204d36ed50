/*
 * Click handler that passes every flash-button tap to the fragment's onFlashClicked.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View

class FlashClickListener(private val fragment: AutoCaptureFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.onFlashClicked()
    }
}
