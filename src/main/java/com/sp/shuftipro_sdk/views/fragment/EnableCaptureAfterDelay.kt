/*
 * Waits two seconds, then re-enables the fragment's capture button.
 */
package com.sp.shuftipro_sdk.views.fragment

import kotlinx.coroutines.delay

suspend fun enableCaptureAfterDelay(fragment: AutoCaptureFragment) {
    delay(2000)
    fragment.enableDisableCaptureButton(true)

}
