/*
 * Turns test IDs back on after a 200 ms pause, suspending the calling coroutine meanwhile.
 */
package com.sp.shuftipro_sdk.views

import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlinx.coroutines.delay

internal suspend fun enableTestIdsAfterDelay(activity: ShuftiProMainActivity) {
    delay(200)
    SPUtils.setTestIdEnable(activity.viewModel, true)
}
