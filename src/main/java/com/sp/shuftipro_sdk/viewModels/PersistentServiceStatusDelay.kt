/*
 * Suspends 1.5 seconds before calling getPersistanceServiceStatusApi on the view model.
 */
package com.sp.shuftipro_sdk.viewModels

import kotlinx.coroutines.delay

internal suspend fun MainViewModel.persistentServiceStatusDelay() {
    delay(1500)
    getPersistanceServiceStatusApi()
}
