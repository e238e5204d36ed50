/*
 * After a 500 ms pause, marks the screen transition as done and queues the button to be disabled.
 */
package com.sp.shuftipro_sdk.views

import kotlinx.coroutines.delay

internal suspend fun updateStateAfterDelay(activity: ShuftiProMainActivity) {
    delay(500)
    activity.viewModel.screenTransitionDone.value = true
    activity.viewModel.buttonEnabledLiveData.postValue(false)
}
