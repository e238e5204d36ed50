/*
 * Gson reply with an error flag and an untyped message of any shape.
 */
package com.sp.shuftipro_sdk.models.consentModel

import com.google.gson.annotations.SerializedName

data class ConsentData(
    @SerializedName("error") var error: Boolean? = null,
    @SerializedName("message") var message: Any? = null
)
