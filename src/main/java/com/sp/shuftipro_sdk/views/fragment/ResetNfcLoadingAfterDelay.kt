/*
 * Suspends for three seconds, then turns off the NFC loading indicator.
 */
package com.sp.shuftipro_sdk.views.fragment

import kotlinx.coroutines.delay

internal suspend fun AutoCaptureFragment.resetNfcLoadingAfterDelay() {
    delay(3000L)
    binding.nfcLoadingLayout.setIsLoading(false)
}
