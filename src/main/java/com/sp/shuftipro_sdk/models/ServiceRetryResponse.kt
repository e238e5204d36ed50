package com.sp.shuftipro_sdk.models

import com.google.gson.annotations.SerializedName

/**
 * Answer to a retry, decline or code request; attempts and otp_length come with a sent code.
 */
data class ServiceRetryResponse(
    @SerializedName("error") var error: Boolean? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("attempts") var attempts: Any? = null,
    @SerializedName("otp_length") var otpLength: Int? = null
)
