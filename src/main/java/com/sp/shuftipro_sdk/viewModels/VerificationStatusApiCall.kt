/*
 * Requests verification status through the repository with encryptedId, authToken and
 * localLogLiveData.
 */
package com.sp.shuftipro_sdk.viewModels

suspend fun MainViewModel.verificationStatusApi() {
    repository.getVerificationStatus(
        encryptedId,
        authToken,
        localLogLiveData
    )
}
