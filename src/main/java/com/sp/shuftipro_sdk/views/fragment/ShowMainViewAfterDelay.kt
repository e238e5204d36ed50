/*
 * Stores the main content view in mainView and hides it, then shows it again after 1.5 seconds.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import kotlinx.coroutines.delay

internal suspend fun AutoCaptureFragment.showMainViewAfterDelay() {
    mainView = binding.contentLayout.flMain
    mainView.visibility = View.GONE
    delay(1500L)
    mainView.visibility = View.VISIBLE
}
