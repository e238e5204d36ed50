/*
 * Verification status payload: status, per-service decline reasons, a retry flag and
 * retryServices, which defaults to empty.
 */
package com.sp.shuftipro_sdk.models.verificationStatusModel

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("status") var status: String? = null,
    @SerializedName("reason") var reason: Reason? = null,
    @SerializedName("has_retry") var hasRetry: Boolean? = null,
    @SerializedName("retry_services") var retryServices: List<String> = listOf()
)
