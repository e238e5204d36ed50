/*
 * Configures the ML socket, first pausing three seconds for the address service's back side.
 */
package com.sp.shuftipro_sdk.views.fragment

import kotlinx.coroutines.delay

internal suspend fun AutoCaptureFragment.awaitAddressBackSideAndConfigure() {
    if (viewModel.currentServiceLiveData.value == "address" && currentSide == "BACK_SIDE") {
        delay(3000)
    }
    configureMLSocket()
}
