/*
 * After a 500 ms pause, marks the screen transition as done, then turns test IDs off.
 */
package com.sp.shuftipro_sdk.views

import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlinx.coroutines.delay

internal suspend fun disableTestIdsAfterDelay(activity: ShuftiProMainActivity) {
    delay(500)
    activity.viewModel.screenTransitionDone.value = true
    SPUtils.setTestIdEnable(activity.viewModel, false)
}
