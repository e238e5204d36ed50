/*
 * Requests new language data from the repository using encryptedId and flutterVersionLiveData.
 */
package com.sp.shuftipro_sdk.viewModels

internal suspend fun MainViewModel.changeLanguageApi(languageCode: String) {
    repository.getNewLanguage(encryptedId, languageCode, flutterVersionLiveData)
}
