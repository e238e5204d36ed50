/*
 * Sends the consent object to the repository's updateUserConsent together with the view model's
 * persistentLiveData.
 */
package com.sp.shuftipro_sdk.viewModels

import com.google.gson.JsonObject

class UpdateConsentJob(private val viewModel: MainViewModel, private val consentObject: JsonObject) {
    suspend fun run() {
        viewModel.repository.updateUserConsent(
            consentObject,
            viewModel.persistentLiveData
        )
    }
}
