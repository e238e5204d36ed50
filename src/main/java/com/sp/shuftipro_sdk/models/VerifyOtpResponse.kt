/*
 * Gson reply to a code check: an error flag and an event name.
 */
package com.sp.shuftipro_sdk.models

import com.google.gson.annotations.SerializedName

data class VerifyOtpResponse(
    @SerializedName("error") var error: Boolean? = null,
    @SerializedName("event") var event: String? = null
)
