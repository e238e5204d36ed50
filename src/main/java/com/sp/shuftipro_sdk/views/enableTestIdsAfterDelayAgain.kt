/*
 * Same steps as the other 200 ms enable: pause, then turn test IDs on.
 */
package com.sp.shuftipro_sdk.views

import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlinx.coroutines.delay

internal suspend fun enableTestIdsAfterDelayAgain(activity: ShuftiProMainActivity) {
    delay(200)
    SPUtils.setTestIdEnable(activity.viewModel, true)
}
