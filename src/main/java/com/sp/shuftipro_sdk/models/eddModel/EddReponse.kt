package com.sp.shuftipro_sdk.models.eddModel

import com.google.gson.annotations.SerializedName

/**
 * The questionnaires of a verification: data.data holds one entry per questionnaire.
 */
data class EddReponse(
    @SerializedName("error") var error: Boolean? = null,
    @SerializedName("data") var data: EddData? = null
) {
    data class EddData(@SerializedName("data") var data: List<DataX>? = null)
}
