/*
 * Gson reply carrying an error flag, a status string, the proofs (each a name and URL) and the
 * decline reasons. Each list is null when the JSON omits it.
 */
package com.sp.shuftipro_sdk.models

import com.google.gson.annotations.SerializedName

data class ServiceStatusResponse(
    @SerializedName("error") var error: Boolean? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("proofs") var proofs: List<Proof>? = null,
    @SerializedName("declined_reasons") var declinedReasons: List<DeclineReasonObject>? = null
) {
    data class Proof(
        @SerializedName("name") var name: String = "",
        @SerializedName("url") var url: String = ""
    )
}
