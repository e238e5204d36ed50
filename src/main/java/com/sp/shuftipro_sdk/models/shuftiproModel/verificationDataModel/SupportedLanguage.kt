/*
 * A supported language as Gson reads it; translatedName lacks @SerializedName, so Gson matches it
 * only by its own field name.
 */
package com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel

import com.google.gson.annotations.SerializedName

data class SupportedLanguage(
    @SerializedName("language_code") var languageCode: String? = null,
    @SerializedName("language_name") var languageName: String? = null,
    @SerializedName("phrase_id") var phraseId: String? = null,
    var translatedName: String? = null
)
