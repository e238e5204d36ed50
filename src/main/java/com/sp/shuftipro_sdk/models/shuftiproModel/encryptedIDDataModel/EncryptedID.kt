package com.sp.shuftipro_sdk.models.shuftiproModel.encryptedIDDataModel

import com.google.gson.annotations.SerializedName

/**
 * Answer to the verification request: its event, a decline reason, and the URL that carries the
 * encrypted id.
 */
data class EncryptedID(
    @SerializedName("event") var event: String? = null,
    @SerializedName("declined_reason") var declinedReason: Any? = null,
    @SerializedName("verification_url") var verificationUrl: String? = null
)
