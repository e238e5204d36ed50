/*
 * A KYB country label; unlike label, isoCode is non-nullable with an empty default.
 */
package com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel

import com.google.gson.annotations.SerializedName

data class KybCountryLable(
    @SerializedName("label") var label: String? = null,
    @SerializedName("iso_code") var isoCode: String = ""
)
