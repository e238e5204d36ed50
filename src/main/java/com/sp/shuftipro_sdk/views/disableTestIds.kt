/*
 * Turns test IDs off on the view model at once, with no delay.
 */
package com.sp.shuftipro_sdk.views

import com.sp.shuftipro_sdk.utilities.SPUtils

internal suspend fun disableTestIds(activity: ShuftiProMainActivity) {
    SPUtils.setTestIdEnable(activity.viewModel, false)
}
