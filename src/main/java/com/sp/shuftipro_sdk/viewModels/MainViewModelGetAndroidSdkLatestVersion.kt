/*
 * Requests the latest Android SDK version, handing the repository successLiveData.
 */
package com.sp.shuftipro_sdk.viewModels

internal suspend fun MainViewModel.getAndroidSdkLatestVersion() {
    repository.getAndroidLatestSDkVersion(successLiveData)
}
