package com.sp.shuftipro_sdk.models

import com.google.gson.annotations.SerializedName

data class ServiceStatusResponse(
    @SerializedName("error") var error: Boolean? = null,
    @SerializedName("proofs") var proofs: List<Proof>? = null
) {
    data class Proof(
        @SerializedName("name") var name: String? = null,
        @SerializedName("url") var url: String? = null
    )
}
