package com.sp.shuftipro_sdk.models.verificationStatusModel

import com.google.gson.annotations.SerializedName

/**
 * The verification's status; data stays null while the verification is being processed.
 */
data class VerificationStatusResponse(
    @SerializedName("error") var error: Boolean? = null,
    @SerializedName("data") var data: Data? = null
)
