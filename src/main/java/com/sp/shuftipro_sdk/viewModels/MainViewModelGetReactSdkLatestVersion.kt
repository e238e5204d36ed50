package com.sp.shuftipro_sdk.viewModels

internal suspend fun MainViewModel.getReactSdkLatestVersion() {
    // Nothing is returned; the result arrives through responseLiveData.
    repository.getReactLatestSDkVersion(responseLiveData)
}
