package com.sp.shuftipro_sdk.viewModels

import com.google.gson.JsonObject

internal suspend fun MainViewModel.getFinalResult(encryptedIdValue: String?, json: JsonObject) {
    // The id may be null and is passed on unchanged.
    repository.getFinalVerificationStatus(
        consentStatusLiveData,
        json,
        encryptedIdValue
    )
}
