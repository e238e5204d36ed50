package com.sp.shuftipro_sdk.viewModels

import com.google.gson.JsonObject

internal suspend fun MainViewModel.getFinalResult(encryptedIdValue: String?, json: JsonObject?) {
    // Both arguments may be null and are passed on unchanged.
    repository.postEmailVerification(
        consentStatusLiveData,
        json,
        encryptedIdValue
    )
}
