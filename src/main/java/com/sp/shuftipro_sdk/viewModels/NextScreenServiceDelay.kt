/*
 * Suspends two seconds, then sets serviceIndexLiveData to index 0.
 */
package com.sp.shuftipro_sdk.viewModels

import kotlinx.coroutines.delay

internal suspend fun MainViewModel.nextScreenServiceDelay() {
    delay(2_000)
    serviceIndexLiveData.value = 0
}
