/*
 * Hides the consent layout with GONE 200 ms after the call.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import kotlinx.coroutines.delay

suspend fun AutoCaptureFragment.hideConsentOverlayAfterDelay() {
    delay(200)
    binding.consentLayout.visibility = View.GONE
}
