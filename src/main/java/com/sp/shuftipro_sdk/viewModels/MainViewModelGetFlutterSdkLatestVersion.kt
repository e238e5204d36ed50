/*
 * Requests the latest Flutter SDK version, handing the repository errorLiveData.
 */
package com.sp.shuftipro_sdk.viewModels

internal suspend fun MainViewModel.getFlutterSdkLatestVersion() {
    repository.getFlutterLatestSDkVersion(errorLiveData)
}
