/*
 * An allowed country as Gson reads it: ISO code, display name and two phrase ids, all null when
 * absent.
 */
package com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel

import com.google.gson.annotations.SerializedName

data class AllowedCountry(
    @SerializedName("iso") var iso: String? = null,
    @SerializedName("nicename") var nicename: String? = null,
    @SerializedName("phrase_id") var phraseId: String? = null,
    @SerializedName("nationality_phrase_id") var nationalityPhraseId: String? = null
)
