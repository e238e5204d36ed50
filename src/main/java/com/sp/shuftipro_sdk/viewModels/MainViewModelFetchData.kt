/*
 * With a non-empty encryptedId, logs it and loads verification data; otherwise it requests an
 * encrypted id first.
 */
package com.sp.shuftipro_sdk.viewModels

import com.sp.shuftipro_sdk.utilities.SocketIOManager

internal suspend fun MainViewModel.fetchData() {
    if (encryptedId.isNotEmpty()) {
        SocketIOManager.emitLog("SPMOB44", encryptedId)
        repository.getVerificationData(encryptedId, flutterVersionLiveData)
    } else {
        fetchEncryptedIDApi()
    }
}
