package com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel

import com.google.gson.annotations.SerializedName

/**
 * One phrase in the chosen language: its id, its text and, for a value such as a document type,
 * the key it translates.
 */
data class Translations(
    @SerializedName("phrase_id") var phraseId: String? = null,
    @SerializedName("text") var text: String? = null,
    @SerializedName("key") var key: String? = null
)
