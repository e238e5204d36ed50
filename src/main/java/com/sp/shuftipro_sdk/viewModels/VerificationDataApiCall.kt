/*
 * Fetches verification data for encryptedId through the repository, handing over
 * encryptedLiveData.
 */
package com.sp.shuftipro_sdk.viewModels

suspend fun MainViewModel.verificationDataApi() {
    repository.getVerificationData(encryptedId, encryptedLiveData)
}
